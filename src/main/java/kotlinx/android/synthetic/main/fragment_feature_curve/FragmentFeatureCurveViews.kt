package kotlinx.android.synthetic.main.fragment_feature_curve

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_feature_curve, as the Kotlin synthetic accessors gave them (Kotlin 2
 * no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.skCurve: ISeekBar get() = requireView().findViewById(R.id.skCurve)
