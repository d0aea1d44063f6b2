/*
 * Converts values inside RxJava pipelines, with the behaviour picked by the mode given to the
 * constructor. Mode 0 wraps each asset item in a shape cutout list item, mode 1 decodes an image
 * file into an image feature item, and any other mode decodes a file into a (file, bitmap) pair.
 * Both file branches read the bitmap at half the display size, using the application context from
 * a static holder, so that context and the display size must be set before apply runs.
 */
package catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.brush2.StickerType;
import app.feature.items.ImageFeatureItem;
import app.media2.BitmapLoader;
import app.model.AssetItem;
import app.util.display.DisplayDimensions;

import binding.AppContextHolder;

import ui.items.ShapeCutoutItem;

import kotlin.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FileItemMapper2 implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public static final FileItemMapper2 ASSET_ITEMS = new FileItemMapper2(0);
    public static final FileItemMapper2 IMAGE_FILE = new FileItemMapper2(1);
    public static final FileItemMapper2 FILE_PAIR = new FileItemMapper2(2);
    /**
     * Selects the branch in apply; any value other than 0 or 1 takes the pair branch.
     */
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    List<AssetItem> assetItems = (List<AssetItem>) obj;
                    // One output item per asset, in input order.
                    ArrayList result = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(assetItems, 10));
                    for (AssetItem assetItem : assetItems) {
                        result.add(new ShapeCutoutItem(assetItem));
                    }
                    return result;
                }
            case 1:
                {
                    File file = (File) obj;
                    Size halfScreenSize = DisplayDimensions.halfScreenSize;
                    String path = file.getAbsolutePath();
                    Context context = AppContextHolder.context;
                    // Width and height limits come from half the screen size, not from the image.
                    Bitmap bitmap = BitmapLoader.getInstance().load(context, path, halfScreenSize.getWidth(), halfScreenSize.getHeight());
                    // A null bitmap becomes an exception that names the path, so Rx delivers an
                    // error instead of an item with no image.
                    if (bitmap == null) {
                        throw new IllegalStateException("Can't create drawable from path: " + path);
                    }
                    // The item keeps the absolute path and the decoded bitmap, tagged as an image
                    // sticker.
                    return new ImageFeatureItem(false, path, false, bitmap, StickerType.IMAGE);
                }
            default:
                {
                    File file = (File) obj;
                    Size halfScreenSize = DisplayDimensions.halfScreenSize;
                    Context context = AppContextHolder.context;
                    Bitmap bitmap = BitmapLoader.getInstance().load(context, file.getAbsolutePath(), halfScreenSize.getWidth(), halfScreenSize.getHeight());
                    // Unlike mode 1, a failed load here throws a NullPointerException that does
                    // not name the path.
                    Objects.requireNonNull(bitmap);
                    // The pair holds the File itself, whereas ItemMapper's file branch pairs the
                    // path string.
                    return new Pair<>(file, bitmap);
                }
        }
    }

    public FileItemMapper2(int mode) {
        this.mode = mode;
    }
}
