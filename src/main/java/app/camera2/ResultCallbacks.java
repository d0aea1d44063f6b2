/*
 * Groups unrelated callbacks in one class. apply maps any input to true, run logs a successful
 * impression-store write, and accept fills TextureSourceHolder.itemsByPack with sticker items
 * built from a list of packs. stageName turns a stage number into its label. The three shared
 * instances behave identically.
 */
package app.camera2;

import java.util.ArrayList;
import java.util.List;

import app.model.StickerItem;
import app.model.StickerPack;
import catalog.TextureSourceHolder;
import collections.CollectionUtils;
import app.functional.Function;
import logging.LogHelper;
import checks.NonNullChecks;
import app.functional.Action;
import app.functional.Consumer;

public final class ResultCallbacks implements Function, Action, Consumer {

    public static final ResultCallbacks INSTANCE_A = new ResultCallbacks();
    public static final ResultCallbacks INSTANCE_B = new ResultCallbacks();
    public static final ResultCallbacks INSTANCE_C = new ResultCallbacks();

    @Override
    public Object apply(final Object var) {
        // The input is ignored, even when it is null.
        return Boolean.TRUE;
    }

    @Override
    public void run() {
        LogHelper.debug("Impression store write success");
    }

    @Override
    public void accept(final Object var) {
        Iterable packs = (List) var;
        NonNullChecks.checkExpression(packs, "list");
        for (StickerPack pack : (Iterable<StickerPack>) packs) {
            Iterable paths = pack.getPaths();
            // Capacity comes from CollectionUtils.sizeOrDefault with 10 as the fallback; it only
            // presizes the list.
            ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(paths, 10));
            for (String path : (Iterable<String>) paths) {
                // Each path becomes one StickerItem, with the path as the first and third argument
                // and the pack name as the second.
                items.add(new StickerItem(path, pack.getName(), path));
            }
            TextureSourceHolder.itemsByPack.put(pack.getId(), items);
        }
    }

    /**
     * Maps 1 to INITIALIZE, 2 to RESOURCE_CACHE, 3 to DATA_CACHE, 4 to SOURCE, 5 to ENCODE and 6
     * to FINISHED.
     */
    public static String stageName(final int stage) {
        String value;
        if (stage != 1) {
            if (stage != 2) {
                if (stage != 3) {
                    if (stage != 4) {
                        if (stage != 5) {
                            if (stage != 6) {
                                // Any other stage, such as 0 or 7, yields the four-letter string
                                // "null" and not a null reference.
                                value = "null";
                            } else {
                                value = "FINISHED";
                            }
                        } else {
                            value = "ENCODE";
                        }
                    } else {
                        value = "SOURCE";
                    }
                } else {
                    value = "DATA_CACHE";
                }
            } else {
                value = "RESOURCE_CACHE";
            }
        } else {
            value = "INITIALIZE";
        }
        return value;
    }
}
