package ui.editor.emoji

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.scene.Schedulers
import catalog.SourceMapper
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.EmojiItem

class EmojiItemClickListener(val fragment: EmojiFragment) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {

        val item = adapter.getItem(position)
        // Items that are not EmojiItem are ignored, as is a missing item at that position.
        if (item is EmojiItem) {
            val viewModel = fragment.viewModel
            val path = item.data.assetFilePath
            // The download result is mapped, fetched on the computation scheduler and observed on
            // the ui scheduler; the subscription is added to the view model disposables. The result
            // goes to loadState (the fragment adds the emoji from it); a failed download is dropped.
            viewModel.emojiApi.value.loadFile(path).map(SourceMapper.INSTANCE)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.ui())
                .subscribe(
                    ConsumerSingleObserver<EmojiViewModel.EmojiLoadState>(
                        { viewModel.loadState.setEventValue(it) },
                        { }
                    ).also { viewModel.disposables.add(it) }
                )
        }

        return false
    }

}
