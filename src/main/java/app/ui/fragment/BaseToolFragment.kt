/*
 * Gives tool screens the activity-scoped EditorViewModel, created lazily, and empties their cache
 * whenever the view is destroyed, without the padding or event helpers.
 */
package app.ui.fragment

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseViewModel
import app.base2.BaseViewModelFragment
import app.editor.observers2.EditorViewModel

abstract class BaseToolFragment<VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    classOfViewModel: Class<VM>,
) : BaseViewModelFragment<VM>(layoutId, classOfViewModel) {

    val activityViewModel: EditorViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditorViewModel::class.java)
    }

    /**
     * Insertion-ordered, and its contents last only as long as the current view.
     */
    protected var cachedItems = LinkedHashMap<Any, Any>()

    override fun clearCache() {
        cachedItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
