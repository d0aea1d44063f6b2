/*
 * Wraps EditorActivity.shouldShowAds() in a no-argument Boolean function.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CanShowAdsRef2(private val receiver: Any?) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // Throws unless receiver is a non-null EditorActivity.
        return (receiver as EditorActivity).shouldShowAds();
    }
}
