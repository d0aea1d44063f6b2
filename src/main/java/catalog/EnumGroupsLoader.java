package catalog;

import app.feature.CanvasFeature;
import ui.items.ColorListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timewarp.scan.video.timewarpscan.R;

/**
 * Returns a new list each call with one ColorListItem per CanvasFeature in declaration order, each
 * with the feature row layout (item_feature).
 */
public final class EnumGroupsLoader implements Callable {
    public static final EnumGroupsLoader INSTANCE = new EnumGroupsLoader();

    @Override
    public final Object call() {
        CanvasFeature[] canna = CanvasFeature.values();
        int values_size = canna.length;
        List<ColorListItem> list = new ArrayList<>(values_size);
        for (CanvasFeature canvasFeature : canna) {
            ColorListItem item = new ColorListItem(canvasFeature, R.layout.item_feature);
            list.add(item);
        }
        return list;
    }
}
