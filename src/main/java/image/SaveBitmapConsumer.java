/*
 * Consumer that stores a decoded bitmap in BitmapCache under its image path and then announces
 * that path through the SeekBarModel's path events.
 */
package image;

import android.graphics.Bitmap;

import app.functional.Consumer;

import app.scene.BitmapCache;

import checks.NonNullChecks;

public final class SaveBitmapConsumer implements Consumer {
    public final String imagePath;
    public final SeekBarModel owner;

    @Override
    public final void accept(Object obj) {
        String imagePath = this.imagePath;
        SeekBarModel layerViewModel = this.owner;
        Bitmap bitmap = (Bitmap) obj;
        NonNullChecks.checkNotNullParameter(imagePath, "$imagePath");
        NonNullChecks.checkNotNullParameter(layerViewModel, "this$0");
        BitmapCache bitmapCache = BitmapCache.INSTANCE;
        NonNullChecks.checkNotNullExpressionValue(bitmap, "it");
        // The bitmap is cached before the path is posted, so anything reacting to the path finds
        // the bitmap already stored.
        bitmapCache.put(imagePath, bitmap);
        layerViewModel.getPathEvents().postValue(imagePath);
    }

    public SaveBitmapConsumer(String str, SeekBarModel layerViewModel) {
        this.imagePath = str;
        this.owner = layerViewModel;
    }
}
