/*
 * Progress dialog that the user cannot cancel, with a transparent window and show and dismiss
 * wrappers that skip the cases where fragment state would make them fail.
 */
package app.crop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import timewarp.scan.video.timewarpscan.R

class ProgressDialogFragment : DialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.dialog_progress, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    
    // Back presses and touches outside the dialog no longer dismiss it; only dismissSafely closes
    // it.
    isCancelable = false
    // Transparent window background
    dialog?.window?.run {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  fun dismissSafely() {
    // Does nothing when not attached; dismissAllowingStateLoss still works after the host has
    // saved its state.
    if (isAdded) {
      dismissAllowingStateLoss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /** Shows the dialog unless it is already added or the manager has saved its state. */
  fun showSafely(manager: FragmentManager, tag: String?) {
    // Checking isStateSaved keeps show from committing after onSaveInstanceState, where it would
    // throw IllegalStateException; in that case the dialog just does not appear.
    if (!isAdded && !manager.isStateSaved) {
      show(manager, tag)
    }
  }
}
