/*
 * Fills the detail screen from a media item: thumbnail image, video player, edit button visibility
 * and toolbar title. Videos get the player controller wired to the texture view; other types only
 * switch the edit button the other way.
 */
package detail

import android.net.Uri
import android.view.TextureView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.internal.gone
import com.google.gson.internal.visible
import utils.loadImage as loadThumbnail
import app.media.MediaItem
import app.media.MediaType
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class PreviewBinder(
    private val fragment: ItemDetailFragment
) : (MediaItem) -> Unit {

    override fun invoke(p1: MediaItem) {
        // run exposes the item's path, type and title directly inside the block.
        p1.run {
            // Preview image
            fragment.requireView()
                .findViewById<AppCompatImageView>(R.id.imagePreview)
                .loadThumbnail(path)

            // Preview video
            if (type == MediaType.VIDEO) {
                fragment.requireView()
                    .findViewById<AppCompatImageView>(R.id.imageVideo)
                    .visible(false)
                fragment.playerController.apply {
                    // The texture view is attached before load, so frames from the new source
                    // render into playerView.
                    attachTextureView(fragment.requireView().findViewById<TextureView>(R.id.playerView))
                    // False means the source is prepared without starting playback, and 0 is the
                    // repeat mode argument.
                    load(Uri.parse(path), false, 0)
                }
                // The edit button takes gone for videos and visible for every other type, so it
                // shows only for non-video items.
                fragment.requireView()
                    .findViewById<LinearLayout>(R.id.buttonEdit)
                    .gone(false)
            } else {
                fragment.requireView()
                    .findViewById<LinearLayout>(R.id.buttonEdit)
                    .visible(false)
            }

            // Preview title
            fragment.requireView()
                .findViewById<MaterialToolbar>(R.id.toolbar)
                .title = title
        }
    }

}
