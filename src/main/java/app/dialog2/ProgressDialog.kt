/*
 * Non-cancelable progress dialog shared by several callers through a counter: each showOn adds
 * one, each release removes one, and a showing dialog is dismissed once the count is zero or
 * below. AdsFacade.adsLoaded stays true while its view exists.
 */
package app.dialog2

import ads2.AdsFacade
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.BaseDialog
import timewarp.scan.video.timewarpscan.R

class ProgressDialog : BaseDialog(R.layout.dialog_progress) {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Example: two showOn calls give 2; the first release leaves 1 and keeps the dialog up, the
     * second reaches 0 and dismisses it.
     */
    private var pendingShows = 0

    override fun onDestroyView() {
        super.onDestroyView()
        AdsFacade.adsLoaded  = false
        viewCache.clear()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        isCancelable = false
        AdsFacade.adsLoaded  = true
    }

    fun reset() {
        pendingShows = 0
        if (dialog?.isShowing == true && pendingShows <= 0) {
            dismissSafely()
        }
    }

    fun release() {
        pendingShows-- 
        if (dialog?.isShowing == true && pendingShows <= 0) {
            dismissSafely()
        }
    }

    fun showOn(fragment: Fragment) {
        pendingShows++ 
        if (fragment.childFragmentManager.findFragmentByTag(ProgressDialog::class.java.name) != null) return
        // Exceptions from showNow are caught and dropped.
        runCatching {
            showNow(fragment.childFragmentManager, ProgressDialog::class.java.name)
        }
    }
}
