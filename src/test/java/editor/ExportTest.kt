package editor

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomSizeBinding
import app.editor.dialog.CustomSizeDialog
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The editor's export (menuDone, the size dialog, the gallery insert, the result Uri), clone, layers and the exit confirm. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {

    @Test
    fun exportAtCustomSizeReturnsItsUri() {
        val activity = openEditor()
        val view = sizeDialog(activity)
        view.findViewById<View>(R.id.llCustomContainer).performClick()
        view.findViewById<EditText>(R.id.edtCustomWidth).setText("640")
        view.findViewById<EditText>(R.id.edtCustomHeight).setText("480")
        view.findViewById<RadioButton>(R.id.rdPng).isChecked = true
        DataBindingUtil.getBinding<CustomSizeBinding>(view)!!.frame.performClick() // the confirm frame
        val options = exported(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(640 to 480, options.outWidth to options.outHeight)
        assertEquals("image/png", options.outMimeType)
    }

    @Test
    fun exportAtAPresetSizeTakesTheTappedRow() {
        val activity = openEditor()
        val view = sizeDialog(activity)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000) // binds the size rows
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // SD, 480 px wide
        DataBindingUtil.getBinding<CustomSizeBinding>(view)!!.frame.performClick()
        assertEquals(480, exported(activity).outWidth)
    }

    /** Taps the editor's done button and gives the size dialog's view once it is shown. */
    private fun sizeDialog(activity: EditorActivity): View {
        activity.findViewById<View>(R.id.menuDone).performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag(CustomSizeDialog::class.java.name) }
        idle { dialog()?.view != null }
        return dialog()!!.requireView()
    }

    /** Once the editor has finished, the bounds and type of the picture its result Uri holds. */
    private fun exported(activity: Activity): BitmapFactory.Options {
        idle { activity.isFinishing }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        activity.contentResolver.openInputStream(shadowOf(activity).resultIntent.data!!)!!.use { BitmapFactory.decodeStream(it, null, options) }
        return options
    }

    @Test
    fun cloneConfirmedAddsACopyAndLayersDragReorders() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        clickRow(activity, 1) // AddElementFeature.ADD_TEXT
        idle { stickers.size == 1 && activity.viewModel.selectedSticker.value != null }
        activity.findViewById<View>(R.id.menuClone).performClick()
        val confirm = { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.buttonConfirm) } }
        idle { confirm() != null }
        confirm()!!.performClick()
        idle { stickers.size == 2 }
        assertEquals((stickers[0] as TextSticker).state.text, (stickers[1] as TextSticker).state.text)

        // the layers list's drag, as its touch helper reports it: row 0 (the top layer) moved onto row 1
        val (bottom, top) = stickers.toList()
        val list = layersTab(activity, 2)()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val helper = (list.adapter as adapter2.ItemAdapter<*>).dragHelper!!
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        assertEquals(listOf(top, bottom), stickers.toList())
        // the dragged row is drawn lifted and offset; when the drag ends it is back in place
        val row = list.findViewHolderForAdapterPosition(1)!!
        callback.onChildDraw(android.graphics.Canvas(), list, row, 0f, 60f, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG, true)
        callback.clearView(list, row)
        assertEquals(0f, row.itemView.translationY)
        assertEquals(0f, row.itemView.elevation)
    }

    @Test
    fun layersTabSelectsLocksAndHides() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        clickRow(activity, 1) // AddElementFeature.ADD_TEXT
        idle { stickers.size == 1 && activity.viewModel.selectedSticker.value != null }
        val layers = layersTab(activity, 1)
        clickRow(activity, 0, layers()) // the selected sticker's row: deselects it
        val canvas = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        idle { activity.viewModel.selectedSticker.value == null && canvas.selectedSticker == null }
        clickRow(activity, 0, layers()) // tapped again: selects it, on the canvas too
        idle { activity.viewModel.selectedSticker.value === stickers[0] && canvas.selectedSticker === stickers[0] }
        val row = layers().findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.buttonLock).performClick()
        row.findViewById<View>(R.id.buttonView).performClick()
        idle { stickers[0].locked && !stickers[0].visible }
    }

    @Test
    fun backConfirmedLeavesTheEditor() {
        val activity = openEditor()
        activity.onBackPressedDispatcher.onBackPressed() // back, as the toolbar arrow calls it
        val confirm = { activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!.childFragmentManager.fragments[0]
            .childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.buttonConfirm) } }
        idle { confirm() != null }
        confirm()!!.performClick()
        idle { activity.isFinishing }
    }
}
