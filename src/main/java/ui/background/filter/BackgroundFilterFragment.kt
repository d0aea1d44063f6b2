/*
 * Shows normal or glitch filter previews for the current image background and keeps the adapter's
 * selection in step with the activity view model's effect. setupViews loads the list off the UI
 * thread and passes results to ItemsAction. onViewReady fills the adapter from itemsState and
 * reselects whenever the items or effectState change. Long presses go to ItemClickListener, which
 * may start the glitch progress screen; its result comes back through onActivityResult, which
 * applies the effect and reloads the list. Without an image fill, no list is loaded.
 */
package ui.background.filter

import io.reactivex.rxjava3.core.Single
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.v0
import app.editor.FilterType
import app.editor.observers2.EditorViewModel
import app.scene.Schedulers
import app.transition.data.AdjustGlitchFilterResultTransitionData
import adapter2.ItemAdapter
import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.ui.fragment.BaseEditorFragment
import catalog.SetItemColorFunction
import catalog.FilterListLoader
import catalog.ColorItemsLoader
import scroll.ScrollHelper
import app.effects.ColorResolver
import kotlinx.android.synthetic.main.fragment_feature_background_filter_item.*
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem
import ui.items.FilterPreviewItem
import ui.items.GlitchFilterItem
import timewarp.scan.video.timewarpscan.R

class BackgroundFilterFragment :
  BaseEditorFragment<BackgroundFilterViewModel>(
    R.layout.fragment_feature_background_filter_item,
    BackgroundFilterViewModel::class.java
  ) {
  /**
   * The ordinal is stored by instance(). When arguments are missing it falls back to the first
   * FilterType.
   */
  private val transitionType by lazy {
    FilterType.values()[arguments?.getInt("extrasTransitionData") ?: 0]
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // -1 is Activity.RESULT_OK, and 107 is the request code ItemClickListener uses to start the
    // progress activity.
    if (resultCode == -1 && data != null && requestCode == 107) {
      // Returns quietly if the result has no adjusted glitch extra.
      val adjustGlitch = data.getParcelableExtra<AdjustGlitchFilterResultTransitionData>(
        "extrasAdjustGlitch"
      ) ?: return
      activityViewModel.loadBitmapBackground(
        BackgroundEffect.Filter(adjustGlitch.id, adjustGlitch.progress)
      )
      // Reloads only while the background is still an image fill, since the loader is given that
      // fill's file path.
      getSelectedId()?.let { selectedId ->
        with(viewModel) {
          // Updates the glitch progress before loading the items for the current image
          val saveProgress = Single.fromCallable(ColorItemsLoader.INSTANCE).map(SetItemColorFunction(adjustGlitch.progress, adjustGlitch.id)).ignoreElement()
          // Both steps run on the computation scheduler and deliver on the UI scheduler.
          val items = saveProgress.andThen(Single.fromCallable(FilterListLoader(
                transitionType,
                selectedId
              ))).subscribeOn(Schedulers.computation()).observeOn(Schedulers.ui())
          val observer = ConsumerSingleObserver(ItemsAction(this, 1), ErrorAction)
          items.subscribe(observer)
          // Kept in the view model's disposables so the subscription is disposed along with them.
          disposables.add(observer)
        }
      }
    }
  }

  override fun onViewReady() {
    // The emitted value is ignored, because updateSelection rereads effectState itself.
    activityViewModel.effectState.observe(viewLifecycleOwner) { _: BackgroundEffect? ->
      updateSelection()
    }

    viewModel.itemsState.observe(viewLifecycleOwner) {
      adapter.setItems(it)
      updateSelection()
    }
  }

  val adapter by lazy {
    ItemAdapter<BaseItem>()
  }

  override val isBackgroundFilter: Boolean
    get() = true

  override fun setupViews(savedInstanceState: Bundle?) {
    (getSelectedId() ?: return).apply {
      adapter.mode = 1
      adapter.setItemLongClickListener(ItemClickListener(this@BackgroundFilterFragment))
      recyclerView.adapter = adapter
      val items = Single.fromCallable(FilterListLoader(
          transitionType,
          this
        ))
        .subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.ui())
      val observer = ConsumerSingleObserver(ItemsAction(viewModel, 0), ErrorAction)
      items.subscribe(observer)
      viewModel.disposables.add(observer)
    }
  }

  fun getSelectedId() = (activityViewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath

  /**
   * Returns early if there are no items yet. It clears the selection when the effect is not a
   * Filter or no item matches. Otherwise it selects the first matching item and scrolls it to the
   * centre.
   */
  fun updateSelection() {
    val list = viewModel.itemsState.value ?: return
    val selectedFilter = activityViewModel.effectState.value as? BackgroundEffect.Filter
    if (selectedFilter == null) {
      adapter.clearSelection()
      return
    }
    // Preview and glitch items turn their type into an effect id through different converters, so
    // each kind is compared its own way; any other item never matches.
    list.indexOfFirst {
      when (it) {
        is FilterPreviewItem -> v0.c(it.data.type) == selectedFilter.id
        is GlitchFilterItem -> ColorResolver.adjustEffectName(it.filterData.type) == selectedFilter.id
        else -> false
      }
    }.let {
      if (it == -1) {
        adapter.clearSelection()
        return
      }
      adapter.select(it)
      ScrollHelper.scrollToCenter(
        recyclerView,
        it,
        R.dimen._51sdp,
        R.dimen._5sdp
      )
    }
  }

  companion object
}

/** The filter list of one kind (normal or glitch) for the background filter tabs. */
fun BackgroundFilterFragment.Companion.instance(type: FilterType): BackgroundFilterFragment =
  BackgroundFilterFragment().apply {
    // Writes the ordinal that transitionType reads back.
    arguments = android.os.Bundle().apply { putInt("extrasTransitionData", type.ordinal) }
  }
