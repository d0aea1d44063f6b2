package kotlinx.android.synthetic.main.fragment_fit_ratio

import androidx.fragment.app.Fragment
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import timewarp.scan.video.timewarpscan.R

/*
 * The view of layout fragment_fit_ratio that FitRationFragment reads, as the Kotlin synthetic
 * accessors gave it: looked up in the fragment's view.
 */
val Fragment.recyclerViewAspectRatios: AspectRatioRecyclerView get() = requireView().findViewById(R.id.recyclerViewAspectRatios)
