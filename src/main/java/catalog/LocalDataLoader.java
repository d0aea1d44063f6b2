/*
 * Loads the default fonts from OverlayRepository's data source into OverlayRepository.overlayCache
 * on the first call, blocking until they arrive, and returns that shared list on every call.
 */
package catalog;

import app.font.DefaultFontsLoader;
import checks.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class LocalDataLoader implements Callable {
    public static final LocalDataLoader INSTANCE = new LocalDataLoader();

    @Override
    public final Object call() {
        ArrayList list = OverlayRepository.overlayCache;
        // While the cache has items, the data source is never queried again. An empty result
        // leaves it empty, so the next call loads again.
        if(list.isEmpty()){
            DefaultFontsLoader loader = (DefaultFontsLoader)OverlayRepository.overlayDataSource.getValue();
            Object data = loader.getData().blockingGet();
            NonNullChecks.checkNotNullExpressionValue(data, "fontLocalDataRetriever.getData().blockingGet()");
            list.addAll((Collection)data);
        }
        return list;
    }
}
