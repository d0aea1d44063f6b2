/*
 * Full-width, titleless bottom sheet that lists trending suggestions. When the view is created, it
 * collects a result flow fed by fetchSuggestions and rebuilds the RecyclerView adapter on each
 * emission. A long press on an item dismisses the sheet and reports the item's position to
 * listener. showIfNotShown uses the class name as the fragment tag to keep two sheets from showing
 * at once.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import adapter2.ItemAdapter
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.flow.ApiResult as LoadResult
import app.common.flow.collectNotNull
import app.common.flow.resultFlow
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel
import ui.items2.TrendingItem

class SheetEntryPoint : InjectableBottomSheet() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title is removed and the window background made transparent, so only the inflated
        // layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.style_dialog_100)
    }

    private val viewModel by viewModels<SuggestionTrendingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A result that is not Success produces an adapter over an empty list. Each emission
        // replaces the adapter rather than updating the old one.
        collectNotNull(viewModel.resultFlow { fetchSuggestions(viewModel) }) { x: LoadResult<List<TrendingItem>> ->
            val adapter = ItemAdapter((x as? LoadResult.Success)?.data?.toMutableList() ?: ArrayList(), 2)
            adapter.setOnItemLongClickListener(SuggestionClickListener(this))
            this.findCachedViewById<RecyclerView>(R.id.recyclerView)!!.setAdapter(adapter)
        }
    }

    /**
     * Returns false if a fragment with this tag is already attached or if show throws. Returns
     * true only after show is called.
     */
    fun showIfNotShown(manager: FragmentManager): Boolean {
        try {
            if (manager.findFragmentByTag(SheetEntryPoint::class.java.name) != null) return false
            show(manager, SheetEntryPoint::class.java.name)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_suggestion_trending, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    interface Listener {
        fun navigateToDetail(transitionData: Int)
    }

    /**
     * A null listener means long clicks only dismiss the sheet.
     */
    var listener: Listener? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A lookup before the view exists, or after it is destroyed, returns null and caches nothing.
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        viewCache[id]?.let { return it as? T }
        val root = view ?: return null
        return viewCache.getOrPut(id) {
            root.findViewById<T>(id) ?: return null
        } as? T
    }

}
