package editor

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.binding.CustomSizeBinding
import app.editor.dialog.CustomSizeDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The editor's export: menuDone, the size dialog, the gallery insert and the result Uri. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {

    @Test
    fun exportAtCustomSizeReturnsItsUri() {
        val activity = openEditor()
        activity.findViewById<View>(R.id.menuDone).performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag(CustomSizeDialog::class.java.name) }
        idle { dialog()?.view != null }
        val view = dialog()!!.requireView()
        view.findViewById<View>(R.id.llCustomContainer).performClick()
        view.findViewById<EditText>(R.id.edtCustomWidth).setText("640")
        view.findViewById<EditText>(R.id.edtCustomHeight).setText("480")
        view.findViewById<RadioButton>(R.id.rdPng).isChecked = true
        DataBindingUtil.getBinding<CustomSizeBinding>(view)!!.frame.performClick() // the confirm frame
        idle { activity.isFinishing }
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val uri = shadow.resultIntent.data!!
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options) }
        assertEquals(640 to 480, options.outWidth to options.outHeight)
        assertEquals("image/png", options.outMimeType)
    }
}
