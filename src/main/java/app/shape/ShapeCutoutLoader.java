/*
 * Lists the files in the app's shape_cutout asset folder and wraps each name as an AssetItem
 * pointing at its android_asset URI, in the order AssetManager returns them. The shared INSTANCE
 * holds no state, so one object can serve every call.
 */
package app.shape;

import app.camera2.StringUtils;

import android.content.Context;

import binding.AppContextHolder;

import app.model.AssetItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;

public final class ShapeCutoutLoader implements Callable<List<? extends AssetItem>> {
    public static final ShapeCutoutLoader INSTANCE = new ShapeCutoutLoader();

    @Override
    public List<? extends AssetItem> call() throws IOException {
        Iterable assetList;
        Context ctx = AppContextHolder.context;
        if (ctx == null) {
            NonNullChecks.throwUninitializedProperty("context");
            throw null;
        }
        // AssetManager.list can throw IOException, which call passes on; a null listing becomes an
        // empty result.
        String[] list = ctx.getAssets().list("shape_cutout");
        if (list == null) {
            assetList = EmptyList.INSTANCE;
        } else {
            assetList = ArraysKt.toList(list);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(assetList, 10));
        for (String path : (Iterable<String>) assetList) {
            arrayList.add(new AssetItem(StringUtils.concat("file:///android_asset/shape_cutout/", path)));
        }
        return (List) arrayList;
    }
}
