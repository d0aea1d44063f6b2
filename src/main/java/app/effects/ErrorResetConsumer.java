/*
 * Handles errors for two owners chosen by kind. Kind 0 resets a ConfigHolder's config to null
 * until a value is set again. Any other kind prints the trace and returns a FontStateViewModel to
 * idle.
 */
package app.effects;

import app.fonts.state.FontStateViewModel;

public final class ErrorResetConsumer implements po.b_2 {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ConfigHolder configHolder = (ConfigHolder) this.owner;
                Throwable th = (Throwable) obj;
                configHolder.config = null;
                return;
            }
            default: {
                FontStateViewModel fontStateViewModel = (FontStateViewModel) this.owner;
                Throwable th = (Throwable) obj;
                lq.i_2.f(fontStateViewModel, "this$0");
                th.printStackTrace();
                // The error itself is not forwarded, so observers of stateQueue see only LoadIdle.
                fontStateViewModel.stateQueue.m(FontStateViewModel.LoadState.LoadIdle.INSTANCE);
                return;
            }
        }
    }

    public ErrorResetConsumer(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }
}
