/*
 * Returns BrushSourceHolder.brushBuffer, filling it from the filter list source only while the
 * buffer is empty. The fetch blocks the caller. Every call returns the same buffer, so later
 * callers get the cached contents without a new fetch.
 */
package catalog;

import checks.NonNullChecks;
import app.data.filter.FilterListSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class EmojiPackListLoader implements Callable {
    public static final EmojiPackListLoader instance = new EmojiPackListLoader();

    @Override
    public final Object call() {
        ArrayList buffer = BrushSourceHolder.brushBuffer;
        if (buffer.isEmpty()) {
            // If the fetch yields an empty list, the buffer stays empty and the next call fetches
            // again.
            Object packData = ((FilterListSource) BrushSourceHolder.brushDataSource.getValue()).getData().blockingGet();
            NonNullChecks.checkNotNullExpressionValue(packData, "emojiPackLocalDataRetrie…r.getData().blockingGet()");
            buffer.addAll((Collection) packData);
        }
        return buffer;
    }
}
