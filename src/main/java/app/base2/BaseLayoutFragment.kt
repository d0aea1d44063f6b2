/*
 * Sheet dialog base that inflates the same single layout for every subclass.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.CallbackSheetDialog
import timewarp.scan.video.timewarpscan.R

abstract class BaseLayoutFragment<CallBack> : CallbackSheetDialog<CallBack>() {

  /**
   * A fixed value, not a constructor parameter, so no subclass can choose another layout.
   */
  val layoutResId: Int = R.layout.dialog_choose_size_export

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflateLayout(inflater, container, layoutResId)
    .run {
      this
    }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
