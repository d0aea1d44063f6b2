/*
 * Each change redraws the background view: an image path is loaded through Glide, a colour becomes
 * a ColorDrawable, and no background clears the drawable. The view is looked up by id through the
 * activity's cache on every change.
 */
package catalog

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.editor.Background
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.bumptech.glide.Glide
import timewarp.scan.video.timewarpscan.R

/**
 * The hand-draw screen's background, shown under the canvas: the picture's file, a plain colour, or
 * nothing. [kind] is the decompiled dispatcher's kind; the hand-draw screen uses 1.
 */
class BackgroundTypeObserver(private val activity: AlnoZaActivity, private val kind: Int) : Observer<Background> {
    override fun onChanged(value: Background) {
        val view = activity.getCachedView(R.id.imageBackground) as AppCompatImageView
        when (value) {
            is Background.Image -> Glide.with(view).load(value.path).into(view)
            is Background.Color -> view.setImageDrawable(ColorDrawable(value.color))
            Background.NoBackground -> view.setImageDrawable(null)
        }
    }
}
