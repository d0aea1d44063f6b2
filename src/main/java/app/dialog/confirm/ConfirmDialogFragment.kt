/*
 * Confirm dialog whose content comes from a ConfirmDialogBuilder: createBuilder makes one, the
 * caller fills in its texts and flags, and build hands the builder to a new fragment. setupViews
 * then copies each non-empty text into its view and applies the cancel flags. The builder's
 * listener becomes the base class's callback.
 */
package app.dialog.confirm

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.base2.BaseLayoutBindingFragment
import com.google.gson.internal.b_2
import kotlinx.android.synthetic.main.dialog_editor_confirm.*
import timewarp.scan.video.timewarpscan.R

class ConfirmDialogFragment :
    BaseLayoutBindingFragment<ConfirmDialogFragment.ConfirmDialogListener>(R.layout.dialog_editor_confirm) {
    /**
     * Set only by build; a fragment created any other way, such as one the framework recreates,
     * keeps it null.
     */
    private var builder: ConfirmDialogBuilder? = null

    companion object {
        fun createBuilder(context: Context): ConfirmDialogBuilder {
            return ConfirmDialogBuilder(context)
        }
    }

    /** The confirm callback (this dialog's [callback]); ClickableCardBinding calls it on confirm. */
    var listener: ConfirmDialogListener?
        get() = callback
        set(value) {
            callback = value
        }

    override fun getThemeResId(): Int = R.style.style_dialog_70

    /** The views are looked up on each use (no references kept), so nothing is left to release. */
    override fun releaseViews() = Unit

    override fun setupViews(savedInstanceState: Bundle?) {
        val builder = builder

        // With no builder there is nothing to show, so the dialog closes itself.
        if (builder == null) {
            dismiss()
            return
        }

        // An empty text leaves its view exactly as the layout defines it; each non-empty one is
        // passed to b_2.i and then written.
        if (builder.title.isNotEmpty()) {
            b_2.i(tvTitle, false)
            tvTitle.text = builder.title
        }

        if (builder.message.isNotEmpty()) {
            b_2.i(tvMessage, false)
            tvMessage.text = builder.message
        }

        if (builder.subTitle.isNotEmpty()) {
            b_2.i(tvSubTitle, false)
            tvSubTitle.text = builder.subTitle
        }

        if (builder.confirmText.isNotEmpty()) {
            b_2.i(buttonConfirm, false)
            tvConfirm.text = builder.confirmText
            tvConfirm.setBackgroundResource(0)
        }

        // showCancelButton is applied only when cancelText is non-empty; with empty cancel text
        // the button keeps its layout visibility.
        if (builder.cancelText.isNotEmpty()) {
            buttonCancel.isVisible = builder.showCancelButton
            tvCancel.text = builder.cancelText
            tvCancel.setBackgroundResource(0)
        }

        isCancelable = builder.cancelable
    }

    /**
     * The default onConfirm does nothing; callers override it to react to confirmation.
     */
    abstract class ConfirmDialogListener {
        open fun onConfirm() {
        }
    }

    class ConfirmDialogBuilder(private val context: Context) {
        var title = ""
        var message = ""
        var confirmText = ""
        var cancelText = ""
        var subTitle = ""
        var cancelable = true
        var showCancelButton: Boolean = true
        var listener: ConfirmDialogListener? = null

        /** The string resources behind title, message and the button texts (resolved when set). */
        var titleRes: Int = 0
            set(value) {
                // Storing the id and resolving it at once means the last assignment wins: setting
                // titleRes and then title = "X" shows "X".
                field = value
                setTitle(value)
            }
        var msgRes: Int = 0
            set(value) {
                field = value
                setMessage(value)
            }
        var confirmTextRes: Int = 0
            set(value) {
                field = value
                setConfirmText(value)
            }
        var cancelTextRes: Int = 0
            set(value) {
                field = value
                setCancelText(value)
            }

        fun setTitle(@StringRes title: Int): ConfirmDialogBuilder {
            this.title = context.getString(title)
            return this
        }

        fun setMessage(@StringRes message: Int): ConfirmDialogBuilder {
            this.message = context.getString(message)
            return this
        }

        fun setConfirmText(@StringRes text: Int): ConfirmDialogBuilder {
            this.confirmText = context.getString(text)
            return this
        }

        fun setCancelText(@StringRes text: Int): ConfirmDialogBuilder {
            this.cancelText = context.getString(text)
            return this
        }

        /**
         * The fragment keeps a reference to this builder, so changes made before setupViews runs
         * still show; callback is set only for a non-null listener.
         */
        fun build(): ConfirmDialogFragment {
            return ConfirmDialogFragment().also {
                it.builder = this
                if (listener != null) {
                    it.callback = listener
                }
            }
        }
    }
}
