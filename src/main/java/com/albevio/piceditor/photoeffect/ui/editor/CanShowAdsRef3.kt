package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Casts the bound receiver to EditorActivity, so any other receiver fails when invoked.
 */
internal class CanShowAdsRef3(p: Any?) : FunctionReferenceImpl(0, p, EditorActivity::class.java,"canShowAds", "canShowAds()Z", 0),
    () -> Boolean {
    override fun invoke(): Boolean {
        return (receiver as EditorActivity).shouldShowAds();
    }
}
