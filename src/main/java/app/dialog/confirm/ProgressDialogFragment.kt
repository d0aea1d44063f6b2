package app.dialog.confirm

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import ads2.AdsFacade
import app.base2.BaseLayoutDialogFragment
import timewarp.scan.video.timewarpscan.R

class ProgressDialogFragment :
    BaseLayoutDialogFragment(R.layout.dialog_new_progress) {
    override fun setupViews(savedInstanceState: Bundle?) {
        // Both setupViews and onViewCreated set these values, so the dialog stays non-cancelable
        // and the flag stays set whichever runs.
        isCancelable = false
        // The flag stays true while this dialog's view exists and is reset in onDestroyView.
        AdsFacade.adsLoaded = true
    }

    /** The dialog keeps no view references, so nothing is left to release. */
    override fun releaseViews() = Unit

    private var showRequested = false

    /** Hides the dialog if it shows or its show is still pending (the feature screens' loading observer calls it so). */
    fun dismissDialog() = if (showRequested) {
        showRequested = false
        dismiss()
    } else dismissIfShowing()

    /** Shows the dialog in [manager], once (the feature screens' loading observer). */
    fun showDialog(manager: FragmentManager) = showOnce(manager).also { showRequested = it }

    fun dismissIfShowing() {
        if (dialog?.isShowing == true) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        AdsFacade.adsLoaded = true
    }

    fun show(activity: AppCompatActivity) {
        // The class name is the tag, so a second show call is ignored while one is attached.
        if (activity.supportFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.name) != null) return
        // showNow commits synchronously, so the tag is found by the next call.
        showNow(activity.supportFragmentManager, ProgressDialogFragment::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdsFacade.adsLoaded = false
    }
}
