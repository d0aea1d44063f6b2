/*
 * Shape-cutout screen accessors: toolbar and recyclerViewShape are looked up on the activity at
 * every read, without caching, so they follow the current content view.
 */
package kotlinx.android.synthetic.main.activity_shape_cutout

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

/*
 * The views of layout activity_shape_cutout that ShapeCutoutActivity reads, as the Kotlin synthetic
 * accessors gave them (Kotlin 2 no longer makes them): each looks its view up in the activity.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.recyclerViewShape: RecyclerView get() = findViewById(R.id.recyclerViewShape)
