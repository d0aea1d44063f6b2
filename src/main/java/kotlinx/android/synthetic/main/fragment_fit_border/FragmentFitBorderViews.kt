/*
 * Fit border panel accessors for a list, a TextView under the id tvx and a size seek bar, each
 * looked up through requireView() on every read, which throws once the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_fit_border

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_fit_border that FitBorderFragment reads, as the Kotlin synthetic
 * accessors gave them: each looks its view up in the fragment's view.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.tvx: TextView get() = requireView().findViewById(R.id.tvx)
val Fragment.skBorderSize: ISeekBar get() = requireView().findViewById(R.id.skBorderSize)
