/*
 * RxJava consumer that publishes a rendered Bitmap as a Success carrying the asset's file path and
 * no gradient, which TransitionObserver kind 0 turns into an image-gradient preview.
 */
package background.gradients.ui;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;
import app.model.AssetItem;

public final class BitmapSaveConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final GradientViewModel viewModel;
    public final AssetItem data;

    public BitmapSaveConsumer(GradientViewModel gradientViewModel, AssetItem assetItem) {
        this.viewModel = gradientViewModel;
        this.data = assetItem;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        SingleEventLiveData<GradientViewModel.RenderResult> result = viewModel.renderResult;
        String path = data.getAssetFilePath();
        // The gradient is null here, so the observer takes its path branch.
        result.setValue(new GradientViewModel.RenderResult.Success(bitmap, null, path));
    }

}
