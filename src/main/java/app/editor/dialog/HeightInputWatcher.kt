/*
 * After each height edit, fills the width field with the width that calculator.calculateByHeight
 * gives for this height and the dialog's custom size. If the height is not a positive number, it
 * clears the width field instead.
 */
package app.editor.dialog

import android.text.Editable
import com.albevio.piceditor.photoeffect.view.IEditText
import timewarp.scan.video.timewarpscan.R.id as Ids
import app.widget.SimpleTextWatcher

class HeightInputWatcher(val owner: CustomSizeDialog) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val he = try {
            // toIntOrNull yields null for text such as "abc" or "99999999999", so both count as 0.
            s.toString().toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
        if (he > 0) {
            val width = owner.calculator.calculateByHeight(he, owner.getCustomSizeOrDefault()).width
            owner.getCachedView<IEditText>(Ids.edtCustomWidth).setText(width.toString())
        } else {
            owner.getCachedView<IEditText>(Ids.edtCustomWidth).setText("")
        }
    }
}
