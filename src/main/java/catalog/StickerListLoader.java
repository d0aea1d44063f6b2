/*
 * Returns TextureSourceHolder.textureBuffer, filling it from the sticker store cache only while
 * the buffer is empty. The fetch blocks the caller. An empty result leaves the buffer empty, so
 * the next call fetches again.
 */
package catalog;

import checks.NonNullChecks;
import io.reactivex.rxjava3.core.Single;
import sticker.cache.StickerStoreCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class StickerListLoader implements Callable {
    public static final StickerListLoader instance = new StickerListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = TextureSourceHolder.textureBuffer;
        if (buffer.isEmpty()) {
            buffer.clear();

            Single source = ((StickerStoreCache) TextureSourceHolder.textureDataSource.getValue()).getData();

            // onErrorReturn swaps a failed fetch for the value ColorListOrErrorMapper.ERROR_MAPPER
            // gives back, so a load error does not throw out of call.
            Single mappedSource = source.onErrorReturn(error -> ColorListOrErrorMapper.ERROR_MAPPER.apply(error));
            // A failed load leaves an empty list (ColorListOrErrorMapper's error kind answers it).

            Object mappedData = mappedSource.blockingGet();
            NonNullChecks.checkNotNullExpressionValue(mappedData, "stickersCategoryDataRetr…           .blockingGet()");
            buffer.addAll((Collection) mappedData);
        }
        return buffer;
    }
}
