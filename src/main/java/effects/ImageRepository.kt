package effects

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import binding.AppContextHolder
import io.reactivex.rxjava3.core.Single

/**
 * Loads the images the editor's background parts show (a frame) as drawables.
 */
class ImageRepository {
    fun getDrawableFromPath(path: String): Single<Drawable> = Single.fromCallable {
        val bitmap = checkNotNull(BitmapFactory.decodeFile(path)) { "Can't decode image $path" }
        BitmapDrawable(AppContextHolder.context.resources, bitmap)
    }
}
