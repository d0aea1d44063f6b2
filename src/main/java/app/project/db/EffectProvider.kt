package app.project.db

import app.model.PhotoProject
import app.rx.Task

interface EffectProvider {
    /**
     * Builds the task that applies effects to the given project item.
     */
    fun create(item: PhotoProject): Task
}
