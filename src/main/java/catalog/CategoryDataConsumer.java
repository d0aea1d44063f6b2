/*
 * Holds two shared consumers picked by $id. Id 0 stores each decoration pack's items in
 * CategoryRepository.categoryCache, and id 1 prints a received throwable's stack trace.
 * DecorationListLoader hooks the first one onto its fetch, so the cache fills as a side effect of
 * a successful load.
 */
package catalog;

import checks.NonNullChecks;
import collections.CollectionUtils;
import app.functional.Consumer;
import app.model.DecorationItem;
import app.model.DecorationsPack;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDataConsumer implements Consumer {
    /**
     * Id 0: accept expects a List of DecorationsPack.
     */
    public static final CategoryDataConsumer categoryInstance = new CategoryDataConsumer(0);
    /**
     * Id 1: accept expects a Throwable; any id other than 0 takes this path.
     */
    public static final CategoryDataConsumer errorInstance = new CategoryDataConsumer(1);
    public final int $id;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0:
                Iterable<DecorationsPack> packList = (List) obj;

                CategoryRepository repository = CategoryRepository.INSTANCE;
                NonNullChecks.checkNotNullExpressionValue(packList, "list");

                // Caches each pack's decorations under the pack id
                for (DecorationsPack pack: packList) {
                    Iterable<String> dataList = pack.getData();

                    // Each data string becomes one DecorationItem, passed as both its first and
                    // third argument, with the pack path between them.
                    List<DecorationItem> gradientList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(dataList, 10));
                    for (String data: dataList) {
                        gradientList.add(new DecorationItem(data, pack.getPath(), data));
                    }
                    // put replaces any list already stored under the same pack id, so when ids
                    // repeat, the last pack in the list wins.
                    CategoryRepository.categoryCache.put(pack.getId(), gradientList);
                }
                return;

            default:
                Throwable throwable = (Throwable) obj;
                // Only prints the stack trace; nothing is rethrown or stored.
                throwable.printStackTrace();
        }
    }

    public CategoryDataConsumer(int i) {
        this.$id = i;
    }
}
