/*
 * Returns StyleSourceHolder.styleBuffer, filling it from the layer store cache only while the
 * buffer is empty. The fetch blocks the caller. ContentLoader's category lookup reads this same
 * buffer, so until it is filled that lookup finds no packs.
 */
package catalog;

import backgrounds.LayerStoreCache;
import checks.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class LayerListLoader implements Callable {
    public static final LayerListLoader instance = new LayerListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = StyleSourceHolder.styleBuffer;
        if (buffer.isEmpty()) {
            Object layerPackData = ((LayerStoreCache) StyleSourceHolder.styleDataSource.getValue()).getData().blockingGet();
            NonNullChecks.checkNotNullExpressionValue(layerPackData, "layerRemoteDataRetriever…           .blockingGet()");
            buffer.addAll((Collection) layerPackData);
        }
        return buffer;
    }
}
