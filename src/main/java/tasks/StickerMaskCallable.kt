/*
 * Copies a sticker into a fresh one, off the main thread. The sticker's state is cloned and
 * wrapped in a scene state that holds only it. The scene loader rebuilds a sticker from that
 * state, and the result is returned as a factory that yields the copy.
 */
package tasks

import android.content.Context
import app.di.ServiceHolder
import app.editor.state.StateWrapper
import app.feature.items.FeatureItemFactory
import app.scene.SceneBuilder
import app.sticker.BitmapSticker
import app.sticker2.AlnoZaSticker
import app.sticker3.TextSticker
import app.sticker4.StickerDrawable
import app.storage.StateSerializer
import events.UiEvent
import java.util.concurrent.Callable

/**
 * The toolbar's clone ([kind] 1): the sticker's state is copied (a JSON round trip, so the copy shares
 * nothing with it) and built into a new sticker the way a saved scene's stickers are (SceneBuilder);
 * the result is a factory the editor adds like any new sticker. [store] is the view model's service
 * holder, which the copy does not need.
 */
class StickerMaskCallable(
    private val sticker: UiEvent,
    private val store: ServiceHolder,
    private val kind: Int
) : Callable<FeatureItemFactory<UiEvent>> {
    override fun call(): FeatureItemFactory<UiEvent> {
        // Each cast that fails yields null and listOfNotNull drops it, so only the list for the
        // sticker's own type gets an entry. The other fields stay null and 0.
        val alone = StateWrapper(
            null, null, null, null, null, null, null, 0,
            listOfNotNull((sticker as? TextSticker)?.refreshState(0)?.let { StateSerializer.cloneState(it) }),
            listOfNotNull((sticker as? BitmapSticker)?.syncState(0)?.let { StateSerializer.cloneState(it) }),
            listOfNotNull((sticker as? AlnoZaSticker)?.createState(0)?.let { StateSerializer.cloneState(it) }),
            listOfNotNull((sticker as? StickerDrawable)?.textState?.let { StateSerializer.cloneState(it) })
        )
        // A sticker of none of these types, or one whose state call returns null, gives an empty
        // scene and so the exception below.
        val copy = SceneBuilder().loadThumbnails(alone).firstOrNull()
            ?: throw IllegalStateException("can't copy sticker $sticker")
        // The copy is built once, here. The factory returns that same instance on every create
        // call and ignores the context.
        return CopiedSticker(copy)
    }

    /** Hands out the copy once built. */
    private class CopiedSticker(private val copy: UiEvent) : FeatureItemFactory<UiEvent> {
        override fun create(context: Context): UiEvent = copy
    }
}
