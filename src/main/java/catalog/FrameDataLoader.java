/*
 * Fetches frame data from the EffectSource held in EffectSourceHolder, blocking until it arrives,
 * and returns the items in a new ArrayList.
 */
package catalog;

import effects.EffectSource;
import checks.NonNullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FrameDataLoader implements Callable {
    public static final FrameDataLoader INSTANCE = new FrameDataLoader();

    @Override
    public final Object call() {
        EffectSourceHolder holder = EffectSourceHolder.INSTANCE;
        ArrayList framelist = new ArrayList();
        EffectSource retriever = EffectSourceHolder.INSTANCE.getEffectSource().getValue();

        // blockingGet holds the calling thread until the source's Single emits, and rethrows its
        // error if it fails.
        Object data2 = retriever.getData().blockingGet();

        NonNullChecks.checkNotNullExpressionValue(data2, "frameRemoteDataRetriever\u2026           .blockingGet()");
        // The data is copied into a fresh list, so callers get their own mutable list.
        framelist.addAll((Collection)data2);
        return framelist;
    }
}
