/*
 * Returns CategoryRepository.categoryBuffer, filling it from the decorations cache only while the
 * buffer is empty. The fetch blocks the calling thread. On success,
 * CategoryDataConsumer.categoryInstance caches each pack's items before the packs themselves are
 * added to the buffer.
 */
package catalog;

import checks.NonNullChecks;
import decorations.cache.DecorationsCache;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class DecorationListLoader implements Callable {
    public static final DecorationListLoader instance = new DecorationListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = CategoryRepository.categoryBuffer;
        if (buffer.isEmpty()) {
            buffer.clear();

            Single source = ((DecorationsCache) CategoryRepository.categoryDataSource.getValue()).getData();
            CategoryDataConsumer categoryConsumer = CategoryDataConsumer.categoryInstance;
            // doOnSuccess runs the consumer before blockingGet returns, so categoryCache is
            // already filled when the buffer receives the packs.
            Single mappedSource = source.doOnSuccess(categoryConsumer::accept);

            Object mappedData = mappedSource.blockingGet();
            NonNullChecks.checkNotNullExpressionValue(mappedData, "decorationsCategoryDataR…           .blockingGet()");
            buffer.addAll((Collection) mappedData);
        }
        // The same shared buffer is returned on every call; callers see its current contents.
        return buffer;
    }
}
