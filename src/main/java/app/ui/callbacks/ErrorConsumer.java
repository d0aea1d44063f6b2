/*
 * Handles a failed bitmap export by printing the throwable and posting the Idle state to the view
 * model's events, so observers see the export end without a Success.
 */
package app.ui.callbacks;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

    public final BitmapEditorViewModel presenter;

    @Override
    public final void accept(Object obj) {
        BitmapEditorViewModel viewModel = presenter;
        Throwable e = (Throwable) obj;
        e.printStackTrace();
        viewModel.getEvents().setEventValue(BitmapEditorViewModel.ExportState.Idle.INSTANCE);
    }

    public ErrorConsumer(BitmapEditorViewModel presenter) {
        this.presenter = presenter;
    }
}
