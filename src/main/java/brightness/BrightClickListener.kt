/*
 * A click toggles the llBright panel among the fragment's extra options, looking the layout up
 * through the fragment's cached view lookup on every click.
 */
package brightness

import android.view.View
import android.widget.LinearLayout
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The zoom button: opens the zoom panel.
 */
class BrightClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.toggleMoreOption(fragment.findViewCached<LinearLayout>(R.id.llBright))
}
