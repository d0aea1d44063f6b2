/*
 * Observer that replaces the decorator fragment's adapter contents with each new list of items it
 * receives.
 */
package app.decorator;

import androidx.lifecycle.Observer;

import ui.items.BaseItem;

import java.util.List;

public final class WordListObserver implements Observer<List<BaseItem>> {

    public final DecoratorItemsFragment owner;

    public WordListObserver(DecoratorItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List<BaseItem> list) {
        owner.getAdapter().setItems(list);
    }
}
