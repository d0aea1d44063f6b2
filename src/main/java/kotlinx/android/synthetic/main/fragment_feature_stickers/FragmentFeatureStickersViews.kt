/*
 * Stickers panel accessors found through requireView(): the older ViewPager, not ViewPager2, and a
 * StateNetworkView whose setState switches between spinner, message and hidden.
 */
package kotlinx.android.synthetic.main.fragment_feature_stickers

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_feature_stickers, as the Kotlin synthetic accessors gave them
 * (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.errorNetworkView: StateNetworkView get() = requireView().findViewById(R.id.errorNetworkView)
