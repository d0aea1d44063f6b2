package kotlinx.android.synthetic.main.fragment_fit_background_colors

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_fit_background_colors that its fragment reads, as the Kotlin synthetic accessors gave them:
 * each looks its view up in the fragment's view.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
