package app.editor.callbacks;

import app.base2.SingleEventLiveData;

import lq.i_2;

/**
 * Wraps each history state in a success result and emits it once through the single-event live
 * data.
 */
public final class ResultConsumer implements po.b_2 {
    public final AlnoZaViewModel owner;

    public ResultConsumer(AlnoZaViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        AlnoZaViewModel viewModel = owner;
        AlnoZaState.ResultAlnoZaState data = (AlnoZaState.ResultAlnoZaState) obj;
        i_2.f(viewModel, "this$0");
        SingleEventLiveData<AlnoZaViewModel.AlnoZaResult> historyResult = viewModel.historyResult;
        i_2.e(data, "data");
        historyResult.m(new AlnoZaViewModel.AlnoZaResult.SuccessResult(data));
    }
}
