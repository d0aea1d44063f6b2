/*
 * RxJava action that sets every sticker item in the owner's sticker data to the single FREE tier.
 * When requiresCheck is false, it first requires the lock id to equal the selected pack's id. It
 * then records the unlock time under a key built from that id.
 */
package stickers;

import java.util.List;
import java.util.Objects;

import app.editor.Tier;
import ui.items.StickerItem;
import app.editor.observers2.LockData;
import app.model.StickerPack;
import prefs.Prefs;

public final class StickerUnlockTask implements io.reactivex.rxjava3.functions.Action {
    public final boolean requiresCheck;
    public final LockData lockData;
    public final NetworkItem owner;
    public StickerUnlockTask(boolean requiresCheck, LockData lockData, NetworkItem owner){this.requiresCheck = requiresCheck; this.lockData = lockData; this.owner = owner;}

@Override
    public final void run() {
        boolean requiresCheck = this.requiresCheck; LockData lockData = this.lockData; NetworkItem owner = this.owner;
        // With requiresCheck true, neither the pack match nor the timestamp applies.
        if (!requiresCheck) {
            String id = lockData.getId();
            StickerPack pack = owner.getSelectedPack();
            if (!Objects.equals(id, pack != null ? pack.getId() : null)) {
                // throw null raises a NullPointerException. A mismatched or missing pack therefore
                // fails the action before any sticker changes.
                throw null;
            }
        }
        // make every sticker free
        for (StickerItem item : owner.getStickerData().items) {
            // A new immutable one-element list for each item.
            List tiers = java.util.Collections.singletonList(Tier.FREE);
            item.setStickers(tiers);
        }
        if (!requiresCheck) {
            String id = lockData.getId();
            StickerPack pack = owner.getSelectedPack();
            // Any mismatch has already thrown above, so this check passes whenever the pack was
            // not changed during the loop.
            if (Objects.equals(id, pack != null ? pack.getId() : null)) {
                // remember when this pack was unlocked
                Prefs.putLong("unlock_stickers_" + lockData.getId(), System.currentTimeMillis());
            }
        }
    }
}
