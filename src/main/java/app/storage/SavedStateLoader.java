package app.storage;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import model.CrimeModel;

import prefs.PreferenceStore;

import sq.l;

/**
 * Loads saved state, first bringing stored data up to version 1; a missing or unparsable stored
 * version counts as -1.
 */
public final class SavedStateLoader implements Callable {
    public static final SavedStateLoader instance = new SavedStateLoader();

    @Override
    public final Object call() throws Exception {
        SaveStateStore store = SaveStateStore.INSTANCE;
        String string = PreferenceStore.getPreferences().getString("saveStateVersion", String.valueOf(-1));
        Integer parsed = string == null ? null : l.t(string);
        int version = parsed != null ? parsed : -1;
        SaveStateCodec codec = SaveStateCodec.INSTANCE;
        String data = SaveStateCodec.readRaw(store.source());

        // Nothing stored yet: just record the current version; otherwise migrate unless already at version 1
        if (version == -1 && data.length() == 0) {
            PreferenceStore.putInt("saveStateVersion", 1);
        } else if (version != 1) {
            if (version == -1) {
                version = 1;
            }
            Intrinsics.checkNotNullParameter(data, "data");
            Callable normalizer = new JsonNormalizer(data, version);
            // The normalized model is written back before the version is set, so a failed
            // migration leaves the old version to retry.
            store.save((CrimeModel) new yo.i_2<>(normalizer).f());
            PreferenceStore.putInt("saveStateVersion", 1);
        }

        CrimeModel item = SaveStateCodec.readState(store.source());

        // Reached when nothing restorable exists, including the fresh-install path above.
        if (item == null) throw new Exception("No data to restore !!!");

        return item;
    }
}
