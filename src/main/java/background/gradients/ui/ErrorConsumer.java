/*
 * RxJava error consumer that prints the Throwable and posts the Failure singleton, which
 * TransitionObserver kind 0 answers with an error toast.
 */
package background.gradients.ui;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final GradientViewModel viewModel;

    public ErrorConsumer(GradientViewModel gradientViewModel) {
        this.viewModel = gradientViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        error.printStackTrace();
        viewModel.renderResult.setValue(GradientViewModel.RenderResult.Failure.INSTANCE);
    }

}
