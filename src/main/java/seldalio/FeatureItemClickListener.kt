/*
 * On a long click, the feature behind the pressed item goes through an interstitial ad whose
 * dismissal callback returns it as the activity result; any null along the item chain skips the
 * ad.
 */
package seldalio

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity

class FeatureItemClickListener(private val activity: ScanFeaturesActivity) :
    ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        activity.featureAdapter?.getItem(position)?.data?.feature?.let { feature ->
            activity.adUnit.showInterstitial(
                activity,
                true,
                FeatureResultAction(activity, feature)
            )
        }
        // False reports the long click as not consumed, even when an ad was shown.
        return false
    }
}
