/*
 * Builds the rows of a colour picker. When includeDefault is set, a ColorNoneItem comes first,
 * then a ColorPickItem, then one ColorItem per ColorData in input order. For example, three
 * colours give five items with the flag on and four with it off.
 */
package catalog;

import io.reactivex.rxjava3.functions.Function;
import app.model.ColorData;
import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.items.ColorItem;
import ui.items.ColorNoneItem;
import ui.items.ColorPickItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ColorListBuilder implements Function<Object, Object> {
    /**
     * Set once by the constructor. It decides only whether the leading "none" entry is added.
     */
    public final boolean includeDefault;

    @Override
    public final Object apply(Object obj){
        List list = (List) obj;
        boolean defaultvalue = this.includeDefault;

        // Kotlin's Intrinsics check throws at once if the list is null, before any item is built.
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList items = new ArrayList();
        if(defaultvalue) {
            ColorNoneItem noneitem = ColorNoneItem.INSTANCE;
            items.add(noneitem);
        }
        ColorPickItem pickitem = ColorPickItem.INSTANCE;
        items.add(pickitem);

        // The colour items are collected in a separate pre-sized list and then appended, so they
        // always follow the fixed entries.
        int size3 = CollectionUtils.sizeOrDefault(list, 10);
        ArrayList destination3 = new ArrayList(size3);
        Iterator reader = list.iterator();
        while(reader.hasNext()){
            ColorData colorData = (ColorData) reader.next();
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            ColorItem coloritem = new ColorItem(colorData);
            destination3.add(coloritem);
        }
        items.addAll(destination3);
        return items;
    }

    public ColorListBuilder(boolean defaultvalue){
        includeDefault = defaultvalue;
    }
}
