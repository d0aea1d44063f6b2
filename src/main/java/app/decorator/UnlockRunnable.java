/*
 * Action that marks every photo item in the decorator adapter as free. For a paid pack, it also
 * records the unlock time in preferences under a key built from the pack id.
 */
package app.decorator;

import app.editor.Tier;
import app.editor.observers2.LockData;
import app.media2.ListFactory;

import prefs.Prefs;

import ui.items.BaseItem;
import ui.items.PhotoItem;

import java.util.Objects;

public final class UnlockRunnable implements io.reactivex.rxjava3.functions.Action {

    public final boolean isFree;
    public final LockData lockData;
    public final DecoratorItemsFragment owner;

    public UnlockRunnable(boolean isFree,
                          LockData lockData,
                          DecoratorItemsFragment owner) {
        this.isFree = isFree;
        this.lockData = lockData;
        this.owner = owner;
    }

    @Override
    public void run() {
        // For a paid pack whose id differs from the fragment's transition data id, the action
        // stops with an exception before any item changes. Free packs skip this check.
        if (!isFree && !Objects.equals(lockData.getId(), owner.getTransitionData() != null ? owner.getTransitionData().getId() : null)) {
            throw new NullPointerException();
        }
        for (BaseItem i: owner.getAdapter().getItemList()) {
            if (!(i instanceof PhotoItem)) continue;

            PhotoItem item = (PhotoItem) i;
            item.setDecorations(ListFactory.of(Tier.FREE));
        }

        // This is reached for a paid pack only when the ids match, so the timestamp is stored
        // under that pack's key.
        if (!isFree && Objects.equals(lockData.getId(), owner.getTransitionData() != null ? owner.getTransitionData().getId() : null)) {
            // remembers when this decoration pack was unlocked
            Prefs.putLong("unlock_decorators_" + lockData.getId(), System.currentTimeMillis());
        }
    }
}
