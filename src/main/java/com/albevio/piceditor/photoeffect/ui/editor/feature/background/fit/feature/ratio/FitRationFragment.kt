/*
 * Shows the aspect-ratio list and applies each picked ratio to the fit background.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.ratio

import android.os.Bundle
import editorbase.BaseFeatureFragment
import app.shim.BridgeBase
import kotlinx.android.synthetic.main.fragment_fit_ratio.*
import ratios.AspectRatioType
import timewarp.scan.video.timewarpscan.R

class FitRationFragment : BaseFeatureFragment<BridgeBase>(
    R.layout.fragment_fit_ratio, BridgeBase::class.java
) {

    override fun setupViews(bundle: Bundle?) {
        recyclerViewAspectRatios.apply {
            a(AspectRatioType.ASPECT_FREE)
            // Each selection sends the chosen item's ratio value straight to the background view
            // model's applyAspectRatio.
            setItemSelectedListener {
                backgroundViewModel().applyAspectRatio(it.aspectRatio.ratio)
            }
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()

    }

}
