package effects

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.background2.BackgroundLayer
import binding.AppContextHolder
import io.reactivex.rxjava3.core.Single

/**
 * Loads a background layer's content as a drawable: a colour layer as a colour, an image layer
 * from its file.
 */
class StickerRepository {
    fun loadLayer(layerType: BackgroundLayer.LayerContent): Single<Drawable> = Single.fromCallable {
        when (layerType) {
            is BackgroundLayer.LayerContent.LayerColor -> ColorDrawable(layerType.color)
            is BackgroundLayer.LayerContent.LayerImage -> BitmapDrawable(
                AppContextHolder.context.resources,
                checkNotNull(BitmapFactory.decodeFile(layerType.filePath)) { "Can't decode layer ${layerType.filePath}" }
            )
        }
    }
}
