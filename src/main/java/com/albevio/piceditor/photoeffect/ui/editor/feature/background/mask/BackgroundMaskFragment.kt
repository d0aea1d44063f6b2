/*
 * Lets the user pick a mask edge type: setMaskImageType replaces the activity's mask state with a
 * new BackgroundMask and then calls flushStickerState. setupViews does nothing.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.mask

import android.os.Bundle
import app.background2.BackgroundMask
import app.background2.Edge
import app.ui.fragment.BaseEditorFragment
import app.view.base.BaseState
import timewarp.scan.video.timewarpscan.R

class BackgroundMaskFragment :
    BaseEditorFragment<BaseState>(R.layout.fragment_feature_background_mask, BaseState::class.java) {

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    fun setMaskImageType(maskImageType: Edge) {
        // The mask is stored before flushStickerState runs, so that call sees the new mask.
        activityViewModel.maskState.value = BackgroundMask(maskImageType)
        activityViewModel.flushStickerState()
    }
}
