/*
 * One listener class serves two screens. Kind 0 casts target to SaveFragment and shows an
 * interstitial that continues through CloseListener. Any other kind casts it to
 * DetailTrendingFragment, which shows an interstitial only when its view model allows ads and
 * otherwise closes at once. The caller must pair kind with the matching fragment type, because
 * each branch casts target unconditionally.
 */
package app.save;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.BaseFragment;
import app.splash.AdManager;
import app.trending.play.TrendingCloseAction;
import remoteconfig.RemoteFlags;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment;

// Shared click handler; kind selects which fragment action runs.
public final class FragmentClickListener implements View.OnClickListener {
  public final int kind;
  public final BaseFragment target;

  @Override public final void onClick(View v) {
    switch (kind) {
      case 0 -> {
        SaveFragment fragment = (SaveFragment) target;
        AdManager adManager = fragment.adManager;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
          // The flag is negated, so true is passed when use_native_inter is disabled; no ad is
          // attempted while the fragment has no activity.
          adManager.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"),
              new CloseListener(fragment));
        }
      }
      default -> {
        DetailTrendingFragment fragment = (DetailTrendingFragment) target;
        if (fragment.getViewModel().getShowAds()) {
          AdManager adManager = fragment.adManager;
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            adManager.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"),
                new TrendingCloseAction(fragment));
          }
        } else {
          fragment.close();
        }
      }
    }
  }

  public FragmentClickListener(BaseFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
