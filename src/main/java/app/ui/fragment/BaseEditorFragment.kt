/*
 * Base for editor screens that talk to the activity's shared EditorViewModel. Inflation pads the
 * layout bottom by R.dimen.feature_height unless the screen is a BackgroundFilterFragment. The
 * shared view model is created as soon as the view exists. Refresh and event calls are forwarded
 * to it, and the per-view cache is emptied each time the view is torn down.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseViewModel
import app.base2.BaseViewModelFragment
import app.editor.observers2.EditorViewModel
import app.feature.items.FeatureProvider as FeatureRequest
import app.media2.ResourceUtils
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor
import timewarp.scan.video.timewarpscan.R
import ui.background.filter.BackgroundFilterFragment

abstract class BaseEditorFragment<VM : BaseViewModel>(layoutId: Int, classOfViewModel: Class<VM>) :
    BaseViewModelFragment<VM>(layoutId, classOfViewModel) {

    /**
     * Scoped to the activity, so every fragment in it gets the same instance. requireActivity
     * throws if the fragment is detached.
     */
    val activityViewModel: EditorViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditorViewModel::class.java)
    }
    protected var cachedItems = LinkedHashMap<Any, Any>()

    /**
     * Subclasses of BackgroundFilterFragment also skip the padding.
     */
    open val needsBottomPadding: Boolean
        get() = this !is BackgroundFilterFragment

    open val isBackgroundFilter: Boolean
        get() = this is BackgroundFilterFragmentEditor

    final override fun inflateLayout(layoutInflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.inflateLayout(layoutInflater, container)
        if (needsBottomPadding)
            view?.setPadding(
                0,
                0,
                0,
                ResourceUtils.dimenPx(requireContext(), R.dimen.feature_height),
            )
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both are only evaluated; the shared view model gets created here, the values stay unused
        isBackgroundFilter
        activityViewModel
    }

    override fun clearCache() {
        cachedItems.clear()
    }

    /**
     * The cache runs after super, so it empties on every view teardown, not only when the fragment
     * dies.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun refresh() {
        activityViewModel.flushStickerState()
    }

    open fun sendEvent(
        eventId: Int,
        bundle: Bundle? = null,
        fromUser: Boolean = false,
        record: Boolean = false,
    ) {
        // Each call wraps its arguments in a new request and posts it as an event.
        activityViewModel.featureRequests.setEventValue(
            FeatureRequest(eventId, bundle, fromUser, record),
        )
    }
}
