/*
 * The result of a bitmap task: a bitmap with its colour, or nothing.
 */
package elritec

import android.graphics.Bitmap

sealed class BitmapResult {

    data class Success(val bitmap: Bitmap, val color:Int) : BitmapResult()

    object Empty : BitmapResult()

}
