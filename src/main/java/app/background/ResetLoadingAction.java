package app.background;

import app.functional.Action;

import checks.NonNullChecks;

public final class ResetLoadingAction implements Action {
    public final BackgroundViewModel owner;

    public ResetLoadingAction(BackgroundViewModel backgroundViewModel) {
        this.owner = backgroundViewModel;
    }

    @Override
    public final void run() {
        BackgroundViewModel this$0 = this.owner;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        // This behaves the same as ClearLoadingAction; the ready flag is posted as false.
        this$0.isReady.m(Boolean.FALSE);
    }
}
