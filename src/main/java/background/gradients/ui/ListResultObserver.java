/*
 * LiveData observer shared by three editor screens, with kind choosing the branch. Kind 0 loads
 * gradient items into ElriTecGradientsFragment's adapter and selects the one matching the current
 * background effect. Kind 1 loads NeonFragment's adapter and resyncs its selection. Any other kind
 * turns a TextSticker's background padding into two seek bar progress values for the padding
 * editor's view model. Every cast is unchecked, so the kind must match the fragment type and the
 * emitted value.
 */
package background.gradients.ui;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import seekbar.SeekBarRangeKt;
import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.padding.TextBackgroundPaddingFragmentEditor;

import adapter2.ItemAdapter;
import app.background.ElriTecEffect;
import app.base2.BaseViewModelFragment;
import app.brush2.StateTextBackground;
import app.decorator.state.ValuePairViewModel;
import app.sticker3.TextSticker;
import events.UiEvent;
import ui.items.BaseItem;
import ui.items.GradientColorItem2;
import ui.items.GradientImageItem2;

import java.util.List;

public final class ListResultObserver implements Observer {

    public final int kind;
    public final BaseViewModelFragment target;

    public ListResultObserver(BaseViewModelFragment obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ElriTecGradientsFragment fragment = (ElriTecGradientsFragment) target;
                List list = (List) obj;
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                adapter.setItems(list);
                // The selection search reads the view model's current items rather than the
                // emitted list; if that LiveData holds null, no selection is made.
                List<BaseItem> items = ((GradientViewModel) fragment.viewModel()).getItems().getValue();
                if (items != null) {
                    ElriTecEffect effect = fragment.backgroundViewModel().backgroundState.getValue();
                    // select the item matching the current effect, or -1 when none matches
                    int position = -1;
                    // Color gradients are matched by key string and image gradients by asset file
                    // path, compared null-safely with Intrinsics.areEqual, and the first match
                    // wins; for items [image, color with key k] and a colors effect with key k,
                    // position becomes 1.
                    if (effect instanceof ElriTecEffect.GradientColorsEffect) {
                        int index = 0;
                        for (BaseItem item : items) {
                            if (item instanceof GradientColorItem2
                                    && Intrinsics.areEqual(((GradientColorItem2) item).getGradientColorData().getKeyString(),
                                    ((ElriTecEffect.GradientColorsEffect) effect).getGradientColors().getKeyString())) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    } else if (effect instanceof ElriTecEffect.GradientImageEffect) {
                        int index = 0;
                        for (BaseItem item : items) {
                            if (item instanceof GradientImageItem2
                                    && Intrinsics.areEqual(((GradientImageItem2) item).getImageData().getAssetFilePath(),
                                    ((ElriTecEffect.GradientImageEffect) effect).getGradientPath())) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    } else {
                        // Any other effect, including null, returns without touching the
                        // selection.
                        return;
                    }
                    // Receives -1 when the effect's type matched but no item did.
                    fragment.selectGradient(position);
                }
                return;
            }
            case 1: {
                NeonFragment fragment = (NeonFragment) target;
                List list = (List) obj;
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                adapter.setItems(list);
                fragment.syncSelectionWithEffect();
                return;
            }
            default: {
                BaseViewModelFragment editor = (TextBackgroundPaddingFragmentEditor) target;
                UiEvent event = (UiEvent) obj;
                // Any other UiEvent leaves the view model unchanged.
                if (event instanceof TextSticker) {
                    StateTextBackground background = ((TextSticker) event).getState().getStateBackground();
                    float horizontal = background.getHorizontalPadding();
                    float vertical = background.getVerticalPadding();
                    // The editor's view model must be a ValuePairViewModel, otherwise this cast
                    // throws.
                    ValuePairViewModel viewModel = (ValuePairViewModel) editor.getViewModel();
                    float maxPadding = TextBackgroundPaddingFragmentEditor.Companion.getDefaultPaddingPx();
                    // Both paddings are mapped onto the range from 0 to the default padding in
                    // pixels, then rounded to the nearest int with halves going up; a NaN progress
                    // would make roundToInt throw.
                    int first = MathKt.roundToInt(SeekBarRangeKt.valueToProgress(horizontal, 0.0F, maxPadding));
                    int second = MathKt.roundToInt(SeekBarRangeKt.valueToProgress(vertical, 0.0F, maxPadding));
                    // The first value carries the horizontal padding and the second the vertical.
                    viewModel.getFirstValue().setValue(first);
                    viewModel.getSecondValue().setValue(second);
                }
                return;
            }
        }
    }

}
