/*
 * Rx consumer that wraps each AlnoZa background state it receives in a SuccessResult and posts it
 * to the view model's history result LiveData.
 */
package app.editor.callbacks;

import app.base2.SingleEventLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final AlnoZaViewModel owner;

    public ResultConsumer(AlnoZaViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        AlnoZaViewModel viewModel = owner;
        AlnoZaBackgroundState.ResultAlnoZaState data = (AlnoZaBackgroundState.ResultAlnoZaState) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        SingleEventLiveData<AlnoZaViewModel.AlnoZaResult> historyResult = viewModel.getHistoryResult();
        // Throws if the emitted state is null, so a SuccessResult never wraps null.
        Intrinsics.checkNotNullExpressionValue(data, "data");
        historyResult.postValue(new AlnoZaViewModel.AlnoZaResult.SuccessResult(data));
    }
}
