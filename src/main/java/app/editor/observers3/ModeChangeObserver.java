/*
 * Observer shared by two fragments and chosen by kind. Kind 0 forwards a Boolean show flag from
 * the editor feature fragment to the activity view model's loading background. Any other kind
 * applies an observed colour palette to the selected layer of the palette-creation fragment, and
 * only when that layer is a text sticker.
 */
package app.editor.observers3;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;
import app.brush2.Background;
import app.editor.observers2.EditorViewModel;
import app.model.ColorPalette;
import app.sticker3.TextSticker;
import app.ui.fragment.BaseEditorFragment;
import app.ui.fragment.BaseToolFragment;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ModeChangeObserver
implements Observer<Object> {
    /**
     * 0 expects an EditorFeatureFragment owner with Boolean values; other values expect a
     * CreateColorPaletteFragment owner with ColorPalette values. A mismatch makes the casts throw.
     */
    public final int kind;
    public final BaseViewModelFragment owner;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                BaseToolFragment fragment = (EditorFeatureFragment) this.owner;
                Boolean show = (Boolean) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditorViewModel viewModel = fragment.getActivityViewModel();
                // A null Boolean fails this check and never reaches setLoadingBackground.
                Intrinsics.checkNotNullExpressionValue(show, "show");
                viewModel.setLoadingBackground(show);
                return;
            }
            default: {
                BaseEditorFragment fragment = (CreateColorPaletteFragment) this.owner;
                ColorPalette colorPalette = (ColorPalette) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object selectedLayer = fragment.getActivityViewModel().getSelectedSticker().getValue();
                // No selection, or a layer that is not a TextSticker, leaves everything untouched
                // and emits no history reset.
                TextSticker textSticker = selectedLayer instanceof TextSticker ? (TextSticker) selectedLayer : null;
                if (textSticker != null) {
                    // The palette's colours become a palette background used as the text colour,
                    // replacing the sticker's previous text colour.
                    textSticker.setTextColor(new Background.PaletteBackground(colorPalette.getColors()));
                    fragment.getActivityViewModel().emitHistoryReset();
                }
                return;
            }
        }
    }

    public ModeChangeObserver(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.owner = baseViewModelFragment;
    }
}
