/*
 * After each width edit, fills the height field with the height that sizeHelper.scaleSize gives
 * for this width and the dialog's custom size. If the width is not a positive number, it clears
 * the height field instead.
 */
package app.editor.dialog

import android.text.Editable
import com.albevio.piceditor.photoeffect.view.IEditText
import timewarp.scan.video.timewarpscan.R.id as Ids
import app.widget.SimpleTextWatcher

class WidthInputWatcher(val owner: CustomSizeDialog) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val wi = try {
            // toIntOrNull yields null for text such as "abc" or "99999999999", so both count as 0.
            s.toString().toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
        if (wi > 0) {
            val height = owner.sizeHelper.scaleSize(wi, owner.getCustomSizeOrDefault()).height
            owner.getCachedView<IEditText>(Ids.edtCustomHeight).setText(height.toString())
        } else {
            owner.getCachedView<IEditText>(Ids.edtCustomHeight).setText("")
        }
    }
}
