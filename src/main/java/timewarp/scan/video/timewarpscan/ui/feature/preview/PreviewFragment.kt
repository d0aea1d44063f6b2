/*
 * Previews a scan capture. The image arrives through the view model shared across the activity,
 * and the save button goes through a click listener that may show an ad first. Each saved-item URI
 * the view model emits opens the result screen, with a media type chosen from the capture's scan
 * type.
 */
package timewarp.scan.video.timewarpscan.ui.feature.preview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.common.flow.collectNotNull
import app.dialog2.BaseFragment
import app.media.MediaType
import app.preview.LoadPreviewImage
import app.preview.PreviewAdClickListener
import app.purchase.PurchaseManager
import app.save.TransitionSaveData
import app.splash.AdManager
import app.sticker5.AdTypeSecondaryConfigResolver
import com.google.android.material.appbar.MaterialToolbar
import navigation.navigateBack
import navigation.navigateSafe
import scan.MediaType as TypeScan
import timewarp.scan.video.timewarpscan.R

/**
 * Preview of a capture from the scan screen (shared PreviewViewModel): shows it, saves it into
 * the media store on the save button (PreviewAdClickListener: PreviewSubmitClickListener's save, an
 * interstitial first only when [interstitialAdManager] has one ready), then opens the result screen
 * with the saved item.
 */
class PreviewFragment : BaseFragment(R.layout.fragment_preview) {

    /**
     * Activity-scoped, so it is the instance shared with the activity's other fragments.
     */
    val viewModel by activityViewModels<PreviewViewModel>()

    /**
     * Created with the fragment's lifecycle when the fragment is constructed.
     */
    val interstitialAdManager = AdManager(
        { !PurchaseManager.isPremiumPurchased },
        AdTypeSecondaryConfigResolver().run(),
        lifecycle
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack() }
        view.findViewById<View>(R.id.buttonSave).setOnClickListener(PreviewAdClickListener(this))
        // Bound to the fragment's lifecycle, while the URI collection below is bound to the view's
        // and stops with the view.
        collectNotNull(viewModel.navController, LoadPreviewImage(this))
        viewLifecycleOwner.collectNotNull(viewModel.uriEvents, ::openResult)
    }

    /** Opens the result screen for the saved item [uri]. */
    private fun openResult(uri: Uri) {
        // Takes the scan type from the latest navigation payload; if none has been emitted, the
        // type is null.
        val type = viewModel.navController.replayCache.lastOrNull()?.typeScan
        // Only an animation scan is saved as a video; every other type, null included, is saved as
        // camera media.
        val data = TransitionSaveData(uri, if (type == TypeScan.ANIMATION) MediaType.VIDEO else MediaType.CAMERA)
        findNavController().navigateSafe(R.id.toSave, bundleOf("extrasTransitionData" to data))
    }

    /**
     * A companion field, so the count outlives each fragment instance and all instances share it.
     */
    companion object {
        /** Clicks counted towards the next interstitial (PreviewAdClickListener), over all instances. */
        @JvmField
        var instanceCounter = 0
    }
}
