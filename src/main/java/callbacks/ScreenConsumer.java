/*
 * RxJava consumer that branches on kind. Kind 0 writes a fresh value to a FileCache's store and
 * records the refresh time in preferences. Kind 1 marks undo/redo as available. Any other kind
 * sets a fonts view model's loading flag to true.
 */
package callbacks;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import app.base2.BaseViewModelFragment;
import app.fonts.ui.FontsViewModel;
import app.editor.callbacks.AlnoZaViewModel;
import prefs.Prefs;

public final class ScreenConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final Object owner;
    public final int kind;
    public ScreenConsumer(Object owner, int kind){this.kind = kind; this.owner = owner;}

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                CachedResource result = (CachedResource) this.owner;
                // Kind 0 needs an owner that is both a CachedResource and a FileCache.
                FileCache loader = (FileCache) result;
                // store the fresh value locally and remember when it was cached
                loader.getFileStore().write(new WriteJsonFunction(obj, loader));
                // Stored as current epoch milliseconds, under the key the resource supplies, after
                // the write call.
                Prefs.putLong(result.getPrefLastRefreshTime(), System.currentTimeMillis());
                return;
            }
            case 1: {
                AlnoZaViewModel viewModel = (AlnoZaViewModel) this.owner;
                // The emitted value is ignored here and in the default branch.
                viewModel.getUndoRedoAvailable().setValue(Boolean.TRUE);
                return;
            }
            default: {
                // The default branch casts the owner to TextFontsFragmentEditor and its view model
                // to FontsViewModel.
                BaseViewModelFragment fragment = (TextFontsFragmentEditor) this.owner;
                ((FontsViewModel) fragment.getViewModel()).getLoadingFlag().setValue(Boolean.TRUE);
                return;
            }
        }
    }
}
