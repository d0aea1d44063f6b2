/*
 * RxJava consumer that hands each emitted AspectRatioResult to its BackgroundViewModel's
 * aspectRatioResult through setEventValue.
 */
package app.background;

import io.reactivex.rxjava3.functions.Consumer;

import app.base2.SingleEventLiveData;

import aspect.AspectRatioResult;

import checks.NonNullChecks;

public final class ResultConsumer implements Consumer {
    public final BackgroundViewModel owner;

    public ResultConsumer(BackgroundViewModel backgroundViewModel) {
        this.owner = backgroundViewModel;
    }

    @Override
    public final void accept(Object obj) {
        BackgroundViewModel this$0 = this.owner;
        AspectRatioResult it = (AspectRatioResult) obj;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        SingleEventLiveData<AspectRatioResult> singleEventLiveData = this$0.aspectRatioResult;
        // A null emission throws here, so setEventValue is only reached with a non-null result.
        NonNullChecks.checkValueNotNull(it, "it");
        singleEventLiveData.setEventValue(it);
    }
}
