/*
 * Base for brush fragments that keep one brush per BrushType in a view model shared with the
 * activity. On setup it fetches or creates the subclass's brush, marks it selected and applies it.
 * saveBrush writes edits back the same way, and the local cache is emptied when the view is
 * destroyed.
 */
package app.brush

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseViewModelFragment
import app.brush2.BrushStroke
import app.editor.BrushType
import app.editor.callbacks.AlnoZaViewModel

abstract class BrushBaseFragment<VM : BrushSliderViewModel>(
  @LayoutRes layoutRes: Int, classOfViewModel: Class<VM>
) : BaseViewModelFragment<VM>(layoutRes, classOfViewModel) {

  var brushCache = mutableMapOf<Any, Any>()

  // Shared with the hosting activity
  val viewModelDelegate = lazy {
    // Scoping to the activity lets sibling fragments share one brush map; calling this before the
    // fragment is attached throws.
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AlnoZaViewModel::class.java)
  }

  val brushViewModel: AlnoZaViewModel
    get() = viewModelDelegate.value

  @CallSuper
  override fun setupViews(savedInstanceState: Bundle?) {
    val brushMap = brushViewModel.brushMap
    val key = brushKey()
    // getOrPut stores the default, so later setups reuse it.
    val brush = brushMap.getOrPut(key) { createDefaultBrush() }
    brushViewModel.selectedBrush.setValueIfNotNull(brush)
    applyBrush(brush)
  }

  abstract fun brushKey(): BrushType
  abstract fun createDefaultBrush(): BrushStroke
  abstract fun applyBrush(brush: BrushStroke)

  fun saveBrush(brush: BrushStroke) {
    brushViewModel.selectedBrush.setValueIfNotNull(brush)
    brushViewModel.brushMap[brushKey()] = brush
  }

  override fun clearCache() {
    brushCache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearCache()
  }
}
