package kotlinx.android.synthetic.main.fragment_fit_background_adjust

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_fit_background_adjust that its fragment reads, as the Kotlin synthetic accessors gave them:
 * each looks its view up in the fragment's view.
 */
val Fragment.skAdjustRadius: ISeekBar get() = requireView().findViewById(R.id.skAdjustRadius)
