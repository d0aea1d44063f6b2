package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be an EditorActivity, or invoke throws ClassCastException.
 */
internal class CanShowAdsRef(p: Any?) : FunctionReferenceImpl(0, p, EditorActivity::class.java,"canShowAds", "canShowAds()Z", 0),
    () -> Boolean {
    override fun invoke(): Boolean {
        return (receiver as EditorActivity).shouldShowAds();
    }
}
