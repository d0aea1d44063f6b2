/*
 * Turns the DecorationItems of a DecorationsPack into PhotoItems, each tagged with a one-element
 * tier list. Positions before getFreeSize are FREE. Later positions are FREE when UnlockPolicy
 * reports the pack unlocked, and PREMIUM otherwise.
 */
package catalog;

import app.editor.Tier;
import io.reactivex.rxjava3.functions.Function;
import app.media2.ListFactory;
import app.model.DecorationItem;
import app.model.DecorationsPack;
import kotlin.jvm.internal.Intrinsics;
import ui.UnlockPolicy;
import ui.items.PhotoItem;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PathLoader implements Function<Object, Object> {
    /**
     * The pack whose free size and id decide the tier of every item.
     */
    public final DecorationsPack decorationsPack;

    @Override
    public final Object apply(Object observable) {
        Iterable photoItems = (List) observable;
        Intrinsics.checkNotNullParameter(decorationsPack, "$decorationsPack");
        Intrinsics.checkNotNullParameter(photoItems, "it");
        Tier tier = Tier.FREE;
        Collection result = new ArrayList(CollectionUtils.sizeOrDefault(photoItems, 10));
        int index = 0;
        for (Object element : photoItems) {
            // The index becomes negative only after int overflow, and then the shared overflow
            // helper is called.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            DecorationItem it = (DecorationItem) element;
            // For example, with a free size of 3 and five items in a locked pack, indices 0 to 2
            // are FREE and 3 to 4 are PREMIUM.
            List types = index < decorationsPack.getFreeSize() ? ListFactory.listOf(tier) : ListFactory.listOf(UnlockPolicy.INSTANCE.isDecoratorUnlocked(decorationsPack.getId()) ? tier : Tier.PREMIUM);
            result.add(new PhotoItem(types, it));
            index++;
        }
        List unlockedPathGroups = (List) result;
        return unlockedPathGroups;
    }

    public PathLoader(DecorationsPack decorationsPack) {
        this.decorationsPack = decorationsPack;
    }

}
