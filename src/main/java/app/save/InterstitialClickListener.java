/*
 * On click, shows an interstitial for the save screen and passes it an EditImageListener to
 * continue once the ad closes. Nothing happens while the fragment is detached from an activity.
 * The boolean argument is true only when the use_native_inter remote flag is off.
 */
package app.save;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.splash.AdManager;
import remoteconfig.RemoteFlags;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;

public final class InterstitialClickListener implements View.OnClickListener {
  public final SaveFragment fragment;

  @Override public final void onClick(View v) {
    SaveFragment fragment = this.fragment;
    AdManager adManager = fragment.adManager;
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      adManager.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"),
          new EditImageListener(fragment));
    }
  }

  public InterstitialClickListener(SaveFragment fragment) {
    this.fragment = fragment;
  }
}
