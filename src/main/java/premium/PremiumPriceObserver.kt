package premium

import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.PremiumFragment
import com.android.billingclient.api.SkuDetails
import timewarp.scan.video.timewarpscan.R

/**
 * The premium dialog's price labels from the product's details, as the kind-1 branch of
 * background.gradients.ui.FragmentResultObserver does; that dispatcher waits on the editor's
 * gradient screen: when it lands, point PremiumFragment back at it and remove this copy.
 */
class PremiumPriceObserver(private val fragment: PremiumFragment, private val kind: Int) : Observer<SkuDetails> {
    override fun onChanged(value: SkuDetails) {
        val json = value.json
        fragment.findCachedViewById<TextView>(R.id.tvPrice)!!.text = json.optString("price")
        fragment.findCachedViewById<TextView>(R.id.tvOriginalPrice)!!.text =
            if (json.has("original_price")) json.optString("original_price") else json.optString("price")
    }
}
