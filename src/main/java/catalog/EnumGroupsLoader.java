package catalog;

import app.feature.CanvasFeature;
import ui.items.ColorListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns a new list each call with one ColorListItem per CanvasFeature in declaration order, each
 * built with the fixed arguments 0 and 6.
 */
public final class EnumGroupsLoader implements Callable {
    public static final EnumGroupsLoader INSTANCE = new EnumGroupsLoader();

    @Override
    public final Object call() {
        CanvasFeature[] canna = CanvasFeature.values();
        int values_size = canna.length;
        List<ColorListItem> list = new ArrayList<>(values_size);
        for (CanvasFeature canvasFeature : canna) {
            ColorListItem item = new ColorListItem(canvasFeature, 0, 6);
            list.add(item);
        }
        return list;
    }
}
