/*
 * LiveData observer whose kind picks the fragment it drives. Kind 0 forwards any change to
 * ElriTecGradientsFragment.onEventReceived, and every other kind fills a PremiumFragment's price
 * labels from the emitted SkuDetails.
 */
package background.gradients.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;

import app.ui.PremiumFragment;

import timewarp.scan.video.timewarpscan.R;

public final class FragmentResultObserver implements Observer {

    public final int kind;
    public final Fragment fragment;

    public FragmentResultObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            // The emitted value is not read for this kind.
            case 0:
                ((ElriTecGradientsFragment) fragment).onEventReceived();
                return;
            default:
                PremiumFragment premium = (PremiumFragment) fragment;
                // The original price falls back to the price when the JSON has no original_price
                // key, so both labels then show the same text.
                SkuDetails details = (SkuDetails) obj;
                ((TextView) premium.findCachedViewById(R.id.tvPrice)).setText(details.json.optString("price"));
                ((TextView) premium.findCachedViewById(R.id.tvOriginalPrice))
                        .setText(details.json.has("original_price") ? details.json.optString("original_price")
                        : details.json.optString("price"));
                return;
        }
    }

}
