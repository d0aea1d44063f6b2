package catalog;

import app.camera2.ResultCallbacks;
import checks.NonNullChecks;
import operators.DoOnSuccessSource;
import operators.MappedSource;
import reactive.Source;
import sticker.cache.StickerStoreCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Fetches the sticker categories only while the shared buffer is empty. Later calls return that
 * same buffer.
 */
public final class StickerListLoader implements Callable {
    public static final StickerListLoader instance = new StickerListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = TextureSourceHolder.textureBuffer;
        if (buffer.isEmpty()) {
            buffer.clear();

            Source source = ((StickerStoreCache) TextureSourceHolder.textureDataSource.getValue()).getData();

            MappedSource mappedSource = new MappedSource<>(source, ShadowMetrics.ERROR_MAPPER);
            // The list passes through ERROR_MAPPER and then the success callback before it reaches
            // the buffer.
            DoOnSuccessSource errorHandledSource = new DoOnSuccessSource<>(mappedSource, ResultCallbacks.INSTANCE);

            Object mappedData = errorHandledSource.blockingGet();
            NonNullChecks.checkNotNullExpressionValue(mappedData, "stickersCategoryDataRetr…           .blockingGet()");
            buffer.addAll((Collection) mappedData);
        }
        return buffer;
    }
}
