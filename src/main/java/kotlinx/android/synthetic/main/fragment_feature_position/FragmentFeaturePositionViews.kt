/*
 * Position panel accessors: skRotate and tabLayout are looked up through requireView() at every
 * read, so each must be read while the fragment's view exists or it throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_feature_position

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.albevio.piceditor.photoeffect.view.ITabLayout
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_feature_position, as the Kotlin synthetic accessors gave them (Kotlin 2 no longer
 * makes them): each looks its view up in the fragment's view.
 */
val Fragment.skRotate: ISeekBar get() = requireView().findViewById(R.id.skRotate)
val Fragment.tabLayout: ITabLayout get() = requireView().findViewById(R.id.tabLayout)
