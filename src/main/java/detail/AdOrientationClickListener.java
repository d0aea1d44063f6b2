/*
 * Handles a click for one of two fragments, chosen by kind. Kind 0 treats the host as an
 * ItemDetailFragment and shows an interstitial through its AdManager, then passes an
 * EditActionListener for that fragment. Any other kind treats the host as a WaterfallFragment and
 * switches it to horizontal orientation. The host must match the kind, or the cast fails.
 */
package detail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.BaseFragment;
import app.splash.AdManager;
import remoteconfig.RemoteFlags;
import checks.NonNullChecks;
import direction.Orientation;

import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class AdOrientationClickListener implements View.OnClickListener {

    /**
     * 0 selects the item-detail behaviour; every other value selects the waterfall behaviour.
     */
    public final int kind;

    public final BaseFragment host;

    public AdOrientationClickListener(BaseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                ItemDetailFragment detailFragment = (ItemDetailFragment) this.host;
                int requestCode = ItemDetailFragment.DEFAULT_REQUEST_CODE;
                NonNullChecks.checkParameter(detailFragment, "this$0");
                AdManager interstitialAdHelper = detailFragment.interstitialAdHelper;
                FragmentActivity activity = detailFragment.getActivity();
                // With no attached activity there is nothing to show the ad on, so the click does
                // nothing.
                if (activity != null) {
                    // The boolean argument is the inverse of the remote "use_native_inter" flag.
                    interstitialAdHelper.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"), new EditActionListener(detailFragment));
                }
                break;
            default:
                WaterfallFragment fragment = (WaterfallFragment) this.host;
                int INITIAL_STATE = WaterfallFragment.INITIAL_STATE;
                NonNullChecks.checkParameter(fragment, "this$0");
                fragment.setOrientation(Orientation.HORIZONTAL);
                break;
        }
    }

}
