/*
 * Accessors for the editor layout's views, each running a fresh findViewById on the activity per
 * read; code that reads a view often can keep it in a local. toolbar also exists in other layout
 * packages, so the import chooses the layout. Each declared type is a cast, so an id that belongs
 * to a view of another class fails when it is read.
 */
package kotlinx.android.synthetic.main.activity_editor

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout activity_editor that EditorActivity reads, as the Kotlin synthetic accessors
 * gave them (Kotlin 2 no longer makes them): each looks its view up in the activity.
 */
val Activity.rootView: ConstraintLayout get() = findViewById(R.id.rootView)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.stickerView: ZoomStickerView get() = findViewById(R.id.stickerView)
val Activity.expandableNavigationView: ExpandableNavigationView get() = findViewById(R.id.expandableNavigationView)
val Activity.llBannerMain: LinearLayout get() = findViewById(R.id.llBannerMain)
