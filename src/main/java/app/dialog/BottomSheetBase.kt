/*
 * Base for bottom sheets that mirrors the plain dialog base but uses a fixed theme and inflates
 * its own layout. onCreate sets the style, onCreateView inflates layoutRes when it is positive,
 * and the final onViewCreated calls setupViews, so subclasses fill in only that method.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timewarp.scan.video.timewarpscan.R

abstract class BottomSheetBase(@LayoutRes private val layoutRes : Int = 0) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.style_dialog_100)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The default layoutRes of 0 yields no view. attachToRoot is false because the fragment
        // attaches the returned view itself.
        return if (layoutRes > 0) inflater.inflate(layoutRes, container, false) else null
    }

    abstract fun setupViews(savedInstanceState: Bundle?)
}
