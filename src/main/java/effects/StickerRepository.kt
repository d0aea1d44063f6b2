package effects

import android.graphics.drawable.Drawable
import app.background2.BackgroundLayer
import io.reactivex.rxjava3.core.Single

/**
 * Loads a background layer's content as a drawable (LayerDrawableLoader): a colour layer as a colour, an image
 * layer from its file at the display's size.
 */
class StickerRepository {
    fun loadLayer(layerType: BackgroundLayer.LayerContent): Single<Drawable> = Single.fromCallable { LayerDrawableLoader(layerType).call() as Drawable }
}
