/*
 * Exposes SaveGalleryFunc.buildFileUri as a three-string function, passing arguments in order and
 * returning its nullable Uri.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import android.net.Uri
import contract.MediaUriProvider as SaveGalleryFunc
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveGalleryRef(private val receiver: Any?) :
    (String, String, String) -> Uri? {
    override fun invoke(p0: String, p1: String, p2: String): Uri? {
        // The cast throws unless receiver is a non-null SaveGalleryFunc.
        return (receiver as SaveGalleryFunc).buildFileUri(p0,p1,p2);
    }
}
