/*
 * Handles clicks for three unrelated screens in one listener, choosing the branch by the kind
 * given at construction. Kind 0 treats target as an OfflineDialog: it dismisses the dialog and
 * logs a cancel event. Kind 1 treats target as a SaveFragment and asks its AdManager to show an
 * interstitial that navigates back afterwards. Any other kind treats target as a
 * DetailTrendingFragment and passes its llTip layout to a helper. Callers must pair each kind with
 * the matching target type, or the cast throws ClassCastException.
 */
package offline;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import go.app.sdk.dialog.OfflineDialog;

import kotlin.jvm.internal.Intrinsics;

import app.save.NavigateBackListener;
import app.splash.AdManager;
import remoteconfig.RemoteFlags;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment;

public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are tested; every other value falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ClickActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final OfflineDialog offlineDialog = (OfflineDialog) target;
                // Throws if target is null, so a null target fails here instead of at dismiss.
                Intrinsics.checkNotNullParameter(offlineDialog, "this$0");
                offlineDialog.dismiss();
                Context context = offlineDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The dialog is already dismissed by now. Any analytics failure is swallowed so
                // the click never crashes.
                try {
                    FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("sdk_offline_prevention_cancel_click", null);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 1:
                final SaveFragment saveFragment = (SaveFragment) target;
                Intrinsics.checkNotNullParameter(saveFragment, "this$0");
                AdManager adManager = saveFragment.adManager;
                FragmentActivity activity = saveFragment.getActivity();
                // getActivity returns null when the fragment is not attached. In that case the
                // click does nothing.
                if (activity != null) {
                    // The second argument is true unless the remote flag use_native_inter is
                    // enabled.
                    adManager.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"), new NavigateBackListener(saveFragment));
                }
                return;
            default:
                final DetailTrendingFragment detailTrendingFragment = (DetailTrendingFragment) target;
                Intrinsics.checkNotNullParameter(detailTrendingFragment, "this$0");
                LinearLayout linearLayout = (LinearLayout) detailTrendingFragment.findCachedViewById(R.id.llTip);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llTip");
                com.google.gson.internal.b_2.d(linearLayout, true);
                return;
        }
    }
}
