/*
 * Shared helpers for the editor tests. They write one-colour pictures to the cache folder, open
 * the editor on an entry and wait until it is ready, and tap rows of any RecyclerView by laying it
 * out by hand. They also open the layer tab and return a lookup for its list.
 */
package editor

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.editor.Background
import app.editor.observers2.ProjectEntry
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import scanflow.idle
import timewarp.scan.video.timewarpscan.R
import java.io.File

/** A [w]x[h] picture of one [color] in the cache folder. */
fun image(w: Int, h: Int, color: Int = Color.RED, name: String = "photo.png"): File {
    // The same [name] is overwritten on each call, so two pictures kept at once need different
    // names.
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Opens the editor as the app's screens do, on [entry] (a 300x200 picture by default), and waits for its feature list. */
fun openEditor(entry: ProjectEntry = ProjectEntry.NewBackground(Background.Image(image(300, 200).path))): EditorActivity {
    // The default entry is built per call, so each editor opened gets a freshly written 300x200
    // red picture.
    val intent = EditorActivity.createIntent(RuntimeEnvironment.getApplication(), entry)
    val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
    // Waits for both the decoded background in the view model and a populated feature list, since
    // clickRow needs rows to tap.
    idle { activity.viewModel.backgroundState.value != null && featureList(activity).adapter!!.itemCount > 0 }
    return activity
}

/** The editor's feature list (add background, text, image... at the start; a sticker's tools once one is selected). */
fun featureList(activity: EditorActivity): RecyclerView = activity.findViewById(R.id.recyclerViewEditorFeature)

/** Taps the row at [position] of [list] (by default the feature list), laying it out first. */
fun clickRow(activity: EditorActivity, position: Int, list: RecyclerView = featureList(activity)) {
    // scrollToPosition takes effect only at the next layout, which the fixed 1080x300 measure and
    // layout force. The !! throws if the holder at [position] still does not exist.
    list.scrollToPosition(position)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 300)
    // [activity] is used only for the default list, so lists from other screens can be passed
    // alongside any editor.
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Opens NavFeatureFragment's layer tab and waits for its list to hold [rows] rows; the lookup finds the list anew. */
fun layersTab(activity: EditorActivity, rows: Int): () -> RecyclerView {
    // Tab 1 is the layer tab.
    activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
    val layers = { activity.findViewById<View>(R.id.flStickerLayers)?.findViewById<RecyclerView>(R.id.recyclerView) }
    idle { layers()?.adapter?.itemCount == rows }
    // Each call of the returned lambda looks the list up again and throws if it is gone.
    return { layers()!! }
}
