/*
 * Extension properties that find the edit-text layout's views by id on the activity at every read,
 * with nothing cached, so they see whatever content view is current. The same names are declared
 * in other layout packages, and the import decides which layout's ids a name refers to.
 */
package kotlinx.android.synthetic.main.activity_edit_text

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.albevio.piceditor.photoeffect.view.IEditText
import com.google.android.material.tabs.TabLayout
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout activity_edit_text that EditTextActivity reads, as the Kotlin synthetic
 * accessors gave them (Kotlin 2 no longer makes them): each looks its view up in the activity.
 */
val Activity.contentView: FrameLayout get() = findViewById(R.id.contentView)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.editText: IEditText get() = findViewById(R.id.editText)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
