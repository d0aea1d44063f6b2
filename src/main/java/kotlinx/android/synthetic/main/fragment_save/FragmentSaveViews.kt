/*
 * Save screen accessors, each resolved through requireView() on every read with no cache. The
 * three actions are MaterialButtons, unlike the item detail layout's LinearLayout buttons that
 * carry the same names buttonShare and buttonEdit, so the imported package decides the type a
 * caller gets. The top ad container has its own id, llTopAdViewSave.
 */
package kotlinx.android.synthetic.main.fragment_save

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout fragment_save, as the Kotlin synthetic accessors gave them (Kotlin 2 no
 * longer makes them): each looks its view up in the fragment's view.
 */
val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.llTopAdViewSave: LinearLayout get() = requireView().findViewById(R.id.llTopAdViewSave)
val Fragment.llBannerMainNative: LinearLayout get() = requireView().findViewById(R.id.llBannerMainNative)
val Fragment.cardSource: View get() = requireView().findViewById(R.id.cardSource)
val Fragment.buttonShare: MaterialButton get() = requireView().findViewById(R.id.buttonShare)
val Fragment.buttonEdit: MaterialButton get() = requireView().findViewById(R.id.buttonEdit)
val Fragment.buttonScanMore: MaterialButton get() = requireView().findViewById(R.id.buttonScanMore)
