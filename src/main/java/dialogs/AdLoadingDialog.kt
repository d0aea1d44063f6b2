/*
 * Builds its content in code: a spinner, then a label, in one vertically centred row.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Non-cancelable "loading ad" dialog shown just before a full-screen ad.
 */
class AdLoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        // Padding values are raw pixels, so the margins shrink on denser screens.
        content.setPadding(48, 48, 48, 48)
        content.addView(ProgressBar(activity))
        val text = TextView(activity)
        text.text = "Loading ad\u2026"
        text.setPadding(32, 0, 0, 0)
        content.addView(text)
        setContentView(content)
        // The back key cannot close it, so the caller must dismiss it.
        setCancelable(false)
    }
}
