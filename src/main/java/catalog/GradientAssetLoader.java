package catalog;

import android.content.Context;

import app.model.AssetItem;

import binding.AppContextHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the files under assets/gradients and caches them in GradientPresetHolder.items. Later
 * calls return the cached list.
 */
public final class GradientAssetLoader implements Callable {
    public static final GradientAssetLoader INSTANCE = new GradientAssetLoader();

    @Override
    public final Object call() throws IOException {
        ArrayList items = GradientPresetHolder.items;
        // The cache test is emptiness, so an empty gradients folder is listed again on every call.
        if (items.isEmpty()) {
            Context context = AppContextHolder.context;
            String[] list = context.getAssets().list("gradients");
            Iterable names;
            if (list != null) {
                names = zp.j_2.L(list);
            } else {
                names = zp.r_2.b;
            }
            ArrayList<AssetItem> assetItems = new ArrayList<>(zp.l.o(names, 10));
            for (String fileName : (Iterable<String>) names) {
                String uri = "file:///android_asset/gradients/" + fileName;
                assetItems.add(new AssetItem(uri));
            }
            items.addAll(assetItems);
        }
        return GradientPresetHolder.items;
    }
}
