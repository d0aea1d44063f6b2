package kotlinx.android.synthetic.main.fragment_feature_text_fonts

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_feature_text_fonts, as the Kotlin synthetic accessors gave them
 * (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
