package app.ui.feature

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.dialog.confirm.ProgressDialogFragment
import app.ui.callbacks.FragmentResultObserver
import app.ui.callbacks.FragmentStateObserver
import app.ui.fragment.BaseEditorFragment

abstract class BaseFeatureFragment<VM : TextFeatureViewModel>(
    @LayoutRes layoutId: Int,
    classOfViewModel: Class<VM>,
) : BaseEditorFragment<VM>(layoutId, classOfViewModel) {

    @JvmField var progressDialog: ProgressDialogFragment? = null
    private var cachedItems2 = LinkedHashMap<Any, Any>()

    /**
     * Subclasses must call super. Both observers are bound to the view lifecycle, so they detach
     * when the view is destroyed.
     */
    @CallSuper
    override fun onViewReady() {
        viewModel.renderState.observe(viewLifecycleOwner, FragmentResultObserver(this, 2))
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
    }

    /**
     * This replaces the parent's clearCache, so only cachedItems2 is emptied. Because the parent's
     * onDestroyView also calls it, it runs twice on teardown.
     */
    override fun clearCache() {
        cachedItems2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Whether the screen is one level below a feature (the text template's style and colour screens
     * say so); the base screens are not.
     */
    open fun isSubFeature(): Boolean = false

    companion object {

        internal const val NO_FLAGS = 0x00
    }
}
