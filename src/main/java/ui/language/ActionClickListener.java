/*
 * Runs one of two click actions chosen by the integer given at construction. Type 0 finishes the
 * language selection activity. Any other value passes the settings fragment's context and package
 * name to t_2.c. The stored target must be of the type the chosen branch casts it to.
 */
package ui.language;

import android.content.Context;
import android.view.View;

import androidx.navigation.t_2;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity;
import timewarp.scan.video.timewarpscan.ui.feature.settings.SettingsFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ActionClickListener(Object target, int i10) {
        this.type = i10;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SelectLanguageActivity.Companion companion = SelectLanguageActivity.Companion;
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) target;
                Intrinsics.checkNotNullParameter(selectLanguageActivity, "this$0");
                selectLanguageActivity.finish();
                return;
            default:
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // requireContext is called a second time here; on a fragment that is not attached
                // it throws IllegalStateException.
                String packageName = fragment.requireContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                t_2.c(context, packageName);
                return;
        }
    }
}
