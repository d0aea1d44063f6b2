/*
 * One click handler shared by two screens, with the branch chosen by the action code given at
 * construction. Action 0 treats the target as an IntroActivity and moves its pager forward. After
 * the last page it records that the intro was shown, opens MainActivity and finishes. Any other
 * action treats the target as a SettingsFragment and sends a plain-text share intent with the app
 * name and a store link. It shows a toast if no app can handle that intent.
 */
package app.ui.shell;

import app.camera2.AdFormatMapper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.u_2;

import databinding.IntroBinding;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.MainActivity;
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity;
import timewarp.scan.video.timewarpscan.ui.feature.settings.SettingsFragment;

import storage.SharePref;

public final class IntroOrShareClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 pages the intro, and any other value shares the app. It
     * must match the type of target, or the cast in that branch fails.
     */
    public final int action;

    public final Object target;

    @Override
    public final void onClick(View v) {
        // Flag reused only in the share branch: it stays 1 when the app name is empty and is set
        // to 0 otherwise.
        int i = 1;
        switch (this.action) {
            case 0:
                // Advance the intro pager, or finish the intro after the last page
                IntroActivity activity = (IntroActivity) this.target;
                IntroActivity.Companion companion = IntroActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                IntroBinding binding = activity.binding;
                // The binding and sharePref fields must be set before any click; a null one throws
                // an uninitialized-property exception instead of paging or finishing.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentItem = binding.pager.getCurrentItem();
                int nextItem = currentItem + 1;
                // The page count is the length of AdFormatMapper.values(5). With three pages, a
                // click on page index 2 gives nextItem 3, which ends the intro instead of paging.
                if (nextItem >= AdFormatMapper.values(5).length) {
                    SharePref sharedPreferenceStore = activity.sharePref;
                    if (sharedPreferenceStore != null) {
                        // The flag is saved before MainActivity starts, and finish() closes the
                        // intro so back navigation does not return to it.
                        sharedPreferenceStore.putBoolean("pref_showed_intro", true);
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                    throw null;
                }
                IntroBinding currentBinding = activity.binding;
                if (currentBinding != null) {
                    currentBinding.pager.setCurrentItem(nextItem);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Share the app via a text intent
                SettingsFragment fragment = (SettingsFragment) this.target;
                int settingsValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String packageName = fragment.requireContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                String string = fragment.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, so the share chooser
                // opens as a new task.
                intent.addFlags(268435456);
                if (!(string.length() == 0)) {
                    i = 0;
                }
                // With app name "Scanner", the text is "Scanner", a newline, then the store line
                // ending in the package name. With an empty name, only the store line is sent.
                intent.putExtra("android.intent.extra.TEXT", i != 0 ? Intrinsics.stringPlus("Visit to: https://play.google.com/store/apps/details?id=", packageName) : string + "\n" + Intrinsics.stringPlus("Visit to: https://play.google.com/store/apps/details?id=", packageName));
                intent.setType("text/plain");
                // startActivity throws when no activity matches the intent; the failure is logged
                // and a short toast (duration 0) tells the user.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    u_2.logInfo(Intrinsics.stringPlus("ERROR SHARE APPS: ", e));
                    Toast.makeText(context, "You don't have any matching application!", 0).show();
                    return;
                }
        }
    }

    public IntroOrShareClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
