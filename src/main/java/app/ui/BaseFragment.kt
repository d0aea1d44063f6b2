/*
 * Base rate dialog that inflates the rate layout without a title over a transparent window, saves
 * the time it was shown, and wires its rate and close buttons. Every instance must also be a
 * HostEntryPoint, whose view cache and view model it uses.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.editor.dialog.ActionClickListener
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R

abstract class BaseFragment : DialogFragment(R.layout.dialog_rate) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the layout's own drawn background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.style_dialog_90)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casting this means any subclass that is not a HostEntryPoint throws ClassCastException
        // here.
        val host = this as HostEntryPoint
        // Stores the time the dialog was shown, in milliseconds, under pref_last_show_rate.
        host.viewModel.sharePref.put(
            "pref_last_show_rate",
            System.currentTimeMillis()
        )
        host.findCachedViewById<MaterialButton>(R.id.buttonRate)!!.setOnClickListener(
            (PresenterState(host, 0))
        )
        host.findCachedViewById<MaterialButton>(R.id.buttonClose)!!.setOnClickListener(
            (ActionClickListener(host, 1))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (this as HostEntryPoint).viewCache.clear()
    }

}
