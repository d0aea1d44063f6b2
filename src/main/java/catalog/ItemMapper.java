/*
 * Mapping function for Rx streams with two modes. Mode 0 turns a list of colour data into colour
 * option items, one for one and in order. Any other mode decodes a file into an (absolute path,
 * bitmap) pair within half-screen bounds. The decode reads the static application context and the
 * display size, so both must be set before apply runs. A failed decode throws an
 * IllegalStateException naming the path, which Rx passes downstream as an error.
 */
package catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.media2.BitmapLoader;
import app.model.ColorData;
import app.util.display.DisplayDimensions;

import binding.AppContextHolder;

import ui.items.ColorOptionItem;

import kotlin.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ItemMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public static final ItemMapper LIST_ITEMS = new ItemMapper(0);
    public static final ItemMapper FILE_BITMAP = new ItemMapper(1);
    /**
     * Selects the branch in apply; 0 maps colours, and every other value decodes a file.
     */
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    List<ColorData> list = (List<ColorData>) obj;
                    // Capacity is sized from the input list, because each colour yields exactly
                    // one item.
                    ArrayList result = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(list, 10));
                    for (ColorData item : list) {
                        result.add(new ColorOptionItem(item));
                    }
                    return result;
                }
            default:
                {
                    File file = (File) obj;
                    Size halfScreenSize = DisplayDimensions.halfScreenSize;
                    String filePath = file.getAbsolutePath();
                    Context context = AppContextHolder.context;
                    // The bitmap is bounded by half the screen width and height.
                    Bitmap bitmap = BitmapLoader.getInstance().load(context, filePath, halfScreenSize.getWidth(), halfScreenSize.getHeight());
                    if (bitmap == null) {
                        throw new IllegalStateException("Can't create drawable from path: " + filePath);
                    }
                    // The pair holds the path string rather than the File.
                    return new Pair<>(filePath, bitmap);
                }
        }
    }

    public ItemMapper(int mode) {
        this.mode = mode;
    }
}
