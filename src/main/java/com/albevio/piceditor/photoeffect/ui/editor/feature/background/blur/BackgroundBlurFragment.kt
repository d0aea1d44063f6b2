/*
 * Lets the user set a background blur radius with a seek bar. onViewReady observes the activity's
 * effect state and wires the bar. Each user drag updates or creates a Blur effect, hands it to
 * EditorViewModel.loadBackgroundWithOptions, then sets this fragment's text to the progress. Views
 * come from viewCache, which onDestroyView clears.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.albevio.piceditor.photoeffect.view.ISeekBar
import he.BackgroundObserver
import app.background2.BackgroundEffect
import app.widget.SimpleSeekBarListener
import app.ui.fragment.BaseEditorFragment
import timewarp.scan.video.timewarpscan.R
import app.editor.observers2.EditorViewModel
import blur.BlurViewModel

class BackgroundBlurFragment : BaseEditorFragment<BlurViewModel>(
    R.layout.fragment_feature_background_blur, BlurViewModel::class.java
) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // Views found once and kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewReady() {
        activityViewModel.effectState.observe(viewLifecycleOwner,
            BackgroundObserver(this, 1));

        (findCachedViewById(R.id.skRadius) as ISeekBar).setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the seek bar progress onto a blur radius between 1 and 25
                    val percentRadius = ((findCachedViewById(R.id.skRadius) as ISeekBar)
                            .getProgress()).coerceIn(1, 25)
                    val effect = activityViewModel.effectState.value
                    // When a Blur is already active, that same object has its radius changed in
                    // place. Any other effect, or none, gets a fresh default Blur.
                    val blur = if (effect is BackgroundEffect.Blur) effect else BackgroundEffect.Blur()
                    blur.blurRadius = percentRadius.toFloat()
                    EditorViewModel.loadBackgroundWithOptions(
                        activityViewModel,
                        blur,
                        2
                    )
                    // Uses the unclamped progress, so a bar at 40 shows 40 while the radius
                    // applied is 25, and a bar at 0 shows 0 with radius 1.
                    viewModel.setText(progress.toString())
                }
            }
        })
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        clearCache()
    }

    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }
}
