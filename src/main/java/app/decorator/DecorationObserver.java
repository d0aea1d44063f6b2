/*
 * Routes LiveData updates to one of two screens, chosen by kind. Kind 0 treats the value as an
 * image result for a decorator fragment. Any other kind treats it as a list of items for the text
 * colour editor. A successful image becomes a decoration sticker, which is handed to the shared
 * activity view model. Any other result shows a generic error toast.
 */
package app.decorator;

import androidx.lifecycle.Observer;

import app.brush2.StickerType;
import app.feature.items.ImageFeatureItem;
import app.ui.fragment.BaseEditorFragment;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;

import toast.ToastUtil;

import timewarp.scan.video.timewarpscan.R;

import ui.items.BaseItem;

import java.util.List;

public final class DecorationObserver implements Observer<Object> {

    public final int kind;
    public final BaseEditorFragment owner;

    public DecorationObserver(BaseEditorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        // The casts in each branch rely on the caller pairing kind with the matching owner and
        // value types. A mismatch fails here with a ClassCastException.
        switch (kind) {
            case 0:
                observeImageDecoration((DecoratorItemsFragment) owner,
                        (DecoratorViewModel.ImageResult) value);
                break;
            default:
                observeColors((TextColorWordFragmentEditor) owner, (List<BaseItem>) value);
                break;
        }
    }

    private void observeImageDecoration(DecoratorItemsFragment frg, DecoratorViewModel.ImageResult result) {
        if (result instanceof DecoratorViewModel.ImageResult.ImageSuccess) {
            DecoratorViewModel.ImageResult.ImageSuccess doneResult = (DecoratorViewModel.ImageResult.ImageSuccess) result;
            frg.getActivityViewModel().addProvider(new ImageFeatureItem(true, doneResult.getImagePath(), true, doneResult.getBitmap(), StickerType.DECORATION));
        } else {
            ToastUtil.show(frg.requireContext(), frg.getString(R.string.unknown_error_occurred));
        }
    }

    private void observeColors(TextColorWordFragmentEditor frg, List<BaseItem> baseItems) {
        frg.getAdapter().setItems(baseItems);
    }
}
