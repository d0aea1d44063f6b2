/*
 * Handles editor list events.
 */
package edittext

import adapter2.ItemAdapter
import android.view.View
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import com.albevio.piceditor.photoeffect.view.IEditText
import items.TextItem
import items.text
import timewarp.scan.video.timewarpscan.R
import util.showInput
import app.widget.ActionListenerBase

internal class EditTextItemListener(private val activity: EditTextActivity) : ActionListenerBase() {

	/**
	 * Calls showInput on the screen's text field.
	 */
	override fun onEvent() = activity.findViewById<IEditText>(R.id.editText).showInput()

	/**
	 * A long press on a TextItem copies its text into the editor. Either way this returns false,
	 * so the event is not consumed.
	 */
	override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
		(adapter.getItem(position) as? TextItem)?.also {
			activity.findViewById<IEditText>(R.id.editText).setText(it.content.text())
		} ?: return false
		return false
	}
}
