/*
 * Returns the bitmap for an image path, taking it from BitmapCache when present and otherwise
 * decoding it with BitmapDecodeTask on the calling thread.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;

import binding.AppContextHolder;

import app.scene.BitmapCache;

import app.util.BitmapDecodeTask;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

import checks.NonNullChecks;

public final class LoadBitmapTask implements Callable {

    public final String imagePath;

    @Override
    public final Object call() {
        String imagePath = this.imagePath;
        NonNullChecks.checkNotNullParameter(imagePath, "$imagePath");
        Bitmap bitmap = BitmapCache.INSTANCE.get(imagePath);
        // On a cache miss the bitmap is decoded, but it is not stored in the cache here.
        if (bitmap == null) {
            Context context = AppContextHolder.context;
            if (context != null) {
                // The two -1 arguments pass straight to BitmapDecodeTask. blockingGet runs the
                // decode at once and rethrows any decode failure.
                bitmap = (Bitmap) Single.fromCallable(new BitmapDecodeTask(context, imagePath, -1, -1)).blockingGet();
            } else {
                NonNullChecks.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        return bitmap;
    }

    public LoadBitmapTask(String str) {
        this.imagePath = str;
    }
}
