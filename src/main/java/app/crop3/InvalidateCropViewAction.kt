/*
 * No-argument callback that only requests a redraw of the crop view.
 */
package app.crop3

import com.lyrebirdstudio.croppylib.cropview.CropView

class InvalidateCropViewAction(private val cropView: CropView) : Function0<Unit> {

    override fun invoke() {

        cropView.invalidate()

    }

}
