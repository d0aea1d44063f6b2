/*
 * Registered by the AlnoZaBaseActivity constructor. On the first context callback it marks the
 * activity injected, gets the Hilt component and calls onReady on it as a ReadyCallback.
 */
package app.editor.callbacks;

import android.content.Context;

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity the first time its context becomes available.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final AlnoZaBaseActivity activity;

    public ContextListener(AlnoZaBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AlnoZaBaseActivity activity = this.activity;
        // The injected flag makes later context callbacks return early, so onReady runs at most
        // once per activity instance.
        if (activity.injected) {
            return;
        }

        activity.injected = true;
        ReadyCallback callback = (ReadyCallback) activity.generatedComponent();
        AlnoZaActivity alnoZaActivity = (AlnoZaActivity) activity;
        callback.onReady();
    }
}
