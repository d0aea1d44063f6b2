/*
 * Pushes a freshly loaded list into the owner's adapter. Before that, it moves the selection to
 * the position that countSelector computes for the same list.
 */
package app.editor.dialog;

import adapter2.ItemAdapter;

import app.functional.Consumer;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListUpdateConsumer implements Consumer {

    public final ExpandItemsDialog owner;

    public ListUpdateConsumer(ExpandItemsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        final ExpandItemsDialog owner = this.owner;
        final List list = (List) result;
        final Function1 selector = owner.countSelector;
        int intValue;
        // With no selector, or when the selector yields -1, the adapter keeps its previous
        // selected position.
        if (selector != null) {
            intValue = ((Number) selector.invoke(list)).intValue();
        } else {
            intValue = -1;
        }
        if (intValue != -1) {
            owner.getAdapter().setSelectedPosition(intValue);
        }
        owner.getAdapter().setItems(list);
    }
}
