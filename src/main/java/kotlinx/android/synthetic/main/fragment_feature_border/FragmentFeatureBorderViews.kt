/*
 * Border panel accessors for a size seek bar, a fill switch and a list, each found through
 * requireView() on every read. recyclerView is also declared by several other layout packages, so
 * only the import tells them apart.
 */
package kotlinx.android.synthetic.main.fragment_feature_border

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_feature_border, as the Kotlin synthetic accessors gave them (Kotlin 2 no
 * longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.skBorderSize: ISeekBar get() = requireView().findViewById(R.id.skBorderSize)
val Fragment.swEnableFill: SwitchCompat get() = requireView().findViewById(R.id.swEnableFill)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
