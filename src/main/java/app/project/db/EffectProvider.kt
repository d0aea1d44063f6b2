/*
 * Creates from a PhotoProject, reporting only completion or error as a Completable.
 */
package app.project.db

import app.model.PhotoProject
import io.reactivex.rxjava3.core.Completable as Task

interface EffectProvider {
    fun create(item: PhotoProject): Task
}
