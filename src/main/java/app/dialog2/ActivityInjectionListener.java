/*
 * Runs injection for an InjectableActivity once its context becomes available. It casts the
 * activity's generated component to ActivityEntryPoint and calls inject.
 */
package app.dialog2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag limits injection to one run per activity instance, even if
        // context-available callbacks fire again.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) injectableActivity.generatedComponent();
            // the injected activity must be a HostActivity
            ScopedFragment host = (ScopedFragment) injectableActivity;
            entryPoint.inject();
        }
    }

    public ActivityInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }
}
