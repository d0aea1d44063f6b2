/*
 * Click handler that starts saving the preview through the fragment's view model. It wraps
 * SavePreviewCoroutineKt.savePreview in a suspend block, turns that into a result flow on the IO
 * dispatcher, and has the fragment observe the flow with ErrorDialogCallback and
 * UriSelectedHandler as the two result callbacks.
 */
package app.preview;

import android.view.View;

import app.common.flow.FlowExtensionsKt;

import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment;
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel;

public final class PreviewSubmitClickListener implements View.OnClickListener {
    public final PreviewFragment this$0;

    public PreviewSubmitClickListener(PreviewFragment previewFragment) {
        this.this$0 = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment this$0 = this.this$0;
        PreviewViewModel viewModel = this$0.getViewModel();
        // The lambda receives the coroutine continuation, so savePreview runs as a suspend call
        // inside the flow.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super app.common.flow.ApiResult<? extends android.net.Uri>>, Object> block = continuation -> SavePreviewCoroutineKt.savePreview(viewModel, continuation);
        this$0.observeResult(FlowExtensionsKt.resultFlow(viewModel, kotlinx.coroutines.Dispatchers.getIO(), block), new ErrorDialogCallback(this$0), new UriSelectedHandler(this$0));
    }
}
