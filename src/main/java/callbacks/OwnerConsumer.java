/*
 * RxJava consumer that branches on kind. Kind 0 stores the value in a ValueHolder. Kind 1 posts a
 * list to a frame view model. Any other kind prints a Throwable and sets the history result to
 * CancelledResult.
 */
package callbacks;

import java.util.List;

import app.background.frame.BackgroundFrameViewModel;
import app.editor.callbacks.AlnoZaViewModel;
import holders.ValueHolder;

public final class OwnerConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed at construction. The owner must match the type cast in the chosen branch, or accept
     * throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public OwnerConsumer(Object owner, int kind){this.kind = kind; this.owner = owner;}

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ValueHolder holder = (ValueHolder) this.owner;
                // Overwrites any earlier value; no type check is made.
                holder.value = obj;
                return;
            }
            case 1: {
                BackgroundFrameViewModel viewModel = (BackgroundFrameViewModel) this.owner;
                List list = (List) obj;
                viewModel.getListData().postValue(list);
                return;
            }
            default: {
                AlnoZaViewModel viewModel = (AlnoZaViewModel) this.owner;
                // The default branch assumes the emitted value is a Throwable.
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                viewModel.getHistoryResult().setValue(AlnoZaViewModel.AlnoZaResult.CancelledResult.INSTANCE);
                return;
            }
        }
    }
}
