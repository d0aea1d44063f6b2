/*
 * Fills the save screen from TransitionSaveData: loads the file uri into the preview image, then
 * sets the action icon and passes the edit button to one of two b_2 calls, chosen by media type.
 */
package app.save

import androidx.appcompat.widget.AppCompatImageView
import app.media.MediaType
import utils.loadImage
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

class ResultStateBinder(
    private val fragment: SaveFragment
) : (TransitionSaveData) -> Unit {

    override fun invoke(data: TransitionSaveData) {
        val toBo = fragment.findViewCached(R.id.imageView) as AppCompatImageView
        // R.drawable.ic_error is passed to loadImage along with the file uri.
        toBo.loadImage(
            data.fileUri,
            R.drawable.ic_error
        )
        // Camera results get a search icon and video results a play icon; any other type leaves
        // imageAction and buttonEdit as they were.
        when (data.typeScan) {

            MediaType.CAMERA -> {
                val toBo2 = fragment.findViewCached(R.id.imageAction) as AppCompatImageView
                toBo2.setImageResource(R.drawable.ic_search)
                val toBo3 = fragment.findViewCached(R.id.buttonEdit) as MaterialButton
                com.google.gson.internal.b_2.i(toBo3, false)
            }

            MediaType.VIDEO -> {
                val toBo2 = fragment.findViewCached(R.id.imageAction) as AppCompatImageView
                toBo2.setImageResource(R.drawable.ic_play)
                val toBo3 = fragment.findViewCached(R.id.buttonEdit) as MaterialButton
                com.google.gson.internal.b_2.d(toBo3, false)
            }
        }
    }
}
