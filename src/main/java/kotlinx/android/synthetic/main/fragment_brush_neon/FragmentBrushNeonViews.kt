/*
 * Neon brush panel accessors for two seek bars and a list, each found through requireView() on
 * every read, so they work only between the creation and the destruction of the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_brush_neon

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_brush_neon that NeonBrushFragment reads, as the Kotlin synthetic
 * accessors gave them (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.skBrushSize: ISeekBar get() = requireView().findViewById(R.id.skBrushSize)
val Fragment.skBlurRadius: ISeekBar get() = requireView().findViewById(R.id.skBlurRadius)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
