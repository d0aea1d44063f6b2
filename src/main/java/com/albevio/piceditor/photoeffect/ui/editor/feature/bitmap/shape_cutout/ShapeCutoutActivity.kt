/*
 * Opens a screen that loads a list of shapes for cutting out an image handed over by the caller.
 * `launch` puts a `ShapeCutoutResult` in the intent under "extrasTransitionData" and starts the
 * screen for a result. `initViews` reads that extra back, stores its image path in the view model,
 * and loads the shape list on the io scheduler into `ShapeListConsumer`. `onBindingReady` connects
 * the view model's live data to observers that get this activity. The progress dialog is created
 * on the first `showProgress` and reused after that.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout

import io.reactivex.rxjava3.core.Single
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import adapter2.ItemAdapter
import app.shape.ShapeCutoutLoader
import catalog.FilterMapper
import app.scene.Schedulers as AppSchedulers
import common.BackClickListener
import app.base2.BaseActivity
import app.dialog.confirm.ProgressDialogFragment
import app.editor.observers2.ResultObserver
import ui.items.ShapeCutoutItem as ShapeItem
import kotlinx.android.synthetic.main.activity_shape_cutout.*
import app.effects.ShapeListObserver
import observers.EventObserver
import app.editor.shape.ShapeCutoutItemClickListener
import app.editor.shape.ShapeCutoutResult
import app.editor.shape.ShapeCutoutViewModel
import app.editor.shape.ShapeListConsumer
import timewarp.scan.video.timewarpscan.R
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class ShapeCutoutActivity() : BaseActivity<ShapeCutoutViewModel>(R.layout.activity_shape_cutout, ShapeCutoutViewModel::class.java) {
    /**
     * This is assigned only in `showProgress`, so `hideProgress` checks `isInitialized` and does
     * nothing if the dialog was never shown.
     */
    lateinit var progressDialog: ProgressDialogFragment
    /**
     * Because it is lazy, `initViews` and `shapeAdapter` share this one instance.
     */
    private val adapter by lazy { ItemAdapter<ShapeItem>() }

    /** The shapes list's adapter (ShapeListObserver fills it). */
    internal val shapeAdapter: ItemAdapter<ShapeItem> get() = adapter

    /** The view with [id] in this screen (the dispatchers' lookup). */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** Hides the progress, if it is showing. */
    fun hideProgress() {
        if (::progressDialog.isInitialized) progressDialog.dismissIfShowing()
    }

    override fun onBindingReady() {
        // Each observer is given this activity, so its callbacks can reach `shapeAdapter`,
        // `showProgress`, `hideProgress` and the view lookups.
        viewModel.shapes.observe(this, ShapeListObserver(this, 1))
        viewModel.viewEvents.observe(this, ResultObserver(this, 2))
        viewModel.loadComplete.observe(this, EventObserver(this, 2))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()

        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener(BackClickListener(this, 0))

        adapter.mode = 1
        adapter.setOnItemClickListener(ShapeCutoutItemClickListener(this))
        adapter.select(0)

        recyclerViewShape.adapter = adapter

        // `launch` writes any `ShapeCutoutResult` under this same key, and here it is read as a
        // `NewResult`.
        val data = intent.getParcelableExtra<ShapeCutoutResult.NewResult>("extrasTransitionData")
        // Without data there is no image to cut, so the screen closes, and the `return` keeps the
        // loader from starting.
        if (data == null) {
            finish()
            return
        }

        viewModel.imagePath.value = data.imageFilePath
        // A success goes to `ShapeListConsumer` with the view model, and an error is only printed.
        val observer = ConsumerSingleObserver(ShapeListConsumer(viewModel), Throwable::printStackTrace)
        // The loader runs on the io scheduler, its result is mapped by `FilterMapper`, and the
        // mapped result is delivered on the ui scheduler.
        Single.fromCallable(ShapeCutoutLoader.INSTANCE).map(FilterMapper)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.ui())
            .subscribe(observer)
        // Adding the observer to the view model's disposables lets it be disposed along with the
        // view model's other subscriptions.
        viewModel.disposables.add(observer)
    }

    override fun getContentView(): View? =
        findViewById(R.id.contentView)

    companion object {
        fun launch(target: Fragment, data: ShapeCutoutResult) {
            val intent = Intent(target.requireContext(), ShapeCutoutActivity::class.java)
            intent.putExtra("extrasTransitionData", data)
            // 110 is the request code that the calling fragment's `onActivityResult` receives with
            // the outcome.
            target.startActivityForResult(intent, 110)
        }
    }

    /** The view with [id] (the cut-out's "done", ShapeCutoutBinding2, names it so; = [findCachedView]). */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    /** Shows the progress while the cut-out is made (loadComplete true, observers.EventObserver). */
    fun showProgress() {
        // Only the first call creates the dialog, and later calls show the same instance again.
        if (!::progressDialog.isInitialized) progressDialog = ProgressDialogFragment()
        progressDialog.show(this)
    }
}
