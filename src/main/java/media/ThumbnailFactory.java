/*
 * Builds one LayerGroupItem from an id, title, preview url and optional pack, attaching an
 * unmodifiable list of tiers.
 */
package media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.editor.Tier;
import app.model.LayerPack;
import ui.UnlockPolicy;
import ui.items.LayerGroupItem;

/**
 * Makes the layer screen's group tiles (DefaultLayersLoader, ThumbnailMapper): id, title and preview
 * picture, locked by the pack's unlock type (each tier whose key it names, as the sticker packs read
 * theirs) unless the pack was unlocked lately; the built-in colours entry (no pack) is free.
 */
public final class ThumbnailFactory {
    public LayerGroupItem create(String id, String title, String previewUrl, LayerPack pack) {
        List<Tier> tiers = new ArrayList<>();
        // A null pack, or an id the unlock policy reports as unlocked, yields exactly [FREE]
        // without reading any unlock type.
        if (pack == null || UnlockPolicy.INSTANCE.isLayerUnlocked(id)) {
            tiers.add(Tier.FREE);
        } else {
            // Tiers are kept in Tier.values() order. When no tier's key is contained, the list is
            // empty.
            for (Tier tier : Tier.values()) {
                if (pack.getUnlockType().contains(tier.getKey())) {
                    tiers.add(tier);
                }
            }
        }
        return new LayerGroupItem(id, title, previewUrl, Collections.unmodifiableList(tiers));
    }
}
