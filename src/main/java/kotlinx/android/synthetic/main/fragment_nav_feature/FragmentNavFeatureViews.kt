package kotlinx.android.synthetic.main.fragment_nav_feature

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ITabLayout
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_nav_feature that NavFeatureFragment reads, as the Kotlin synthetic
 * accessors gave them (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.tabLayout: ITabLayout get() = requireView().findViewById(R.id.tabLayout)
