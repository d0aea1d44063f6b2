/*
 * Describes a snackbar message whose action label defaults to the app's change string.
 */
package app.model

import binding.AppContextHolder
import timewarp.scan.video.timewarpscan.R

data class SnackBarData(
    val message: String,
    val actionText: String = AppContextHolder.context.getString(R.string.change, *emptyArray<Any>()),
    val action: (() -> Unit)? = null
)
