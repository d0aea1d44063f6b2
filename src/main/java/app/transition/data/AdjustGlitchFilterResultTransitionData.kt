/*
 * A Parcelable result that pairs an id with an integer progress value.
 */
package app.transition.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdjustGlitchFilterResultTransitionData(
    val id: String,
    val progress: Int
) : Parcelable
