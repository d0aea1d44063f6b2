/*
 * Used by ColorListLoader to turn the palette list into the rows that follow its none and
 * pick-other entries. The mapper keeps no state, so the single shared INSTANCE can serve every
 * caller.
 */
package catalog;

import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import io.reactivex.rxjava3.functions.Function;
import ui.items.BorderColorItem2;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.List;

/** Palette colours to border colour rows, in order. */
public final class ColorMapper implements Function<Object, Object> {
    public static final ColorMapper INSTANCE = new ColorMapper();

    @Override
    public final Object apply(Object obj) {
        Iterable<ColorData> colorList = (List) obj;
        Intrinsics.checkNotNullParameter(colorList, "list");

        // Starts at the size from collectionSizeOrDefault, with 10 as the fallback.
        ArrayList<BorderColorItem2> colorItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorList, 10));
        for (ColorData colorData: colorList) {
            // Checked per colour, before its BorderColorItem2 is built.
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            colorItems.add(new BorderColorItem2(colorData));
        }
        return colorItems;
    }

    public ColorMapper() {
    }
}
