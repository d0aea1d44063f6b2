/*
 * LiveData observer shared by four screens, with kind choosing the branch. Kind 0 turns a
 * GradientViewModel render result into a background preview event or an error toast. Kind 1 hides
 * the decorator fragment's cloud, kind 2 resyncs NeonFragment's selection, and any other kind
 * copies a TextSticker's corner roundness into the round-corner editor's view model. The target
 * must be the fragment type its kind expects, since every cast is unchecked.
 */
package background.gradients.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.round_corner.TextBackgroundRoundCornerFragmentEditor;

import app.background.BackgroundViewModel;
import app.background.ElriTecEffect;
import app.base2.BaseViewModelFragment;
import app.brush2.StateTextBackground;
import app.decorator.DecoratorItemsFragment;
import app.model.ColorGradient;
import app.sticker3.TextSticker;
import textcorner.RoundCornerViewModel;
import events.UiEvent;
import toast.ToastUtil;

import timewarp.scan.video.timewarpscan.R;

public final class TransitionObserver implements Observer<Object> {

    public final int kind;
    public final BaseViewModelFragment target;

    public TransitionObserver(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.target = baseViewModelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ElriTecGradientsFragment fragment = (ElriTecGradientsFragment) this.target;
                GradientViewModel.RenderResult result = (GradientViewModel.RenderResult) obj;
                // A Success carries either a gradient, from BitmapDisplayConsumer, or an asset
                // path, from BitmapSaveConsumer; the gradient is checked first, and a Success with
                // neither posts nothing.
                if (result instanceof GradientViewModel.RenderResult.Success) {
                    GradientViewModel.RenderResult.Success success = (GradientViewModel.RenderResult.Success) result;
                    ColorGradient gradient = success.getDataGradient();
                    if (gradient != null) {
                        ElriTecEffect.GradientColorsEffect effect = new ElriTecEffect.GradientColorsEffect(success.getBitmap(), gradient);
                        BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                        BackgroundViewModel.BackgroundEvent.BackgroundPreview event = new BackgroundViewModel.BackgroundEvent.BackgroundPreview(effect);
                        backgroundViewModel.getBackgroundEvents().setValue(event);
                    } else {
                        String path = success.getImageGradient();
                        if (path != null) {
                            ElriTecEffect.GradientImageEffect effect = new ElriTecEffect.GradientImageEffect(success.getBitmap(), path);
                            BackgroundViewModel backgroundViewModel = fragment.getBackgroundViewModel();
                            BackgroundViewModel.BackgroundEvent.BackgroundPreview event = new BackgroundViewModel.BackgroundEvent.BackgroundPreview(effect);
                            backgroundViewModel.getBackgroundEvents().setValue(event);
                        }
                    }
                } else {
                    // Any result that is not a Success, such as the Failure posted by
                    // ErrorConsumer, shows the unknown-error toast.
                    Context context = fragment.requireContext();
                    String string = fragment.getString(R.string.unknown_error_occurred);
                    ToastUtil.show(context, string);
                }
                return;
            }
            // The emitted value is ignored; every change hides the cloud.
            case 1:
                ((DecoratorItemsFragment) this.target).setCloudVisible(false);
                return;
            // Likewise ignores the value and only resyncs the selection.
            case 2:
                ((NeonFragment) this.target).syncSelectionWithEffect();
                return;
            default: {
                BaseViewModelFragment editor = (TextBackgroundRoundCornerFragmentEditor) this.target;
                UiEvent event = (UiEvent) obj;
                // Other UiEvents leave the radius alone.
                if (event instanceof TextSticker) {
                    // The percentage is rounded to the nearest int with halves going up, so 12.5
                    // becomes radius 13 and 12.4 becomes 12; NaN would make roundToInt throw.
                    StateTextBackground background = ((TextSticker) event).getState().getStateBackground();
                    ((RoundCornerViewModel) editor.getViewModel())
                            .setRadius(kotlin.math.MathKt.roundToInt(background.getRoundCornerPercent()));
                }
                return;
            }
        }
    }

}
