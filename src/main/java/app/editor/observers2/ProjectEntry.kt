/*
 * Lists the ways the editor can be opened, as a parcelable sealed set: blank, from a photo
 * project, from a background type, or restoring the last draft.
 */
package app.editor.observers2

import android.os.Parcelable
import app.editor.Background
import app.model.PhotoProject
import kotlinx.parcelize.Parcelize

sealed class ProjectEntry : Parcelable {
    @Parcelize
    object Blank : ProjectEntry()

    @Parcelize
    data class NewFromProject(val project: PhotoProject) : ProjectEntry()

    @Parcelize
    data class NewBackground(val backgroundType: Background) : ProjectEntry()

    /** Reopens the draft the editor saved last. */
    @Parcelize
    object Restore : ProjectEntry()
}
