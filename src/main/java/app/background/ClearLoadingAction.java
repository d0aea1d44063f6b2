/*
 * RxJava Action that posts FALSE to its BackgroundViewModel's isReady. postValue lets it run on
 * any thread, and observers see the change later on the main thread.
 */
package app.background;

import io.reactivex.rxjava3.functions.Action;

import checks.NonNullChecks;

public final class ClearLoadingAction implements Action {
    public final BackgroundViewModel owner;

    public ClearLoadingAction(BackgroundViewModel backgroundViewModel) {
        this.owner = backgroundViewModel;
    }

    @Override
    public final void run() {
        BackgroundViewModel this$0 = this.owner;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        this$0.isReady.postValue(Boolean.FALSE);
    }
}
