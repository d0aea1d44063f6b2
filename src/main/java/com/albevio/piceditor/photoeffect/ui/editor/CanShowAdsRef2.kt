package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches canShowAds() taking no arguments. The receiver must be an EditorActivity.
 */
internal class CanShowAdsRef2(p: Any?) : FunctionReferenceImpl(0, p, EditorActivity::class.java,"canShowAds", "canShowAds()Z", 0),
    () -> Boolean {
    override fun invoke(): Boolean {
        return (receiver as EditorActivity).shouldShowAds();
    }
}
