/*
 * Supplies two datasets chosen by kind. COLORS parses the R.array.colors string array into
 * ColorData on every call. GROUPS loads quotes from ThemeSourceHolder's ItemListProvider, groups
 * them by category into QuoteCategory entries, and caches the result in
 * ThemeSourceHolder.themeBuffer. Both branches need the context or data source to be ready before
 * call runs.
 */
package catalog;

import android.content.Context;
import android.graphics.Color;

import app.model.ColorData;
import app.model.Quote;
import app.model.QuoteCategory;
import binding.AppContextHolder;
import feed.ItemListProvider;
import kotlin.jvm.internal.Intrinsics;
import timewarp.scan.video.timewarpscan.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class PaletteLoader implements Callable {
    public static final PaletteLoader GROUPS = new PaletteLoader(1);
    public static final PaletteLoader COLORS = new PaletteLoader(0);
    /**
     * A value of 0 selects the colour parse. Any other value selects the quote-category branch.
     */
    public final int kind;

    public PaletteLoader(int i){
        this.kind = i;
    }
    @Override
    public final Object call(){
        ArrayList list = null;
        switch (this.kind){
            case 0:{
                Context context = AppContextHolder.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                // Color.parseColor throws IllegalArgumentException for any entry it cannot parse,
                // which aborts the whole list.
                String[] colorStrings = context.getResources().getStringArray(R.array.colors);
                Intrinsics.checkNotNullExpressionValue(colorStrings, "EditorApp.context.resour…ringArray(R.array.colors)");

                Collection colors = new ArrayList(colorStrings.length);
                for (String it : colorStrings) {
                    ColorData colorGrayItem2 = new ColorData(Color.parseColor(it));

                    colors.add(colorGrayItem2);
                }
                // A fresh list is built and returned each time, so the colour branch keeps no
                // cache.
                list = (ArrayList) colors;
            }
            break;
            default:{
                ArrayList list2 = ThemeSourceHolder.themeBuffer;
                // Quotes are fetched and grouped only while the buffer is empty.
                if (list2.isEmpty()) {

                    ItemListProvider dataSource = (ItemListProvider) ThemeSourceHolder.themeDataSource.getValue();
                    // blockingGet waits for the provider's Single and rethrows its error.
                    List list1 = (List) dataSource.getData().blockingGet();

                    Intrinsics.checkNotNullExpressionValue(list1, "data");
                    Map groups = new LinkedHashMap();
                    Iterator keyit = list1.iterator();

                    // group the quotes by category, keeping first-seen order
                    while (keyit.hasNext()) {
                        Object element = keyit.next();
                        String key = ((Quote) element).getCategory();
                        Object value = groups.get(key);
                        if (value == null) {
                            groups.put(key, value = (new ArrayList()));
                        }
                        ((List) value).add(element);
                    }
                    // Entries come out in LinkedHashMap insertion order. For example, quotes
                    // tagged A, B, A give [A: q1, q3] and [B: q2].
                    Collection categories = (new ArrayList(groups.size()));
                    for (Object entry : groups.entrySet()) {
                        Map.Entry it = (Map.Entry) entry;
                        categories.add(new QuoteCategory((String) it.getKey(), (List) it.getValue()));
                    }
                    list = (ArrayList) categories;
                    list2.addAll(list);
                }
                // The shared buffer itself is returned. If the provider gave no quotes, the buffer
                // stays empty and the next call loads again.
                list = list2;
            }
        }
        return list;
    }

}
