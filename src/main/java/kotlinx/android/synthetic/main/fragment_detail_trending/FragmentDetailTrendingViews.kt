/*
 * Trending detail screen accessors, read through requireView() on each access, so any use outside
 * the fragment's view lifetime throws IllegalStateException. viewPager here is a ViewPager2, while
 * the stickers layout's viewPager is the older ViewPager, so the import decides which type a name
 * has. The tip and ad containers are LinearLayouts.
 */
package kotlinx.android.synthetic.main.fragment_detail_trending

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_detail_trending, as the Kotlin synthetic accessors gave them
 * (Kotlin 2 no longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.viewPager: ViewPager2 get() = requireView().findViewById(R.id.viewPager)
val Fragment.llTip: LinearLayout get() = requireView().findViewById(R.id.llTip)
val Fragment.buttonBack: AppCompatImageView get() = requireView().findViewById(R.id.buttonBack)
val Fragment.buttonTry: MaterialButton get() = requireView().findViewById(R.id.buttonTry)
val Fragment.llTopAdView: LinearLayout get() = requireView().findViewById(R.id.llTopAdView)
val Fragment.llBannerMainAdView: LinearLayout get() = requireView().findViewById(R.id.llBannerMainAdView)
val Fragment.llBannerMainNative: LinearLayout get() = requireView().findViewById(R.id.llBannerMainNative)
