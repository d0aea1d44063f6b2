/*
 * Full-screen dialog that lists expandable items for one Style and hands the chosen value to its
 * callback. setupViews picks the grid, paging, title and background from expandType, then loads
 * the first items on the io scheduler through ExpandOrBackgroundTask. For CenterStyle, the
 * adapter's load-more callback reaches loadMoreFonts, whose fonts go to the adapter through
 * CallbackDispatcher with id 0. A value reaches the caller from the long-click listener when
 * expandType is visible, or from onDismiss when it is not. Every subscription joins one
 * CompositeDisposable, which onDestroy disposes.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseLayoutBindingFragment
import catalog.ExpandOrBackgroundTask
import ui.items.ExpandableDataItem
import ui.items.ExpandProgressItem as ProgressItem
import io.reactivex.rxjava3.core.Single
import app.mapping.PremiumItemMapper
import app.editor.Style
import loader.FontRepository
import app.scene.Schedulers as AppSchedulers
import timewarp.scan.video.timewarpscan.R
import java.util.Objects
import app.fonts.ui.value

class ExpandItemsDialog<T> : BaseLayoutBindingFragment<ExpandItemsDialog.ItemSelectedListener<T>>(R.layout.dialog_expand_items) {

	/**
	 * Must be assigned before setupViews or onDismiss runs; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var expandType: Style

	@JvmField var countSelector: ((List<ExpandableDataItem<*>>) -> Int)? = null

	val adapter by lazy { ExpandItemAdapter() }

	val searchHelperLazy = lazy { PremiumItemMapper() }

	val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

	private val viewCache = LinkedHashMap<Int, View>()

	override fun getThemeResId(): Int =
		R.style.FullScreenDialog

	override fun onDestroy() {
		super.onDestroy()
		// Disposing cancels pending loads so their callbacks cannot reach the fragment after
		// destruction. Anything added to the container later is disposed at once.
		disposables.dispose()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Only non-visible types deliver here, since visible types deliver from the long-click
		// listener. An empty selection sends nothing.
		if (!expandType.visible) {
			val index = adapter.selectedPositions
			if (index.isEmpty()) return
			val font = adapter.getItem(index.last())?.value ?: return
			@Suppress("UNCHECKED_CAST") callback?.onResult(font as T)
		}
	}

	override fun onStart() {
		super.onStart()
		// The window exists by onStart, so it is stretched here to match the parent in both
		// directions.
		dialog?.window?.also { it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) }
	}

	@Suppress("UNCHECKED_CAST")
	override fun setupViews(savedInstanceState: Bundle?) {
		getCachedView<Toolbar>(R.id.toolbar).setNavigationOnClickListener { _ ->
			dismiss()
		}
		getCachedView<AppCompatEditText>(R.id.editSearch).addTextChangedListener(SearchTextWatcher(this))

		adapter.mode = 1
		adapter.setItemLongClickListener(ExpandItemClickListener(this as IExpandItemsDialog<Any>))
		// Only CenterStyle gets endless paging, with ProgressItem as the loading row, and a
		// 4-column grid with its own span lookup. Other styles use a plain 5-column grid.
		if (expandType is Style.CenterStyle) {
			adapter.setEndlessPageSize(100)
			adapter.setEndlessScrollThreshold(5)
			adapter.setLoadMoreListener(ExpandLoadMoreListener(this as IExpandItemsDialog<Any>), ProgressItem.instance)
			getCachedView<RecyclerView>(R.id.recyclerView).apply {
				layoutManager = GridLayoutManager(requireContext(), 4).apply {
					spanSizeLookup = GridSpanSizeLookup(this@ExpandItemsDialog as ExpandItemsDialog<Any>)
				}
			}
		} else {
			getCachedView<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireContext(), 5)
		}
		getCachedView<RecyclerView>(R.id.recyclerView).adapter = adapter
		// Each listed style maps to a title string and a background color. Any other style leaves
		// both as the layout sets them.
		val themeValues: Pair<Int, Int>? = when (expandType) {
			is Style.BlankStyle -> Pair(R.string.colors, R.color.white)
			is Style.PlainStyle -> Pair(R.string.gradients, R.color.white)
			is Style.Decoration -> Pair(R.string.decorators, R.color.editorBackground)
			is Style.CenterStyle -> Pair(R.string.styles, R.color.editorBackground)
			is Style.LeftStyle -> Pair(R.string.color_palette, R.color.white)
			is Style.TextTemplateStyle -> Pair(R.string.styles, R.color.editorBackground)
			is Style.RightStyle -> Pair(R.string.colors, R.color.white)
			else -> null
		}
		themeValues?.let {
			getCachedView<LinearLayout>(R.id.flContent).setBackgroundColor(ContextCompat.getColor(requireContext(), themeValues.second))
			getCachedView<TextView>(R.id.toolbarTitle).setText(themeValues.first)
		}

		if (expandType is Style.CenterStyle) {
			com.google.gson.internal.b_2.i(getCachedView<FrameLayout>(R.id.flSearch), false)
		}

		// doOnEvent runs ResultConsumer on success and on error alike, with null items on error.
		// Only a success reaches ListUpdateConsumer, and errors are printed.
		disposables.add(Single.fromCallable(ExpandOrBackgroundTask(expandType, 0)).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.ui())
			// The progress shows from the subscription until the items (or an error) arrive.
			.doOnSubscribe { com.google.gson.internal.b_2.i(getCachedView(R.id.progress), false) }.doOnEvent { items, _ -> ResultConsumer(this, 0).accept(items) }
			.subscribe(ListUpdateConsumer(this)::accept, Throwable::printStackTrace))
	}

	fun loadMoreFonts() {
		val source = FontRepository.fetchFonts().map(FontItemsMapper(this))
		// Fetching runs on the io scheduler and CallbackDispatcher id 0 runs on the ui scheduler,
		// where it hands the list to the adapter.
		val observer = source.subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.ui()).subscribe(CallbackDispatcher(this, 0), Throwable::printStackTrace)
		disposables.add(observer)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewCache.clear()
	}

	override fun releaseViews() {
		viewCache.clear()
	}

	// Looks a view up by id once and keeps it until the view is destroyed
	fun <V : View> getCachedView(id: Int): V {
		var cached = viewCache[id]
		if (cached == null) {
			cached = view?.findViewById(id)
			if (cached != null) {
				viewCache[id] = cached
			}
		}
		@Suppress("UNCHECKED_CAST")
		return cached as V
	}

	/** The view with [id] (Java callers' name for [getCachedView]). */
	fun findCachedViewById(id: Int): View = getCachedView(id)

	/**
	 * The in modifier lets a listener of a supertype serve, for example an
	 * ItemSelectedListener<Any> for an ExpandItemsDialog<String>.
	 */
	interface ItemSelectedListener<in T> {
		fun onResult(result: T)
	}

	companion object
}
