/*
 * Dialog base that inflates its view from the layout id given to the constructor and calls
 * releaseViews after the view is destroyed.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.dialog.BaseDialog

abstract class BaseLayoutDialogFragment(@LayoutRes val layoutResId: Int) : BaseDialog() {

  /**
   * Final, so subclasses cannot swap the layout; run returns the view as is.
   */
  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflateLayout(inflater, container, layoutResId)
      .run {
        this
      }

  override fun onDestroyView() {
    super.onDestroyView()
    releaseViews()
  }

  /**
   * Called after the view has been destroyed
   */
  abstract fun releaseViews()

}
