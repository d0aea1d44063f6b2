/*
 * Fills a list with one tile per Feature, each titled from a string array, and builds an ad
 * manager gated on premium status. The tile listener is given this activity so it can act on the
 * chosen tile.
 */
package timewarp.scan.video.timewarpscan.ui.feature.scan.features

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.purchase.PurchaseManager
import app.splash.AdManager
import app.sticker5.AdTypeSecondaryConfigResolver
import features.Feature
import media.ScanFeature
import seldalio.FeatureItemClickListener
import timewarp.scan.video.timewarpscan.R
import ui.items2.ScanFeatureItem

/**
 * The scan feature picker, opened from Home for a result: a tap on a tile shows an interstitial,
 * then returns the tile's feature under "extrasFeature".
 */
class ScanFeaturesActivity : AppCompatActivity() {

    /** The views of activity_scan_features. */
    class Binding(val root: View) {
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerViewFeature)
        val loadingView: View = root.findViewById(R.id.loadingView)
    }

    lateinit var binding: Binding
    var featureAdapter: ItemAdapter<ScanFeatureItem>? = null
    /**
     * The premium check is passed as a lambda, so it reads the purchase flag whenever it is called
     * rather than once here.
     */
    val adUnit = AdManager({ !PurchaseManager.isPremiumPurchased }, AdTypeSecondaryConfigResolver().run(), lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the window is built with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_features)
        binding = Binding(findViewById(R.id.root))
        val titles = resources.getStringArray(R.array.scan_features)
        // Titles are looked up by enum ordinal, so the array needs one entry per Feature in enum
        // order, and a shorter array throws. The listener is registered for long clicks.
        featureAdapter = ItemAdapter(Feature.values().map {
            ScanFeatureItem(ScanFeature(it, R.drawable.bg_scan_feature, R.drawable.ic_capture_camera, titles[it.ordinal]))
        }.toMutableList(), 1).apply { setItemLongClickListener(FeatureItemClickListener(this@ScanFeaturesActivity)) }
        binding.recyclerView.adapter = featureAdapter
    }

    companion object
}
