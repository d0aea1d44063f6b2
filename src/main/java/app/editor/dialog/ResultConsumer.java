/*
 * A consumer shared by two owners, where kind chooses which. Kind 0 ignores the value and passes
 * an ExpandItemsDialog's progress view and false to b_2.d. Any other kind treats the value as a
 * Throwable, prints its stack trace and posts Failure to a GradientViewModel's renderResult.
 */
package app.editor.dialog;

import background.gradients.ui.GradientViewModel;

import com.albevio.piceditor.photoeffect.view.ProgressView;

import app.functional.Consumer;

import timewarp.scan.video.timewarpscan.R;

public final class ResultConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                ExpandItemsDialog dialog = (ExpandItemsDialog) target;
                ProgressView progress = (ProgressView) dialog.findCachedViewById(R.id.progress);
                com.google.gson.internal.b_2.d(progress, false);
                break;
            default:
                GradientViewModel viewModel = (GradientViewModel) target;
                Throwable e = (Throwable) result;
                e.printStackTrace();
                // LiveData's postValue may be called from any thread, so this error path can run
                // on a background scheduler.
                viewModel.renderResult.postValue(GradientViewModel.RenderResult.Failure.INSTANCE);
                break;
        }
    }
}
