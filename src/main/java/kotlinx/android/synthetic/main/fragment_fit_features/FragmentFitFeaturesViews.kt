package kotlinx.android.synthetic.main.fragment_fit_features

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_fit_features, as the Kotlin synthetic accessors gave them (Kotlin 2 no longer
 * makes them): each looks its view up in the fragment's view.
 */
val Fragment.recyclerViewFeature: RecyclerView get() = requireView().findViewById(R.id.recyclerViewFeature)
