/*
 * Handles long presses on the background filter list. The no-filter item clears the effect and
 * selection. An unselected glitch or preview item applies its filter and becomes selected.
 * Pressing the already selected glitch item opens the progress activity with the current bitmap.
 * Every path returns false.
 */
package ui.background.filter

import android.view.View
import androidx.appcompat.widget.v0
import app.adapter.listener.ItemLongClickListener
import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.editor.observers2.EditorViewModel
import app.model.Effect
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress.AdjustProgressGlitchActivity
import app.effects.ColorResolver
import ui.items.BaseItem
import ui.items.FilterPreviewItem
import ui.items.GlitchFilterItem
import ui.items.NoFilterItem
import app.transition.data.GlitchFilterTransitionData
import android.content.Intent

class ItemClickListener(val fragment: BackgroundFilterFragment) : ItemLongClickListener {
  override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, i: Int): Boolean {
    // Reads the item from the fragment's adapter, not the adapter argument, and ignores a null
    // item.
    val item: BaseItem? = fragment.adapter.getItem(i)
    if (item == null) {
      return false
    }
    if (item is NoFilterItem) {
      fragment.activityViewModel.clearBackgroundEffect()
      fragment.adapter.clearSelection()
    } else if (item is GlitchFilterItem) {
      val host = fragment
      if (host.adapter.isSelected(i)) {
        // Tapping the already selected glitch opens the progress editor
        val fill = host.activityViewModel.backgroundState.value
        // Each missing precondition (image fill, bitmap, current Filter effect) ends the press
        // quietly.
        if (fill !is BackgroundFill.ImageFill) return false
        val bitmap = fill.bitmap ?: return false
        val filter =
          host.activityViewModel.effectState.value as? BackgroundEffect.Filter ?: return false
        // Passes the current effect's adjustProgress so the editor starts from the strength
        // already applied.
        val transitionData = GlitchFilterTransitionData(Effect.EffectGlitch(item.filterData.type, filter.adjustProgress))
        // The bitmap reaches the activity through a static field, not through the intent.
        AdjustProgressGlitchActivity.sourceBitmap = bitmap
        val intent = Intent(host.requireContext(), AdjustProgressGlitchActivity::class.java)
        intent.putExtra("extrasTransitionData", transitionData)
        // This request code 107 is the one BackgroundFilterFragment.onActivityResult checks for.
        host.startActivityForResult(intent, 107)
      } else {
        val glitch = item.filterData
        host.activityViewModel.loadBitmapBackground(
          BackgroundEffect.Filter(ColorResolver.adjustEffectName(glitch.type), glitch.adjustProgress)
        )
        host.adapter.select(i)
      }
    } else if (item is FilterPreviewItem) {
      val host = fragment
      // Pressing a preview that is already selected does nothing; a new one is applied with a
      // fixed progress of 70.
      if (!host.adapter.isSelected(i)) {
        host.activityViewModel.loadBitmapBackground(
          BackgroundEffect.Filter(v0.c(item.data.type), 70)
        )
        host.adapter.select(i)
      }
    }
    return false
  }
}
