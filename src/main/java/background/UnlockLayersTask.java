/*
 * Unlocks background layer items for the free tier and reports which position changed. call()
 * reads the item list from the fragment's LayerViewModel. In single mode it finds the item whose
 * id matches the activity's current LockData, sets its unlock types to FREE, records the unlock
 * time in Prefs and returns that item's index. In all mode it sets FREE on every item and returns
 * -1. Both the item list and the LockData must already be loaded, or call() throws.
 */
package background;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;

import app.media2.ListFactory;

import app.editor.Tier;

import ui.items.LayerGroupItem;

import app.editor.observers2.LockData;

import ui.UnlockPolicy;

import prefs.Prefs;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

public final class UnlockLayersTask implements Callable {
    public final BackgroundLayerFragment fragment;
    public final boolean allLayers;

    @Override
    public final Object call() {
        Object obj;

        BackgroundLayerFragment backgroundLayerFragment = fragment;
        boolean unlockAll = allLayers;


        Tier tier = Tier.FREE;

        NonNullChecks.checkNotNullParameter(backgroundLayerFragment, "this$0");
        LayerViewModel layerViewModel = (LayerViewModel) backgroundLayerFragment.getViewModel();
        List<LayerGroupItem> layerItems = layerViewModel.getItems().getValue();
        Objects.requireNonNull(layerItems, "");

        List<LayerGroupItem> list = layerItems;
        if (!unlockAll) {
            LockData lockData = backgroundLayerFragment.getActivityViewModel().getLockData().getValue();
            Objects.requireNonNull(lockData, "");

            List<LayerGroupItem> list2 = list;
            Iterator<LayerGroupItem> it = list2.iterator();
            int i2 = 0;
            // A linear search yields the first item with a matching id, or -1 when none matches;
            // for example, ids [a, b, c] with lock id b give index 1.
            while (true) {
                if (!it.hasNext()) {
                    i2 = -1;
                    break;
                }
                if (NonNullChecks.areEqual(it.next().getId(), lockData.getId())) {
                    break;
                }
                i2++;
            }

            // The lock id must be in the list; a missing id throws here rather than unlocking
            // nothing.
            if (i2 == -1) {
                throw new NullPointerException("");
            }
            LayerGroupItem layerGroupItem = list2.get(i2);
            // Each unlocked item gets its own fresh one-element list that holds only the FREE
            // tier.
            List unlockTypes = ListFactory.singletonList(tier);
            Objects.requireNonNull(layerGroupItem);
            layerGroupItem.setUnlockTypes(unlockTypes);
            UnlockPolicy unlockPolicy = UnlockPolicy.INSTANCE;
            NonNullChecks.checkNotNullParameter(lockData.getId(), "id");
            // The key is built per layer id, so id b gives unlock_layers_b, and it stores the
            // current epoch time in milliseconds.
            Prefs.putLong("unlock_layers_" + lockData.getId(), System.currentTimeMillis());
            obj = i2;
        } else {
            Iterator<LayerGroupItem> it2 = list.iterator();
            while (it2.hasNext()) {
                LayerGroupItem item = it2.next();
                List unlockTypes2 = ListFactory.singletonList(tier);
                Objects.requireNonNull(item);
                item.setUnlockTypes(unlockTypes2);
            }
            // This branch returns -1, which can never be a real index, and writes no Prefs
            // timestamp.
            obj = -1;
        }
        return obj;
    }

    public UnlockLayersTask(BackgroundLayerFragment backgroundLayerFragment, boolean unlockAll) {
        this.fragment = backgroundLayerFragment;
        this.allLayers = unlockAll;
    }
}
