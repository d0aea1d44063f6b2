/*
 * Hosts the fit-background editor screen and hands it the image that was stored in the companion
 * before launch. initViews reads that input, finishing at once if it is absent, and otherwise
 * gives its bitmap to both the editor view and the view model before applying the starting aspect
 * ratio and adjust value. onBindingReady links each view-model stream to its observer, and
 * onBackPressed acts according to the nav destination currently shown. The companion field is
 * cleared in onDestroy once the activity is finishing.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import app.base2.BaseActivity
import com.fit.ElriTecEditorView
import core.NavigationClickListener
import app.dialog.confirm.ConfirmDialogFragment
import app.background.SizeObserver
import app.background.StateObserver
import app.background.BackgroundViewModel
import app.background.BorderObserver
import app.background.DispatchObserver
import app.background.ElriTecCloseListener
import app.background.ElriTecTransition
import app.background.VisibilityObserver
import elritec.NavigateObserver
import elritec.SaveObserver
import app.editor.observers2.ViewStateObserver
import app.crop.ProgressDialogFragment
import timewarp.scan.video.timewarpscan.R

class ElriTecActivity :
    BaseActivity<BackgroundViewModel>(R.layout.activity_fit_background, BackgroundViewModel::class.java) {
    /**
     * Created lazily on first access; onDestroy always reads it, so an instance exists by teardown
     * even if it was never shown.
     */
    val renderer by lazy {
        ProgressDialogFragment()
    }

    /**
     * Every stream is observed with this activity as lifecycle owner, so updates arrive only while
     * it is started and the subscriptions end when it is destroyed.
     */
    override fun onBindingReady() {
        viewModel.backgroundState.observe(this, ViewStateObserver(this, 1))
        viewModel.fitBorderState.observe(this, BorderObserver(this))
        viewModel.aspectRatioResult.observe(this, SizeObserver(this))
        viewModel.backgroundEvents.observe(this, StateObserver(this, 0))
        viewModel.isReady.observe(this, VisibilityObserver(this))
        viewModel.progressEvents.observe(this, NavigateObserver(this, 0))
        viewModel.textResult.observe(this, SaveObserver(this, 0))
        viewModel.adjustEvents.observe(this, DispatchObserver(this, 0))
    }

    /**
     * Lazy because the lookup needs the content view with the navFitFeature host in place; the
     * first use is in onBackPressed.
     */
    val navController: NavController by lazy {
        findNavController(R.id.navFitFeature)
    }

    /**
     * Enter and pop-enter share the slide-up animation, and exit and pop-exit share the slide-down
     * one, so forward and back transitions mirror each other.
     */
    val navOptions: NavOptions by lazy {
        NavOptions.Builder()
            .setLaunchSingleTop(false)
            .setPopUpTo(-1, false)
            .setEnterAnim(R.anim.navigation_slide_bottom_to_top)
            .setExitAnim(R.anim.navigation_slide_top_to_bottom)
            .setPopEnterAnim(R.anim.navigation_slide_bottom_to_top)
            .setPopExitAnim(R.anim.navigation_slide_top_to_bottom)
            .build()
    }

    override fun getContentView(): View = findViewById<ConstraintLayout>(R.id.contentView)

    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))
        // A local copy lets the null check smart-cast; with no input handed over, the screen
        // closes without setting up the editor.
        val input = sharedInput
        if (input == null) {
            finish()
        } else {
            val editorView = findViewById<ElriTecEditorView>(R.id.editorView)
            editorView.setBitmap(input.bitmap)
            // The bitmap is assigned to the view model first, so it is in place before the 1:1
            // ratio and the adjust value of 12 are applied.
            viewModel.bitmap = input.bitmap
            viewModel.applyAspectRatio(AspectRatio.ASPECT_INS_1_1)
            viewModel.applyAdjust(12f)
        }
    }

    override fun onBackPressed() {
        // If there is no current destination, the id is null and the else branch falls through to
        // the default back behaviour.
        val currentDestinationId = navController.currentDestination?.id
        when (currentDestinationId) {
            R.id.elriTecAdjustFragment -> {
                // Back on the adjust screen keeps the activity open; it only sets clickEvents to
                // null for whoever observes it.
                viewModel.clickEvents.setValue(null)
            }

            R.id.fitFeatureFragment -> {
                // On the main fit screen, back asks for confirmation, and ElriTecCloseListener
                // handles the answer.
                ConfirmDialogFragment.createBuilder(this).apply {
                    setTitle(R.string.confirm_exit)
                    setMessage(R.string.message_confirm_cancel)
                    confirmText = getString(R.string.dlg_sure)
                    cancelText = getString(R.string.cancel)
                    listener = ElriTecCloseListener(this@ElriTecActivity)
                }.build().showOnce(supportFragmentManager)
            }

            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The dialog is released and, once the screen finishes, the static handoff is cleared before
        // the superclass teardown, so the companion stops holding the input once this activity is gone.
        renderer.dismissSafely()
        if (isFinishing) sharedInput = null
        super.onDestroy()
    }

    companion object {
        /**
         * This static field outlives any single activity instance, so it stays set until onDestroy
         * clears it.
         */
        var sharedInput: ElriTecTransition? = null

        /** The editor's name for [sharedInput] (EditorFeatureRouter sets it before starting this screen). */
        var transitionData: ElriTecTransition?
            get() = sharedInput
            set(value) {
                sharedInput = value
            }
    }

    /** A view of the screen by id (the fit observers' lookups). */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)
}
