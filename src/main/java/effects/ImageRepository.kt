package effects

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.core.Single

/**
 * Loads the images the editor's background parts show (a frame) as drawables: FrameDrawableLoader (a nine-patch
 * frame stretches by its chunk).
 */
class ImageRepository {
    fun getDrawableFromPath(path: String): Single<Drawable> = Single.fromCallable { FrameDrawableLoader(path).call() as Drawable }
}
