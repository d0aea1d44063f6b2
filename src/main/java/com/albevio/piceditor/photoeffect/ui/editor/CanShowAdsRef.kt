/*
 * Exposes EditorActivity.shouldShowAds() as a no-argument Boolean function.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CanShowAdsRef(private val receiver: Any?) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // The cast throws unless receiver is a non-null EditorActivity.
        return (receiver as EditorActivity).shouldShowAds();
    }
}
