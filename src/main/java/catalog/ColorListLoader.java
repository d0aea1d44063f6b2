package catalog;

import reflect.props.NonNullChecks;
import app.media2.MediaHelper;
import ui.items.BorderNoneItem;
import ui.items.BorderPickOtherItem;
import reactive.Source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * The "none" and "pick other" entries always come first, followed by one border item per palette
 * colour.
 */
public final class ColorListLoader implements Callable {
    public static final ColorListLoader instance = new ColorListLoader();

    @Override
    public final Object call() {
        MediaHelper mediaHelper = new MediaHelper();
        ArrayList colorItems = new ArrayList<>();

        colorItems.add(BorderNoneItem.INSTANCE);
        colorItems.add(BorderPickOtherItem.INSTANCE);

        // blockingGet waits for the mapping to finish, so call() holds up its thread until then.
        Object colorData = Source.just(PaletteLoader.COLORS).map(new ColorMapper(mediaHelper)).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "ColorRepository.getColor…           .blockingGet()");
        colorItems.addAll((Collection) colorData);
        return colorItems;
    }
}
