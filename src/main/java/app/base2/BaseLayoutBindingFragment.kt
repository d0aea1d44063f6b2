/*
 * Callback dialog base that inflates its view from the constructor's layout id and has subclasses
 * drop their view references in releaseViews once the view is destroyed.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.dialog.CallbackDialog

abstract class BaseLayoutBindingFragment<CallBack>(
  @LayoutRes private val layoutResId: Int
) : CallbackDialog<CallBack>() {

  /**
   * Final, so every subclass uses the constructor layout; run returns the inflated view unchanged.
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
