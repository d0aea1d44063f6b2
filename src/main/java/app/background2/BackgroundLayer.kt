/*
 * Layer state that Gson writes under the given names: opacity plus content that is either a colour
 * case or an image case of a sealed type, with a transient drawable kept only at run time.
 */
package app.background2

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

/**
 * A null layerType means no content is set, and opacity defaults to zero.
 */
data class BackgroundLayer(
    @CanShowAdsReferenceB(value = "layerType")
    var layerType: LayerContent? = null,

    @CanShowAdsReferenceB(value = "opacity")
    var opacity: Int = 0
) {
    /**
     * A layer holds either a solid color or an image file, never both.
     */
    sealed class LayerContent {
        /**
         * The colour is stored as a packed int under the key color.
         */
        data class LayerColor(
            @CanShowAdsReferenceB(value = "color")
            val color: Int
        ) : LayerContent()

        /**
         * Unlike filePath, the id is fixed once the layer image is made.
         */
        data class LayerImage(
            @CanShowAdsReferenceB(value = "id")
            val id: String,
            @CanShowAdsReferenceB(value = "filePath")
            var filePath: String
        ) : LayerContent()
    }

    // Runtime-only drawable, not serialized
    @Transient
    var drawable: Drawable? = null
}
