/*
 * Passes every presenter state message to StateHandler together with the context given at
 * construction; the context is checked for null on each message, not once in the constructor.
 */
package app.ads.dialog;

import android.content.Context;

import handler.StateHandler;

import reflect.props.NonNullChecks;

import presenter.PresenterState;
import presenter.StateListener;

public final class ContextCallback implements StateListener {

    public final Context appContext;

    public ContextCallback(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public final void onMessage(PresenterState presenterState) {
        NonNullChecks.checkNotNullExpressionValue(this.appContext, "appContext");
        StateHandler.handle(this.appContext, presenterState);
    }
}
