/*
 * Lazily reads the pixel size of a drawable resource and keeps it for later calls.
 */
package text.path;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.AppContextHolder;
import bitmaps.ResourceDecoder;

public final class ImageSizeCache {
    @Nullable
    public Size cachedSize;
    public int resId;

    public ImageSizeCache(int resId) {
        this.cachedSize = null;
        this.resId = resId;
    }

    @NonNull
    public final Size getSize() {
        // The first call decodes only the bounds, through inJustDecodeBounds, so no pixel data is
        // loaded; later calls return the cached Size. Changing resId after that first call does
        // not refresh the cached size.
        if (this.cachedSize == null) {
            Context context = AppContextHolder.context;
            int resId = this.resId;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            ResourceDecoder.decodeBounds(context, resId, options);
            this.cachedSize = new Size(options.outWidth, options.outHeight);
        }
        return this.cachedSize;
    }
}
