/*
 * Builds a new fit-border colour list on each call: the fixed none and pick entries first, then
 * the palette colours that ColorTileMapper maps. PaletteLoader.COLORS is run again for every call,
 * and the call blocks until it finishes.
 */
package catalog;

import checks.NonNullChecks;
import ui.items.FitBorderNoneItem;
import ui.items.FitBorderPickItem;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FeaturedColorsLoader implements Callable {
    public static final FeaturedColorsLoader instance = new FeaturedColorsLoader();


    @Override
    public final Object call() {
        ArrayList colorItems = new ArrayList<>();

        colorItems.add(FitBorderNoneItem.INSTANCE);
        colorItems.add(FitBorderPickItem.INSTANCE);

        // blockingGet waits on the calling thread and rethrows any error from the palette load or
        // the mapping.
        Object colorData = Single.fromCallable(PaletteLoader.COLORS).map(new ColorTileMapper()::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "ColorRepository.getColor…           .blockingGet()");
        colorItems.addAll((Collection) colorData);
        return colorItems;
    }
}
