/*
 * Builds the editor's tool list as ColorListItem entries, each created with 0 as its second
 * argument. The list is either the full ShapeFeature set or a fixed four-tool subset.
 */
package app.ui.callbacks;

import app.feature.ShapeFeature;

import ui.items.ColorListItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ToolListCallable implements Callable {

    public final boolean showAllTools;

    @Override
    public final Object call() {
        if (this.showAllTools) {
            // values() gives every ShapeFeature in declaration order, so the list follows the
            // enum, and the list is presized to that count.
            ShapeFeature[] values = ShapeFeature.values();
            ArrayList arrayList = new ArrayList(values.length);
            for (ShapeFeature shapeFeature : values) {
                arrayList.add(new ColorListItem(shapeFeature, 0));
            }
            return arrayList;
        } else {
            ArrayList arrayList = new ArrayList();
            // The reduced list holds exactly these four tools, in this order.
            arrayList.add(new ColorListItem(ShapeFeature.CUTOUT, 0));
            arrayList.add(new ColorListItem(ShapeFeature.OPACITY, 0));
            arrayList.add(new ColorListItem(ShapeFeature.BORDER, 0));
            arrayList.add(new ColorListItem(ShapeFeature.POSITION, 0));
            return arrayList;
        }
    }

    public ToolListCallable(boolean showAllTools) {
        this.showAllTools = showAllTools;
    }
}
