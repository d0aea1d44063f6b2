package app.frames.consumer

import app.background.frame.BackgroundFrameViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.FrameCategoryItem

/**
 * The loaded frame pages reach the frame screen's view model (kind 1, the only kind used: they
 * become its listData, which fills the pager).
 */
class FramesConsumer(private val viewModel: BackgroundFrameViewModel, private val kind: Int) :
    Consumer<List<FrameCategoryItem>> {
    override fun accept(pages: List<FrameCategoryItem>) {
        if (kind == 1) viewModel.listData.value = pages
    }
}
