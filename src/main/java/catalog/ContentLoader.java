/*
 * Runs one of two background jobs, picked by $id, with a single string argument. Job 0 builds a
 * WelreRioData for a layer category id. The id "colors" yields colour rows from a resource array
 * with the FREE tier. Any other id is looked up in StyleSourceHolder.styleBuffer and yields image
 * URL rows plus the tiers that unlock it. Any other $id renders an image path as a bitmap shader
 * fill over a screen-sized bitmap and returns that Bitmap. Both jobs need AppContextHolder.context
 * to be set. Job 0 also needs styleBuffer filled, for example by LayerListLoader.
 */
package catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;


import app.config.ServerRoot;
import app.editor.Tier;
import binding.AppContextHolder;
import app.brush2.Background;
import checks.NonNullChecks;
import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import com.albevio.piceditor.photoeffect.utils.OutOfMemoryException;
import app.media2.ListFactory;
import app.welrerio.WelreRioData;
import ui.items.LayerColorItem;
import ui.items.LayerImageItem;
import app.model.ColorData;
import app.model.LayerPack;
import app.scene.ShaderFactory;
import kotlin.text.StringsKt;
import timewarp.scan.video.timewarpscan.R;
import ui.UnlockPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContentLoader implements Callable {
    /**
     * For $id 0 this holds a category id; for any other $id it holds an image path.
     */
    public final String argument;
    public final int $id;

    @Override
    public final Object call() throws Exception {
        switch ($id) {
            case 0:
                String categoryId = (String) this.argument;
                NonNullChecks.checkNotNullParameter(categoryId, "$categoryId");

                // Only the exact id "colors" skips this block and takes the resource path below.
                if (!NonNullChecks.areEqual(categoryId, "colors")) {
                    StyleSourceHolder holder = StyleSourceHolder.INSTANCE;
                    ArrayList<LayerPack> list = (ArrayList) StyleSourceHolder.styleBuffer;

                    Object obj2;
                    // A linear search for the first pack whose id equals categoryId. When ids
                    // repeat, the earliest pack in the buffer wins.
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        Object obj3 = it.next();
                        if (NonNullChecks.areEqual(((LayerPack) obj3).getId(), categoryId)) {
                            obj2 = obj3;
                            break;
                        }
                    }
                    LayerPack layerPack = (LayerPack) obj2;
                    // An id that is not in the buffer, which includes any id while the buffer is
                    // still empty, returns an empty id, empty tiers and empty items instead of an
                    // error.
                    if (layerPack == null) {
                        List emptyList = CollectionsKt.emptyList();
                        return new WelreRioData("", emptyList, emptyList);
                    }
                    List list2;
                    // An unlocked category is offered as FREE only, whatever the pack's unlock
                    // type says.
                    if (UnlockPolicy.INSTANCE.isLayerUnlocked(categoryId)) {
                        list2 = ListFactory.listOf(Tier.FREE);
                    }
                    else {
                        // Every tier whose key occurs in the pack's unlock type
                        String unlockType = layerPack.getUnlockType();
                        NonNullChecks.checkNotNullParameter(unlockType, "unlockType");
                        Tier[] tiers = Tier.values();
                        ArrayList matchingTiers = new ArrayList<>();
                        for (Tier tier: tiers) {
                            // A case-sensitive substring test. Suppose two tiers had the keys
                            // "ads" and "premium" and the unlock type were "ads_premium": both
                            // tiers would match. If no key matches, the tier list is empty.
                            // Matching tiers keep their Tier.values() order, not their position in
                            // the string.
                            if (StringsKt.contains(unlockType, tier.getKey(), false)) {
                                matchingTiers.add(tier);
                            }
                        }
                        list2 = matchingTiers;
                    }

                    String id = layerPack.getId();
                    String path = layerPack.getPath();
                    Iterable<String> list3 = layerPack.getItems();

                    NonNullChecks.checkNotNullParameter(path, "path");
                    NonNullChecks.checkNotNullParameter(list3, "list");
                    int size = CollectionUtils.collectionSizeOrDefault(list3, 10);
                    ArrayList<LayerImageItem> list4 = new ArrayList<>(size);
                    for (String str: list3) {
                        // The URL is server root + "content/" + pack path + item name. No
                        // separator is inserted between the path and the name, so the pack path
                        // must supply one.
                        String concat = ServerRoot.get(AppContextHolder.context) + "content/" + path + str;
                        list4.add(new LayerImageItem(concat));
                    }
                    return new WelreRioData(id, list2, list4);
                }

                // Colour categories are always offered as FREE.
                List<Tier> ListFactory2 = ListFactory.listOf(Tier.FREE);
                Context context = AppContextHolder.context;
                if (context != null) {
                    // Each entry goes through Color.parseColor. One string it cannot parse throws
                    // IllegalArgumentException and fails the whole call.
                    String[] items = context.getResources().getStringArray(R.array.colors);
                    NonNullChecks.checkNotNullExpressionValue(items, "EditorApp.context.resour…ringArray(R.array.colors)");
                    Iterable<String> list5 = ArraysKt.asIterable(items);

                    int size1 = CollectionUtils.collectionSizeOrDefault(list5, 10);
                    ArrayList<LayerColorItem> list6 = new ArrayList<>(size1);

                    for (String colorStr: list5) {
                        int parsedColor = Color.parseColor(colorStr);
                        ColorData colorData2 = new ColorData(parsedColor);
                        list6.add(new LayerColorItem(colorData2));
                    }
                    return new WelreRioData("colors", ListFactory2, list6);
                }
                else {
                    // Reports the unset context; the throw after it keeps this branch from
                    // finishing normally.
                    NonNullChecks.throwUninitialized("context");
                    throw null;
                }

            default:
                String imagePath = (String) this.argument;
                NonNullChecks.checkNotNullParameter(imagePath, "$imagePath");

                try {
                    Context context2 = AppContextHolder.context;
                    if (context2 != null) {
                        DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
                        int width = displayMetrics.widthPixels;
                        int height = displayMetrics.heightPixels;
                        // The bitmap matches the display size in pixels and uses ARGB_8888, which
                        // is 4 bytes per pixel. A 1080×2400 screen needs 10,368,000 bytes, which
                        // is why an OutOfMemoryError is caught.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(1);
                        Background.GradientImageBackground bg = new Background.GradientImageBackground(imagePath);
                        // The shader is sized to the bitmap's own width and height, so the
                        // gradient image spans the whole canvas.
                        Shader bitmapShader = ShaderFactory.createBitmapShader(bg, bitmap.getWidth(), bitmap.getHeight());
                        paint.setShader(bitmapShader);
                        paint.setColor(-16777216);

                        // drawPaint fills the entire canvas, so the shader output is what ends up
                        // in the returned bitmap.
                        canvas.drawPaint(paint);
                        return bitmap;
                    }
                    else {
                        NonNullChecks.throwUninitialized("context");
                        throw null;
                    }
                }
                catch (OutOfMemoryError oomError) {
                    // Rethrows the error wrapped in OutOfMemoryException with an empty message, so
                    // callers can handle it as an exception rather than an Error.
                    throw new OutOfMemoryException("", oomError);
                }
        }
    }

    /**
     * Pass $id 0 to look up a category; any other value renders an image path.
     */
    public ContentLoader(String str, int i) {
        this.$id = i;
        this.argument = str;
    }
}
