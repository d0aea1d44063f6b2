/*
 * Dialog accessors that look each view up in the fragment's view through requireView(), which
 * throws IllegalStateException before the view exists or after it is destroyed. The tv names are
 * TextViews, while buttonConfirm and buttonCancel are typed as plain View, so only View members
 * are reachable on them without a cast.
 */
package kotlinx.android.synthetic.main.dialog_editor_confirm

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout dialog_editor_confirm that ConfirmDialogFragment reads, as the Kotlin synthetic
 * accessors gave them (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.tvSubTitle: TextView get() = requireView().findViewById(R.id.tvSubTitle)
val Fragment.tvMessage: TextView get() = requireView().findViewById(R.id.tvMessage)
val Fragment.tvConfirm: TextView get() = requireView().findViewById(R.id.tvConfirm)
val Fragment.tvCancel: TextView get() = requireView().findViewById(R.id.tvCancel)
val Fragment.buttonConfirm: View get() = requireView().findViewById(R.id.buttonConfirm)
val Fragment.buttonCancel: View get() = requireView().findViewById(R.id.buttonCancel)
