/*
 * Item detail accessors that run requireView().findViewById on every read, so they throw
 * IllegalStateException before the fragment has a view or after onDestroyView. The four action
 * buttons are LinearLayouts rather than Buttons, and cardDetail is a plain View. imagePreview and
 * imageVideo are separate AppCompatImageViews. toolbar, llTopAdView and llBannerMainNative share
 * their names with other layout packages, so the import picks the layout.
 */
package kotlinx.android.synthetic.main.fragment_item_detail

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import timewarp.scan.video.timewarpscan.R

// The views of fragment_item_detail by id, as Kotlin's synthetic accessors gave them.
val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.llTopAdView: LinearLayout get() = requireView().findViewById(R.id.llTopAdView)
val Fragment.llBannerMainNative: LinearLayout get() = requireView().findViewById(R.id.llBannerMainNative)
val Fragment.cardDetail: View get() = requireView().findViewById(R.id.cardDetail)
val Fragment.buttonRename: LinearLayout get() = requireView().findViewById(R.id.buttonRename)
val Fragment.buttonShare: LinearLayout get() = requireView().findViewById(R.id.buttonShare)
val Fragment.buttonDelete: LinearLayout get() = requireView().findViewById(R.id.buttonDelete)
val Fragment.buttonEdit: LinearLayout get() = requireView().findViewById(R.id.buttonEdit)
val Fragment.imagePreview: AppCompatImageView get() = requireView().findViewById(R.id.imagePreview)
val Fragment.imageVideo: AppCompatImageView get() = requireView().findViewById(R.id.imageVideo)
