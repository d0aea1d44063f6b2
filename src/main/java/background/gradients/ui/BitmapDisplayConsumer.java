/*
 * RxJava consumer that publishes a rendered Bitmap as a Success carrying the ColorGradient and no
 * path; TransitionObserver kind 0 turns this into a colors-gradient preview.
 */
package background.gradients.ui;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;
import app.model.ColorGradient;

public final class BitmapDisplayConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final GradientViewModel viewModel;
    public final ColorGradient data;

    public BitmapDisplayConsumer(GradientViewModel gradientViewModel, ColorGradient colorGradient) {
        this.viewModel = gradientViewModel;
        this.data = colorGradient;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException if anything other than a Bitmap is emitted.
        Bitmap bitmap = (Bitmap) obj;
        SingleEventLiveData<GradientViewModel.RenderResult> result = viewModel.renderResult;
        result.setValue(new GradientViewModel.RenderResult.Success(bitmap, data, null));
    }

}
