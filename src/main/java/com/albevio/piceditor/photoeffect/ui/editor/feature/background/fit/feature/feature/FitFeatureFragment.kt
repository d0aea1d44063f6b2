/*
 * Shows the list of fit features, with the BACKGROUND entry highlighted up front. setupViews loads
 * the entries from EnumGroupsLoader on the io scheduler and delivers them on the ui scheduler to
 * FeatureItemsConsumer. Load errors go to zeroModeReporter. observeViewModel then passes the view
 * model's item list to FeatureListObserver, while clicks go to FitItemClickListener.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature

import android.os.Bundle
import androidx.navigation.NavController
import adapter2.ItemAdapter
import app.base2.BaseViewModel
import catalog.EnumGroupsLoader.INSTANCE as FeatureItemsLoader
import consumers.FeatureItemsConsumer
import editorbase.BaseFeatureFragment
import app.feature.CanvasFeature
import app.fit.FitItemClickListener
import app.fit.FitViewModel
import app.editor.observers2.ErrorReporter.zeroModeReporter as FeatureErrorHandler
import handlers.FeatureListObserver
import ui.items.ColorListItem
import kotlinx.android.synthetic.main.fragment_fit_features.*
import navigation.findNavControllerById
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import app.scene.Schedulers
import io.reactivex.rxjava3.core.Single.fromCallable as Task2
import timewarp.scan.video.timewarpscan.R

class FitFeatureFragment : BaseFeatureFragment<FitViewModel>(
    R.layout.fragment_fit_features, FitViewModel::class.java
) {

    /**
     * Resolved on first use, when the navFeatures host must already be in the layout.
     */
    val navController: NavController by lazy {
        findNavControllerById(
           R.id.navFeatures
        )
    }

    val adapter by lazy {
        ItemAdapter<ColorListItem>()
    }



    override fun setupViews(bundle: Bundle?) {

        adapter.mode = 1
        adapter.setOnItemClickListener(FitItemClickListener(this))
        // Uses the enum ordinal as the adapter position, so the loaded list has to follow
        // CanvasFeature's order for the right entry to be highlighted.
        adapter.select(CanvasFeature.BACKGROUND.ordinal)
        recyclerViewFeature.adapter = adapter

        val itemsViewModel: BaseViewModel = viewModel()
        val task = Task2(FeatureItemsLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        val observer = CallbackObserver(FeatureItemsConsumer(itemsViewModel, 1), FeatureErrorHandler)
        task.subscribe(observer)
        // Keeping the observer in the view model's disposables lets it be disposed with that view
        // model's other subscriptions.
        itemsViewModel.disposables.add(observer)
    }


    override fun observeViewModel() {


        // The fragment itself is the lifecycle owner here, so the observer follows the fragment's
        // lifecycle rather than its view's.
        viewModel().items.observe(this, FeatureListObserver(this, 0))


    }



    override fun onDestroyView() {
        super.onDestroyView()

    }


    companion object {
        const val defaultTabIndex = 0
    }

}
