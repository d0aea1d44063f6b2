/*
 * Runs one-time setup for an InjectableEditorActivity once its context is available. It takes the
 * activity's generated component as a ReadyListener and calls onReady2 on it.
 */
package adjustfilter;

import android.content.Context;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjector implements OnContextAvailableListener {
    public final InjectableEditorActivity activity;

    public ContextInjector(InjectableEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableEditorActivity injected = activity;
        // The activity's injected flag makes this run once, so later context-available callbacks
        // do nothing. The generated component must implement ReadyListener, or the cast below
        // throws ClassCastException.
        if (!injected.injected) {
            injected.injected = true;
            ReadyListener readyListener = (ReadyListener) injected.generatedComponent();
            // Only an AdjustFilterActivity may be injected here; other activities fail the cast.
            AdjustFilterActivity adjustFilterActivity = (AdjustFilterActivity) injected;
            readyListener.onReady2();
        }
    }
}
