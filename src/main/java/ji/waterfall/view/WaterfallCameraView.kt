/*
 * A FrameLayout that inflates a camera layout into itself and wraps its CameraX PreviewView and
 * image view in a CameraBinding. The binding is built once in init, after inflation, and the
 * getters and setImage all go through it.
 */
package ji.waterfall.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBindings
import databinding.CameraBinding
import timewarp.scan.video.timewarpscan.R

class WaterfallCameraView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: CameraBinding

    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.layout_waterfall_camera_view, this)
        // Both child views must be present in the inflated layout
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.imageViewWater)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageViewWater))
        val previewView = ViewBindings.findChildViewById<PreviewView>(this, R.id.previewView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewView))
        binding = CameraBinding(this, imageView, previewView)
    }

    val preview: PreviewView
        get() = binding.previewView

    /**
     * PreviewView.getBitmap returns null while the preview has no frame ready, so callers must
     * handle null.
     */
    val previewBitmap: Bitmap?
        get() = preview.bitmap

    fun setImage(image: Bitmap) {
        binding.imageView.setImageBitmap(image)
    }
}
