/*
 * Maps a list of ColorData to ColorWordItem rows, one per colour, keeping the input order. The
 * mapper holds no state, so one instance can be reused.
 */
package catalog;

import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import io.reactivex.rxjava3.functions.Function;
import ui.items.ColorWordItem;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColorItemMapper2 implements Function<Object, Object> {

    @Override
    public final Object apply(Object obj) {
        Iterable<ColorData> colorList = (List) obj;
        Intrinsics.checkNotNullParameter(colorList, "list");

        // Presized through collectionSizeOrDefault with 10 as the default.
        ArrayList<ColorWordItem> colorItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorList, 10));
        for (ColorData colorData: colorList) {
            // Every colour is checked before it is wrapped.
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            colorItems.add(new ColorWordItem(colorData));
        }
        return colorItems;
    }

    public ColorItemMapper2() {
    }
}
