/*
 * Holds one Bitmap in a data class, which gives it generated equals, hashCode and copy.
 */
package app.background

import android.graphics.Bitmap

data class ElriTecTransition(
    val bitmap: Bitmap
)
