/*
 * Long-press listener for the resolution list. An unselected ResolutionItem with a non-zero
 * resolution is stored in the view model and selected, its output size is pushed to the recorder,
 * and the resolution panel is hidden without animation.
 */
package app.waterfall.listeners

import android.util.Size
import android.view.View
import adapter2.ItemAdapter
import com.applovin.exoplayer2.d.f0_2
import ui.items2.ResolutionItem
import app.adapter.listener.ItemLongClickListener
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class WaterfallItemClickListener(
    private val waterfall: WaterfallFragment
) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, pos: Int): Boolean {
        // Already-selected positions, other item types and a resolution of 0 leave everything
        // unchanged.
        if (!adapter.isSelected(pos)) {
            (adapter.getItem(pos) as? ResolutionItem)?.let { item ->
                item.resolution.takeIf { it != 0 }?.let { resolution ->
                    waterfall.scanViewModel.resolution = resolution
                    adapter.toggleSelection(pos)
                    // Without a recorder, the new resolution is only saved in the view model, and
                    // WaterfallCameraSetup reads it when a helper is next configured.
                    waterfall.recorder?.let {
                        waterfall.scanViewModel.resolution.let { outputSize ->
                            it.targetOutputSize = Size(f0_2.c(outputSize), f0_2.a(outputSize))
                        }
                    }
                    waterfall.setResolutionVisible(visible = false, animatedView = false)
                }
            }
        }
        // Always returns false, whether or not the press changed anything.
        return false
    }
}
