/*
 * Callable that returns the saved StateWrapper after bringing the stored state to version 1. It
 * uses a version number kept in Prefs and the text of the store's state file, and throws when the
 * file yields no wrapper.
 */
package app.storage;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.editor.state.StateWrapper;

import prefs.Prefs;

public final class SavedStateLoader implements Callable {
    public static final SavedStateLoader instance = new SavedStateLoader();

    @Override
    public final Object call() throws Exception {
        EditStateStore store = EditStateStore.INSTANCE;
        String string = Prefs.getString("saveStateVersion", String.valueOf(-1));
        // A missing or non-numeric version string becomes -1, the same as never having saved; for
        // example "abc" gives -1.
        Integer parsed = string == null ? null : kotlin.text.StringsKt.toIntOrNull(string);
        int version = parsed != null ? parsed : -1;
        String data = StateSerializer.INSTANCE.readFileText(store.getStateFile());

        // Nothing stored yet: just record the current version; otherwise migrate unless already at version 1
        if (version == -1 && data.length() == 0) {
            Prefs.putInt("saveStateVersion", 1);
        } else if (version != 1) {
            if (version == -1) {
                version = 1;
            }
            Intrinsics.checkNotNullParameter(data, "data");
            Callable normalizer = new JsonNormalizer(data, version);
            // blockingGet runs the normalizer on the calling thread and rethrows its parse errors,
            // so a corrupt file fails here before the stored version is updated.
            store.saveState((StateWrapper) io.reactivex.rxjava3.core.Single.fromCallable(normalizer).blockingGet());
            Prefs.putInt("saveStateVersion", 1);
        }

        StateWrapper item = StateSerializer.INSTANCE.loadWrapper(store.getStateFile());

        if (item == null) throw new Exception("No data to restore !!!");

        return item;
    }
}
