/*
 * Used as a click handler for media items: navigates from the SaveFragment along
 * R.id.toDetailItem, carrying the chosen item in the arguments.
 */
package app.save

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import navigation.NavigationHelper as NavigationUtils
import app.media.MediaItem
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

class NavigateToDetailHandler(
    private val fragment: SaveFragment
) : (MediaItem) -> Unit {

    override fun invoke(item: MediaItem) {
        // The item goes under the key "extrasTransitionData", so the receiving screen has to look
        // it up by that key.
        val extras = bundleOf(
            "extrasTransitionData" to item
        )
        val directionId = R.id.toDetailItem
        NavigationUtils.navigate(fragment.findNavController(), directionId, extras)
    } }
