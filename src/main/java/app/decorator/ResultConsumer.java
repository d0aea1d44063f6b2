/*
 * Receives RxJava results and writes them into the LiveData of one of three view models, picked by
 * kind. Kind 0 is the decorator list, kind 1 is the shadow list, and any other kind is a word
 * background. Writes use setValue, so the consumer must run on the main thread.
 */
package app.decorator;

import app.base2.BaseViewModel;
import app.brush2.Background;

import ji.common.ui.StateNetworkView;

import shadow.ShadowViewModel;

import app.editor.textcolor.PageViewModel;

import java.util.List;

public final class ResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

    public final int kind;
    public final BaseViewModel target;

    public ResultConsumer(BaseViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                consumeItems((DecoratorViewModel) target, (List) value);
                break;
            case 1:
                consumeItems((ShadowViewModel) target, (List) value);
                break;
            default:
                consumeItems((PageViewModel) target, (Background.WordBackground) value);
                break;
        }
    }

    private void consumeItems(ShadowViewModel viewModel, List items) {
        viewModel.getItems().setValue(items);
    }

    /**
     * Sets the network state to SUCCESS only after the items are set, so observers of that state
     * see the list already filled.
     */
    private void consumeItems(DecoratorViewModel viewModel, List result) {
        viewModel.getItems().setValue(result);
        viewModel.getNetworkState().setValue(StateNetworkView.State.SUCCESS);
    }

    private void consumeItems(PageViewModel viewModel, Background.WordBackground result) {
        viewModel.getWordState().setValue(result);
    }
}
