package binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.t_2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.min
import kotlin.math.round
import timewarp.scan.video.timewarpscan.R

/**
 * Resizes the frame to fit a loaded bitmap, then shows the bitmap in its imageBackground view.
 */
class FrameImageTarget(val container:FrameLayout):CustomTarget<Bitmap>(){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val image = resource
        container.let {frame->
            val maxHeight = frame.measuredHeight
            val context: Context = frame.context
            // Fit the bitmap's aspect ratio into the screen width, capped at the frame's height
            val ratio = image.width.toFloat() / image.height
            // For example, a 1000x500 bitmap on a 1080 px wide screen gives height 540, unless the
            // frame measures less.
            val height = min(maxHeight, (context.resources.displayMetrics.widthPixels / ratio).toInt())
            // Width is derived back from the capped height so the ratio holds even when the height
            // cap wins.
            val width = round(height * ratio).toInt()
            val size = Size(width, height)
            t_2.g(frame, size.width, size.height)
            frame.findViewById<AppCompatImageView>(R.id.imageBackground).setImageBitmap(image)
        }

    }

    /**
     * The image view drops the last bitmap and shows the placeholder after the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        container.findViewById<AppCompatImageView>(R.id.imageBackground).setImageDrawable(placeholder)
    }


}
