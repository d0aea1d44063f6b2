package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView

/**
 * Views of layout_waterfall_camera_view: the scan image over the camera preview.
 */
class CameraBinding(val root: View, val imageView: AppCompatImageView, val previewView: PreviewView)
