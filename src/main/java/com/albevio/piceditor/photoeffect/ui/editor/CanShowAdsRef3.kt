/*
 * Turns EditorActivity.shouldShowAds() into a no-argument Boolean function.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CanShowAdsRef3(private val receiver: Any?) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // Any receiver other than a non-null EditorActivity makes this cast throw.
        return (receiver as EditorActivity).shouldShowAds();
    }
}
