/*
 * Callable that marks frame categories as free in BackgroundFrameFragment's category list and
 * reports which position changed. With unlockAll false, it finds the category whose data id
 * matches the activity's LockData id, sets that category's unlock type to a one-element Tier.FREE
 * list, and records the unlock time in Prefs. With unlockAll true, it sets every category and
 * returns -1. The list and the LockData must already hold values, or requireNonNull throws.
 */
package app.background.frame;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;

import app.media2.ListFactory;

import app.editor.Tier;

import app.editor.observers2.LockData;

import ui.UnlockPolicy;

import ui.items.FrameCategoryItem;
import ui.items.DataCategory;

import prefs.Prefs;

import checks.NonNullChecks;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FrameUnlockTask implements Callable {
    public final BackgroundFrameFragment fragment;
    public final boolean unlockAll;

    @Override
    public final Object call() {
        BackgroundFrameFragment this$0 = this.fragment;
        boolean unlockAll = this.unlockAll;
        int page = BackgroundFrameFragment.defaultPage;
        Tier tier = Tier.FREE;
        NonNullChecks.checkParameter(this$0, "this$0");
        List<FrameCategoryItem> items = ((BackgroundFrameViewModel) this$0.getViewModel()).getListData().getValue();
        Objects.requireNonNull(items, "");
        // -1 is the result for unlock-all; the single-category path replaces it with the found
        // position.
        int index = -1;
        if (!unlockAll) {
            LockData lockData = this$0.getActivityViewModel().getLockData().getValue();
            Objects.requireNonNull(lockData, "");
            index = 0;
            Iterator<FrameCategoryItem> iterator = items.iterator();
            // Linear search for the matching id, where index counts misses: ids [a, b, c] with
            // lock id b stop at index 1, and running out of items resets index to -1.
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (NonNullChecks.areEqual(iterator.next().getCategory().getData().getId(), lockData.getId())) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                // An id absent from the list fails here instead of returning -1, so a -1 from call
                // always means unlock-all.
                throw new NullPointerException("");
            }
            DataCategory info = items.get(index).getCategory();
            List tiers = ListFactory.listOf(tier);
            Objects.requireNonNull(info);
            info.setUnlockType(tiers);
            UnlockPolicy unlockPolicy = UnlockPolicy.INSTANCE;
            String id = lockData.getId();
            NonNullChecks.checkParameter(id, "id");
            // Only this path stores a timestamp, keyed by category id; for id b the key is
            // unlock_frames_b.
            Prefs.putLong("unlock_frames_" + id, System.currentTimeMillis());
        } else {
            Iterator<FrameCategoryItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                DataCategory info = iterator.next().getCategory();
                List tiers = ListFactory.listOf(tier);
                Objects.requireNonNull(info);
                info.setUnlockType(tiers);
            }
        }
        return index;
    }

    public FrameUnlockTask(BackgroundFrameFragment fragment, boolean unlockAll) {
        this.fragment = fragment;
        this.unlockAll = unlockAll;
    }
}
