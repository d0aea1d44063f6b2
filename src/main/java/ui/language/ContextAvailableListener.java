/*
 * Runs injection for a BaseActivity once its context is available. On the first call only, it
 * marks the activity as injected, casts the activity's generated component to LanguageCallback and
 * calls apply. Later calls do nothing because the flag is already set.
 */
package ui.language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {

    public final BaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            LanguageCallback callback = (LanguageCallback) baseActivity.generatedComponent();
            // This cast requires the activity to be a SelectLanguageActivity; any other activity
            // throws ClassCastException before apply runs.
            SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) baseActivity;
            callback.apply();
        }
    }

    public ContextAvailableListener(BaseActivity activity) {
        this.activity = activity;
    }
}
