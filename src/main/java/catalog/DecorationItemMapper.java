/*
 * Maps a list of ColorGradient values to GradientColorItem2 rows, one per gradient, in input
 * order. GradientListLoader applies it to TemplateSource's template categories and appends these
 * rows after the image rows.
 */
package catalog;

import checks.NonNullChecks;
import collections.CollectionUtils;
import app.functional.Function;
import ui.items.GradientColorItem2;
import app.model.ColorGradient;

import java.util.ArrayList;
import java.util.List;

public final class DecorationItemMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        Iterable<ColorGradient> colorGradientList = (List) obj;
        NonNullChecks.checkNotNullParameter(colorGradientList, "list");

        // Presized from collectionSizeOrDefault, with 10 as the default.
        ArrayList<GradientColorItem2> colorItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorGradientList, 10));
        for (ColorGradient colorGradient: colorGradientList) {
            // The check runs on each gradient before its row is built.
            NonNullChecks.checkNotNullParameter(colorGradient, "item");
            GradientColorItem2 item = new GradientColorItem2(colorGradient);
            colorItems.add(item);
        }
        return colorItems;
    }

    public DecorationItemMapper() {
    }
}
