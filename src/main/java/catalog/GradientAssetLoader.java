/*
 * Runs as a Callable, so the asset listing happens on whatever thread the caller's scheduler
 * picks.
 */
package catalog;

import android.content.Context;

import app.model.AssetItem;

import binding.AppContextHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the files under assets/gradients and caches them in TemplateSource.templateBuffer. Later
 * calls return the cached list.
 */
public final class GradientAssetLoader implements Callable {
    public static final GradientAssetLoader INSTANCE = new GradientAssetLoader();

    @Override
    public final Object call() throws IOException {
        ArrayList items = TemplateSource.templateBuffer;
        // Only an empty buffer triggers a listing, so an asset folder with no files is listed
        // again on each call.
        if (items.isEmpty()) {
            Context context = AppContextHolder.context;
            String[] list = context.getAssets().list("gradients");
            Iterable names;
            // AssetManager.list can return null, which is treated as no files.
            if (list != null) {
                names = java.util.Arrays.asList(list);
            } else {
                names = java.util.Collections.emptyList();
            }
            ArrayList<AssetItem> assetItems = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(names, 10));
            for (String fileName : (Iterable<String>) names) {
                String uri = "file:///android_asset/gradients/" + fileName;
                assetItems.add(new AssetItem(uri));
            }
            items.addAll(assetItems);
        }
        // The shared buffer itself is returned, not a copy.
        return TemplateSource.templateBuffer;
    }
}
