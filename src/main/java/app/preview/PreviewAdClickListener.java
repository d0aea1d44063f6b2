/*
 * Click handler on the preview screen that sometimes shows an interstitial before continuing. It
 * counts clicks in PreviewFragment's static instanceCounter. Once the count reaches 2 and an
 * interstitial is ready, it resets the counter and shows the ad with OpenPreviewDialogAction as
 * the follow-up. Otherwise it calls FragmentActions.proceed.
 */
package app.preview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import observer.FragmentActions;

import remoteconfig.RemoteFlags;

import app.splash.AdManager;

import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment;

public final class PreviewAdClickListener implements View.OnClickListener {
    public final PreviewFragment this$0;

    public PreviewAdClickListener(PreviewFragment previewFragment) {
        this.this$0 = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment this$0 = this.this$0;
        int count = PreviewFragment.instanceCounter + 1;
        PreviewFragment.instanceCounter = count;
        // For example, the first click makes the count 1 and proceeds. The second makes it 2 and
        // shows the ad if one is ready. If no ad is ready, it proceeds with the count left at 2,
        // so the next click with a ready ad shows it.
        if (count < 2 || !this$0.getInterstitialAdManager().isInterstitialReady()) {
            FragmentActions.proceed(this$0);
            return;
        }
        PreviewFragment.instanceCounter = 0;
        AdManager interstitialAdManager = this$0.getInterstitialAdManager();
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            // The second argument is the negation of the use_native_inter remote flag. If
            // getActivity() is null, the counter has still been reset but neither the ad nor
            // proceed runs.
            interstitialAdManager.showInterstitial(activity, !RemoteFlags.INSTANCE.isEnabled("use_native_inter"), new OpenPreviewDialogAction(this$0));
        }
    }
}
