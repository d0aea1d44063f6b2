package effects

import app.model.FramePack
import io.reactivex.rxjava3.core.Single
import ui.ApiProvider

/**
 * The frame packs listed on the asset server (frames.json); catalog.EffectSourceHolder keeps one.
 */
open class EffectSource {
    /** Fetches the list on each subscription. */
    fun getData(): Single<List<FramePack>> = ApiProvider.getApi().getFrames()
}
