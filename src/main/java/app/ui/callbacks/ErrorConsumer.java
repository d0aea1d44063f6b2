package app.ui.callbacks;

/**
 * Logs the error and publishes the shared Failure result, which observers show as the
 * unknown-error toast.
 */
public final class ErrorConsumer implements po.b_2 {

    public final BitmapEditorViewModel presenter;

    @Override
    public final void accept(Object obj) {
        BitmapEditorViewModel viewModel = presenter;
        Throwable e = (Throwable) obj;
        e.printStackTrace();
        viewModel.resultEvents.setEventValue(BitmapEditorViewModel.Result.Failure.instance);
    }

    public ErrorConsumer(BitmapEditorViewModel presenter) {
        this.presenter = presenter;
    }
}
