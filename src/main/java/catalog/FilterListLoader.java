/*
 * Builds the adapter list for the filter picker: a NoFilterItem first, then items for the chosen
 * FilterType. Ordinal 0 maps the default filter effects through BackgroundItemMapper with
 * backgroundImage. Ordinal 1 maps ColorItemsLoader's result through BackgroundTileMapper. Each
 * Single is built with fromCallable and awaited with blockingGet, so the load runs synchronously
 * on the thread that invokes call.
 */
package catalog;

import app.editor.FilterType;

import ui.items.NoFilterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;


import io.reactivex.rxjava3.core.Single;

public final class FilterListLoader implements Callable<List<Object>> {

    public final FilterType type;

    public final String backgroundImage;

    public FilterListLoader(FilterType type, String backgroundImage) {
        this.type = type;
        this.backgroundImage = backgroundImage;
    }

    @Override
    public List<Object> call() {
        final FilterType type = this.type;
        final String backgroundImage = this.backgroundImage;

        final List<Object> adapterItems = new ArrayList<>();
        adapterItems.add(new NoFilterItem());
        // the first constant loads the preset filters, the second the glitch filters
        switch (type.ordinal()) {
            case 0:
                Object filterItems = Single.fromCallable(DefaultFilterLoader.INSTANCE)
                        .map(new BackgroundItemMapper(backgroundImage)::apply)
                        .blockingGet();
                // An error in either loader is rethrown out of call by blockingGet.
                adapterItems.addAll((Collection) filterItems);
                break;
            case 1:
                Object gpuItems = Single.fromCallable(ColorItemsLoader.INSTANCE)
                        .map(new BackgroundTileMapper(backgroundImage)::apply)
                        .blockingGet();
                adapterItems.addAll((Collection) gpuItems);
                break;
        }
        // For any ordinal other than 0 or 1, the list holds only the NoFilterItem.
        return adapterItems;
    }
}
