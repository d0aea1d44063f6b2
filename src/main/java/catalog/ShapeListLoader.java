/*
 * Builds a new list on each call: the BORDER_NONE and BORDER_PICK entries first, then palette
 * colours mapped by a ColorSwatchMapper built around a new BackgroundMapper. The palette comes
 * from PaletteLoader.COLORS and is awaited with blockingGet, so the call blocks the caller thread.
 */
package catalog;

import checks.NonNullChecks;
import ui.items.BorderNoneItem2;
import ui.items.BorderPickItem2;
import mappers.BackgroundMapper;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ShapeListLoader implements Callable {
    public static final ShapeListLoader instance = new ShapeListLoader();

    @Override
    public final Object call() {
        BackgroundMapper backgroundMapper = new BackgroundMapper();
        ArrayList colorItems = new ArrayList<>();

        colorItems.add(BorderNoneItem2.BORDER_NONE);
        colorItems.add(BorderPickItem2.BORDER_PICK);

        // The palette rows are appended only after the two fixed entries, so those entries stay at
        // positions 0 and 1.
        Object colorData = Single.fromCallable(PaletteLoader.COLORS).map(new ColorSwatchMapper(backgroundMapper)::apply).blockingGet();
        NonNullChecks.checkNotNullExpressionValue(colorData, "ColorRepository.getColor…           .blockingGet()");
        colorItems.addAll((Collection) colorData);
        return colorItems;
    }
}
