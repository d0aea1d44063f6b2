/*
 * Loads the image file at the given path and wraps it in a Drawable for use as a frame. It returns
 * a NinePatchDrawable when the decoded bitmap carries nine-patch chunk data and a plain
 * BitmapDrawable otherwise. The application context is read from AppContextHolder each time it is
 * needed, and an unset context throws. Every failure, including a null decode, is rethrown through
 * sneakyThrow, so call() does not have to declare it.
 */
package effects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import app.media2.BitmapLoader;

import binding.AppContextHolder;

import java.util.concurrent.Callable;

import checks.NonNullChecks;

public final class FrameDrawableLoader implements Callable {
    public final String path;

    public FrameDrawableLoader(String str) {
        this.path = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            Drawable drawable;
            String str = this.path;
            NonNullChecks.checkNotNullParameter(str, "$path");
            BitmapLoader mediaUtils = BitmapLoader.getInstance();
            Context context = AppContextHolder.context;
            if (context == null) {
                NonNullChecks.throwUninitializedProperty("context");
                throw null;
            }
            // The decode goes through BitmapLoader's shared instance; a null result counts as
            // failure and leads to the "Error while loading frame" exception.
            Bitmap loadScaledBitmap = mediaUtils.load(context, str, -1, -1);
            if (loadScaledBitmap != null) {
                Context context2 = AppContextHolder.context;
                if (context2 == null) {
                    NonNullChecks.throwUninitializedProperty("context");
                    throw null;
                }
                byte[] ninePatchChunk = loadScaledBitmap.getNinePatchChunk();
                boolean z = false;
                // A null chunk and a zero-length chunk are both treated as "not nine-patch", so
                // only a non-empty chunk selects the stretchable drawable.
                if (ninePatchChunk != null && ninePatchChunk.length != 0) {
                    z = true;
                }
                if (z) {
                    // The empty Rect gives the drawable zero padding, and null is passed as the
                    // source name.
                    drawable = new NinePatchDrawable(context2.getResources(), loadScaledBitmap, loadScaledBitmap.getNinePatchChunk(), new Rect(), null);
                } else {
                    drawable = null;
                }
                if (drawable == null) {
                    Context context3 = AppContextHolder.context;
                    if (context3 == null) {
                        NonNullChecks.throwUninitializedProperty("context");
                        throw null;
                    }
                    Resources resources = context3.getResources();
                    NonNullChecks.checkNotNullExpressionValue(resources, "EditorApp.context.resources");
                    drawable = new BitmapDrawable(resources, loadScaledBitmap);
                }
                return drawable;
            }
            throw new Exception("Error while loading frame");
        } catch (Throwable thrown) {
            // sneakyThrow never actually returns; the throw keyword only satisfies the compiler,
            // and the original throwable, checked or not, propagates with its own type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on call()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable leaves this method
        // unwrapped.
        throw (T) thrown;
    }
}
