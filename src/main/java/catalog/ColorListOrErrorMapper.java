/*
 * Maps either a colour list or an error into picker items, depending on kind. In kind 0, the input
 * list becomes a ColorPickItem followed by one ColorItem per ColorData. Any other kind treats the
 * input as a Throwable and returns Kotlin's shared empty list, so a failure yields no items
 * instead of an error. The two static instances cover these two modes.
 */
package catalog;

import app.functional.Function;
import app.model.ColorData;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import checks.NonNullChecks;
import ui.items.ColorItem;
import ui.items.ColorPickItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ColorListOrErrorMapper implements Function {
    public static final ColorListOrErrorMapper COLORS_MAPPER = new ColorListOrErrorMapper(0);
    public static final ColorListOrErrorMapper ERROR_MAPPER = new ColorListOrErrorMapper(1);
    /**
     * Selects the branch in apply. It is fixed at construction: 0 for colours, 1 for errors.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj){
        // Only 0 selects colour mapping. Every other value, not just 1, falls through to the error
        // branch.
        switch (kind){
            case 0:{
                List list = (List) obj;
                NonNullChecks.checkNotNullParameter(list, "list");
                List combinedlist = new ArrayList();
                ColorPickItem chosenitem = ColorPickItem.INSTANCE;
                combinedlist.add(chosenitem);

                Collection colorEntries = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                Iterator woord = list.iterator();
                while(woord.hasNext()){
                    Object colorItem = (ColorData)woord.next();
                    NonNullChecks.checkNotNullParameter(colorItem, "colorData");
                    ColorItem coloritem = new ColorItem((ColorData)colorItem);
                    colorEntries.add((ColorItem)coloritem);
                }

                // The pick entry was added first, so it always comes before the colour entries.
                // For example, two colours give three items.
                combinedlist.addAll((List)colorEntries);
                return combinedlist;
            }
            default:{
                Throwable error = (Throwable) obj;
                TextureSourceHolder textureSourceHolder = TextureSourceHolder.INSTANCE;
                NonNullChecks.checkNotNullParameter(error, "it");
                // Kotlin's EmptyList.INSTANCE is an immutable singleton, so callers must not try
                // to add to the returned list.
                EmptyList sku = EmptyList.INSTANCE;
                return sku;
            }
        }

    }

    public ColorListOrErrorMapper(int index){
        this.kind = index;
    }
}
