/*
 * Callback that ignores the given RectF, requests a redraw of cropView, then calls its c().
 */
package app.crop3

import android.graphics.RectF
import com.lyrebirdstudio.croppylib.cropview.CropView

class CropRectResetAction(private val cropView: CropView) : Function1<RectF, Unit> {

    override fun invoke(p1: RectF) {

        cropView.invalidate()

        cropView.c()

    }

}
