package common

import androidx.lifecycle.Observer
import app.model.QuoteCategory
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import items.TextPageItem

/**
 * The edit-text screen's quote pages ([kind] 2, the only kind): one pager page per category; the
 * tabs follow the pages.
 */
class ViewModelObserver(private val activity: EditTextActivity, private val kind: Int) : Observer<List<QuoteCategory>> {
    override fun onChanged(value: List<QuoteCategory>) {
        activity.adapter.setItems(value.map { TextPageItem(it, activity.adapter) })
    }
}
