/*
 * Assembles the layer picker list on the calling thread. It first adds a "colors" entry built by a
 * ThumbnailFactory, with a localised title and a preview URI pointing at a bundled drawable. It
 * then runs LayerListLoader synchronously and appends its results, mapped through ThumbnailMapper
 * with the same factory. The Android context must already be set in AppContextHolder.
 */
package catalog;

import android.content.Context;

import media.ThumbnailFactory;
import strings.TextBuilder;
import binding.AppContextHolder;
import io.reactivex.rxjava3.core.Single;
import checks.NonNullChecks;
import timewarp.scan.video.timewarpscan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class DefaultLayersLoader implements Callable {
    public static final DefaultLayersLoader INSTANCE = new DefaultLayersLoader();
    @Override
    public final Object call() {
        ThumbnailFactory gridFactory = new ThumbnailFactory();
        ArrayList combined = new ArrayList();
        //color
        int stringRes = R.string.colors;
        // An empty format-argument array is passed, so the colours string is used exactly as
        // stored in resources.
        Object[] data = new Object[0];
        Context context = AppContextHolder.context;
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String string = context.getString(stringRes, Arrays.copyOf(data, data.length));
        NonNullChecks.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
        StringBuilder sb = TextBuilder.of("android.resource://");
        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        StringBuilder append = sb.append(context2.getPackageName()).append('/');
        String previewUrl1 = append.append(R.drawable.ic_fit_color).toString();
        Object colorItem = gridFactory.create("colors", string, previewUrl1, null);
        combined.add(colorItem);
        //layers
        StyleSourceHolder holder = StyleSourceHolder.INSTANCE;
        // blockingGet waits for the Single to finish and rethrows its error, so this call blocks
        // until all layers are loaded.
        Object data1 = Single.fromCallable(LayerListLoader.instance).map(new ThumbnailMapper(gridFactory)::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(data1, "LayerRepository.getData(\u2026           .blockingGet()");
        combined.addAll((Collection)data1);

        return combined;
    }

}
