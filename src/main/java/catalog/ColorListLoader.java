/*
 * Builds a new border colour list on each call. The list starts with two fixed entries, none and
 * pick other, followed by one row per palette colour that ColorMapper maps from
 * PaletteLoader.COLORS.
 */
package catalog;

import checks.NonNullChecks;
import ui.items.BorderNoneItem;
import ui.items.BorderPickOtherItem;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ColorListLoader implements Callable {
    public static final ColorListLoader instance = new ColorListLoader();

    @Override
    public final Object call() {
        ArrayList colorItems = new ArrayList<>();

        colorItems.add(BorderNoneItem.INSTANCE);
        colorItems.add(BorderPickOtherItem.INSTANCE);

        // blockingGet makes call wait on the calling thread until the palette has loaded and been
        // mapped.
        Object colorData = Single.fromCallable(PaletteLoader.COLORS).map(ColorMapper.INSTANCE).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "ColorRepository.getColor…           .blockingGet()");
        colorItems.addAll((Collection) colorData);
        return colorItems;
    }
}
