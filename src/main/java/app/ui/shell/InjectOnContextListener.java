/*
 * Listener that injects dependencies into the intro activity when its context is available, using
 * the activity's generated component as an IntroInjector.
 */
package app.ui.shell;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    @Override
    public final void onContextAvailable(Context ctx) {
        HiltBaseActivity activity = this.activity;
        // Inject only once, the first time a context becomes available
        if (!activity.injected) {
            // The flag is set before injecting. The activity must be an IntroActivity and its
            // component an IntroInjector, or these casts throw ClassCastException.
            activity.injected = true;
            ((IntroInjector) activity.generatedComponent()).inject((IntroActivity) activity);
        }
    }

    public InjectOnContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }
}
