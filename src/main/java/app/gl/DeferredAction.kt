/*
 * Runnable that carries two untyped arguments and an integer kind, and on run casts the arguments
 * to the types that kind expects. Kind 0 calls c on a required n_2 and then on an optional one;
 * kind 1 passes a Runnable to an e_2 through c; every other kind captures the current GL frame and
 * posts it to a ScanFragment. Arguments that do not match the kind fail with ClassCastException.
 */
package app.gl

import android.graphics.Bitmap
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10
import task.PostedTask
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment
import view.touch.TouchGlSurfaceView

class DeferredAction(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val current = first as androidx.camera.core.n_2
                val next = second as androidx.camera.core.n_2?
                current.c()
                next?.c()
            }
            1 -> {
                val owner = first as androidx.lifecycle.e_2
                val runnable = second as Runnable
                owner.c(runnable)
            }
            else -> {
                // Reads the current GL frame of the surface view into a bitmap
                // and posts it to the fragment (null if reading fails).
                val glSurfaceView = first as TouchGlSurfaceView
                val fragment = second as ScanFragment
                val egl = EGLContext.getEGL() as EGL10
                // Runs before the try, so it needs a current EGL context on the calling thread.
                val gl = egl.eglGetCurrentContext().gl as GL10
                val width = glSurfaceView.measuredWidth
                val height = glSurfaceView.measuredHeight
                // An unmeasured view gives size 0; createBitmap then throws, the catch logs it and
                // a null frame is posted.
                val size = width * height
                var frame: Bitmap? = null
                try {
                    val ia = IntArray(size)
                    // A second array receives the flipped rows, since flipping within ia would
                    // overwrite rows not yet read.
                    val ib = IntArray(size)
                    val ib2 = IntBuffer.wrap(ia)
                    ib2.position(0)
                    gl.glReadPixels(0, 0, width, height, 6408, 5121, ib2)
                    // Flip rows vertically and swap the red and blue channels.
                    for (i in 0 until height) {
                        val offI = i * width
                        // Example: with height 4, source row 0 lands in row 3 and row 3 in row 0.
                        val offIb = (height - i - 1) * width
                        for (j in 0 until width) {
                            val v = ia[offI + j]
                            val r = v and 255
                            val b = (v shr 16) and 255
                            // Example: v = 0xFF112233 gives r = 0x33 and b = 0x11, so the result
                            // is 0xFF332211, with alpha and green kept by the mask.
                            ib[offIb + j] = (v and 0xff00ff.inv()) or (r shl 16) or b
                        }
                    }
                    frame = Bitmap.createBitmap(ib, width, height, Bitmap.Config.ARGB_8888)
                } catch (e: Throwable) {
                    android.util.Log.e("CreateBitmap", "createBitmapFromGLSurface: ${e.message}", e)
                }
                // Posted whether or not reading succeeded, so the fragment always gets a callback,
                // with null when capture failed.
                fragment.mainHandler.post(PostedTask(fragment, frame, 1))
            }
        }
    }
}
