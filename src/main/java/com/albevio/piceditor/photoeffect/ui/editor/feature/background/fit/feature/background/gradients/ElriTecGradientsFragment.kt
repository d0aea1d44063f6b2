/*
 * Shows a list of background gradients and reports the chosen background to the shared background
 * view model. initViews copies the shared background state into imageItems. It then loads the
 * gradient list on the io scheduler and keeps only BaseItem entries. The result is published to
 * items on the ui scheduler, and observeData feeds items into the adapter. A click event from the
 * shared model, or a call to onEventReceived, posts imageItems back inside a BackgroundCanceled
 * event. renderResult updates go to a TransitionObserver that holds this fragment.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients

import io.reactivex.rxjava3.core.Single
import adapter2.ItemAdapter
import android.os.Bundle
import base.BaseFragment
import catalog.GradientListLoader
import app.background.BackgroundViewModel.BackgroundEvent.BackgroundCanceled
import background.gradients.ui.BackgroundGradientClickListener
import background.gradients.ui.GradientViewModel
import background.gradients.ui.TransitionObserver
import ui.items.BaseItem
import kotlinx.android.synthetic.main.fragment_fit_background_gradient.*
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.scene.Schedulers
import scroll.ScrollHelper
import timewarp.scan.video.timewarpscan.R

class ElriTecGradientsFragment :
    BaseFragment<GradientViewModel>(R.layout.fragment_fit_background_gradient,
        GradientViewModel::class.java) {
    /**
     * Created lazily and shared by observeData, initViews and selectGradient; it holds BaseItem so
     * mixed item types can appear.
     */
    val adapter: ItemAdapter<BaseItem> by lazy { ItemAdapter<BaseItem>(null, 3) }

    override fun observeData() {
        backgroundViewModel().clickEvents.observe(viewLifecycleOwner) { saveSelection() }
        viewModel().items.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel().renderResult.observe(viewLifecycleOwner, TransitionObserver(this, 0))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setItemLongClickListener(BackgroundGradientClickListener(this))
        recyclerView.adapter = adapter
        // saveSelection sends whatever imageItems holds, starting from this copy of the shared
        // state.
        viewModel().imageItems.value = backgroundViewModel().backgroundState.value
        val gradientViewModel = viewModel()
        // Load the gradient items off the main thread and hand them to the view model
        val source = Single.fromCallable(GradientListLoader.instance).map { (it as List<*>).filterIsInstance<BaseItem>() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        // The loaded list needs no item mapper here. On failure the stack trace is printed and
        // items stays unset, so the list stays empty.
        val observer = ConsumerSingleObserver<List<BaseItem>>(
            { gradientViewModel.items.value = it },
            { it.printStackTrace() })
        source.subscribe(observer)
        // Registers the subscription with the view model's disposables, so the load can be
        // disposed along with them.
        gradientViewModel.disposables.add(observer)
    }

    fun saveSelection() {
        // Posts nothing if imageItems is null, for example when the shared background state was
        // null at initViews.
        viewModel().imageItems.value?.let {
            backgroundViewModel().postBackgroundEvent(BackgroundCanceled(it))
        }
    }

    /** background.gradients.ui.FragmentResultObserver's kind 0: a click event saves the selection. */
    fun onEventReceived() = saveSelection()

    fun selectGradient(position: Int) {
        // Marks the item as selected, then has ScrollHelper center that position with the same
        // three dimension resources the colors screen uses.
        adapter.select(position)
        ScrollHelper.scrollToCenter(recyclerView, position, R.dimen._34sdp,
            R.dimen._4sdp, R.dimen._42sdp)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
