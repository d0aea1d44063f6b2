/*
 * Builds the item lists for two pickers on demand, with the list chosen by mode. Mode 0 gives a
 * border-pick entry followed by the palette colours. Any other mode gives one brush item for each
 * brush type.
 */
package catalog;

import io.reactivex.rxjava3.core.Single;
import app.editor.BrushType;

import ui.items.BorderPickAltItem;
import ui.items.BrushItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ItemListLoader implements Callable {
    public static final ItemListLoader COLORS = new ItemListLoader(0);
    public static final ItemListLoader GRADIENTS = new ItemListLoader(1);
    public final int mode;

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    ColorItemMapper2 colorItemMapper = new ColorItemMapper2();
                    ArrayList result = new ArrayList<>();
                    // The pick entry always sits at index 0, ahead of the palette colours.
                    result.add(BorderPickAltItem.INSTANCE);
                    // Blocks the calling thread until the palette has been loaded and mapped to
                    // items.
                    Object palette = Single.fromCallable(PaletteLoader.COLORS).map(colorItemMapper).blockingGet();
                    result.addAll((Collection) palette);
                    return result;
                }
            default:
                {
                    BrushType[] types = BrushType.values();
                    // One item per enum constant, in declaration order.
                    ArrayList result = new ArrayList<>(types.length);
                    for (BrushType type : types) {
                        result.add(new BrushItem(type));
                    }
                    return result;
                }
        }
    }

    public ItemListLoader(int mode) {
        this.mode = mode;
    }
}
