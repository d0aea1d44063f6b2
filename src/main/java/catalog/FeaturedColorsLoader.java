package catalog;

import checks.NonNullChecks;
import app.media2.MediaHelper;
import ui.items.FitBorderNoneItem;
import ui.items.FitBorderPickItem;
import reactive.Source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * The fit-border "none" and "pick" entries always come first, followed by one tile per palette
 * colour.
 */
public final class FeaturedColorsLoader implements Callable {
    public static final FeaturedColorsLoader instance = new FeaturedColorsLoader();


    @Override
    public final Object call() {
        MediaHelper mediaHelper = new MediaHelper();
        ArrayList colorItems = new ArrayList<>();

        colorItems.add(FitBorderNoneItem.INSTANCE);
        colorItems.add(FitBorderPickItem.INSTANCE);

        // blockingGet holds up the calling thread until the mapping completes.
        Object colorData = Source.just(PaletteLoader.COLORS).map(new ColorTileMapper(mediaHelper)).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "ColorRepository.getColor…           .blockingGet()");
        colorItems.addAll((Collection) colorData);
        return colorItems;
    }
}
