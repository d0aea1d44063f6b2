/*
 * Base for dialog fragments that show a window with no title and a transparent background, under a
 * theme that subclasses may swap through getThemeResId. The lifecycle first runs onCreate, which
 * applies the style, then onCreateDialog, which removes the title and the background. It then runs
 * onViewCreated, which hands off to setupViews once the layout passed to the constructor has been
 * inflated.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import timewarp.scan.video.timewarpscan.R

abstract class BaseDialog(@LayoutRes layoutRes: Int = 0) : DialogFragment(layoutRes) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Final so that every subclass gets this style set before the dialog is built; only the theme
     * can be changed, by overriding getThemeResId.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    open fun getThemeResId(): Int = R.style.style_dialog_90

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    abstract fun setupViews(savedInstanceState: Bundle?)

    /** Dismisses only while added; after a saved state the dismissal is allowed to be lost. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /**
     * The tag is the class name, so a call while an instance is already found returns false. Any
     * exception from show also yields false, for example after the manager's state is saved; true
     * means a show was issued.
     */
    fun showOnce(manager: FragmentManager) = try {
        val tag = javaClass.name
        if (manager.findFragmentByTag(tag) == null) {
            show(manager, tag)
            true
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}
