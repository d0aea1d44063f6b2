/*
 * Maps a List of FontItem values into a new list of the same order and length. Each item is run
 * through the PremiumItemMapper taken from the owner's lazy helper.
 */
package app.editor.dialog;

import collections.CollectionUtils;

import app.functional.Function;

import java.util.ArrayList;
import java.util.List;

import app.mapping.PremiumItemMapper;

import app.model.FontResponse;

public final class ItemMapper implements Function {

    public final ExpandItemsDialog owner;

    public ItemMapper(ExpandItemsDialog owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object result) {
        final ExpandItemsDialog owner = this.owner;
        final Iterable iterable = (List) result;
        final List list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (FontResponse.FontItem item : (Iterable<FontResponse.FontItem>) iterable) {
            // The lazy value is read once per item, so an empty input returns an empty list
            // without touching the helper.
            list.add(((PremiumItemMapper) owner.getSearchHelperLazy().getValue()).map(item));
        }
        return list;
    }
}
