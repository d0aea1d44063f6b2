/*
 * On every edit, trims and lowercases the search text into the adapter's filterText. It then posts
 * message 2 with the full item list, which the adapter's handler receives 300 ms later. Any
 * pending message is dropped first, so only the last edit in a burst triggers filtering.
 */
package app.editor.dialog

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import timewarp.scan.video.timewarpscan.R

class SearchTextWatcher(private val host: ExpandItemsDialog<*>) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val adapter = host.adapter
        val filterText = (host.findViewById(R.id.editSearch) as AppCompatEditText).text.toString()

        // Trims characters up to ' ' from both ends. For "  ab ", beginning stops at 2 and middle
        // stops at 3, giving "ab". Empty or all-blank text leaves beginning past middle, which
        // gives "".
        var beginning = 0
        var middle = filterText.length - 1
        var startedToCut = false
        while (beginning <= middle) {
            val char = if (startedToCut) filterText[middle] else filterText[beginning]
            val whitespace = char <= ' '
            if (!startedToCut) {
                if (!whitespace) {
                    startedToCut = true
                } else {
                    ++beginning
                }
            } else {
                if (!whitespace) {
                    break
                }
                --middle
            }
        }
        filterText.subSequence(beginning, middle + 1).toString().apply {
            adapter.filterText = StringBuilder(lowercase())
        }

        // The snapshot is taken only once, while the full list is still shown, so that later edits
        // filter from the original items and not from an already narrowed list.
        if (adapter.unfilteredItems.isEmpty()) {
            adapter.unfilteredItems.addAll(adapter.itemList)
        }
        val originalItems = adapter.unfilteredItems
        adapter.apply {
            handler.removeMessages(2)
            handler.sendMessageDelayed(
                Message.obtain(
                    handler,
                    2,
                    originalItems
                ), 300
            ) // debounce searches
        }
    }
}
