package app.frames

import app.model.FramePack
import java.util.concurrent.Callable
import ui.ApiProvider

/**
 * The background frames' packs from the asset server (frames.json), fetched on the calling thread.
 */
object FrameSource : Callable<List<FramePack>> {
    override fun call(): List<FramePack> = ApiProvider.getApi().getFrames().blockingGet()
}
