/*
 * Bottom-sheet dialog for choosing an export size, either from a preset list or as a typed width
 * and height. setupViews loads the presets synchronously, builds the adapter with the first preset
 * selected, and wires focus and click handlers that switch to custom mode. Custom mode and a
 * preset selection exclude each other through setCustomContainerSelected, which
 * CustomSizeItemClickListener calls with false. WidthInputWatcher and HeightInputWatcher use this
 * dialog's sizeHelper, calculator and custom size to fill one field from the other. Views come
 * from a per-view cache that onDestroyView empties.
 */
package app.editor.dialog

import io.reactivex.rxjava3.core.Single
import adapter2.ItemAdapter
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseLayoutFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.albevio.piceditor.photoeffect.view.IEditText
import ui.items.ExportSizeItem as SizeItem
import loaders.SizesCallable
import app.editor.ImageFormat
import sizes.CustomSizeCalculator
import effects.SizeCalculator
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.R.id as Ids
import util.KeyboardUtils
import app.widget.DigitRangeInputFilter

class CustomSizeDialog : BaseLayoutFragment<CustomSizeDialog.OnSizeSelectedListener>() {

	/**
	 * Both helpers are created on first use. The width watcher and the hints use sizeHelper, and
	 * the height watcher uses calculator.
	 */
	val sizeHelper by lazy { SizeCalculator() }
	val calculator by lazy { CustomSizeCalculator() }

	internal var adapter: ItemAdapter<SizeItem>? = null
	/**
	 * While this is null, getCustomSizeOrDefault falls back to 1×1.
	 */
	var customSize: Size? = null
	val widthWatcher: TextWatcher by lazy { WidthInputWatcher(this) }
	val heightWatcher: TextWatcher by lazy { HeightInputWatcher(this) }

	private val viewCache = LinkedHashMap<Int, View>()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val bs = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// Opens fully expanded rather than at the peek height.
		bs.behavior.state = BottomSheetBehavior.STATE_EXPANDED
		return bs
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		dialog?.window?.attributes?.windowAnimations = R.style.bottomSheetAnimation
	}

	override fun setupViews(savedInstanceState: Bundle?) {
		// Focusing either size field or tapping the container enters custom mode, which clears the
		// preset selection.
		getCachedView<IEditText>(Ids.edtCustomWidth).setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) setCustomContainerSelected(true)
		}
		getCachedView<IEditText>(Ids.edtCustomHeight).setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) setCustomContainerSelected(true)
		}
		getCachedView<LinearLayout>(Ids.llCustomContainer).setOnClickListener { _ ->
			setCustomContainerSelected(true)
		}

		@Suppress("UNCHECKED_CAST")
		val list = Single.fromCallable(SizesCallable.INSTANCE).blockingGet() as List<SizeItem>
		adapter = ItemAdapter(list.toMutableList())
		adapter?.mode = 1
		adapter?.setItemLongClickListener(CustomSizeItemClickListener(this))
		// The first preset starts selected.
		adapter?.select(0)
		getCachedView<RecyclerView>(Ids.recyclerView).adapter = adapter

		val customSize = sizeHelper.scaleSize(-1, getCustomSizeOrDefault())
		getCachedView<IEditText>(Ids.edtCustomWidth).hint = customSize.width.toString()
		getCachedView<IEditText>(Ids.edtCustomHeight).hint = customSize.height.toString()
		getCachedView<IEditText>(Ids.edtCustomWidth).filters = arrayOf<InputFilter>(DigitRangeInputFilter())
		getCachedView<IEditText>(Ids.edtCustomHeight).filters = arrayOf<InputFilter>(DigitRangeInputFilter())
	}

	/**
	 * Passing true clears any preset selection. Passing false drops focus from both fields and
	 * hides the keyboard, as happens when a preset is long-clicked.
	 */
	fun setCustomContainerSelected(selected: Boolean) {
		getCachedView<LinearLayout>(Ids.llCustomContainer).isSelected = selected
		if (selected) {
			adapter?.clearSelection()
		} else {
			getCachedView<IEditText>(Ids.edtCustomWidth).clearFocus()
			getCachedView<IEditText>(Ids.edtCustomHeight).clearFocus()
			KeyboardUtils.hideKeyboard(this)
		}
	}

	fun getCustomSizeOrDefault(): Size {
		return customSize ?: Size(1, 1)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cached views belong to the destroyed hierarchy, so the cache is emptied before a new
		// view can be created.
		viewCache.clear()
	}

	// Looks a view up by id once and keeps it until the view is destroyed
	fun <T : View> getCachedView(id: Int): T {
		var cached = viewCache[id]
		// Only views that are found get cached, so a miss is looked up again on the next call.
		if (cached == null) {
			cached = view?.findViewById(id)
			if (cached != null) {
				viewCache[id] = cached
			}
		}
		@Suppress("UNCHECKED_CAST")
		return cached as T
	}

	interface OnSizeSelectedListener {
		fun onSizeSelected(size: Size, format: ImageFormat)
	}

	companion object

	/** The cached view lookup under the name CustomSizeBinding uses. */
	fun findCachedView(id: Int): View? = getCachedView(id)

	/** The focus listeners' name for [findCachedView]. */
	fun findCachedViewById(id: Int): View? = findCachedView(id)

	/** The focus listeners' name for [setCustomContainerSelected]. */
	fun setCustomMode(custom: Boolean) = setCustomContainerSelected(custom)

	/** The preset list's adapter (CustomSizeBinding's done button reads its selection). */
	fun getSizeAdapter(): ItemAdapter<*>? = adapter
}
