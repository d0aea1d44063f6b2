/*
 * Adapts a position listener to the adapter's long-press listener. Each long press forwards the
 * adapter and the position, and returns true so the press counts as consumed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.adapter.listener.ItemPositionListener

/*
 * The font list's long press (delete a downloaded font) as the adapter's long-press listener.
 */

/** [listener] hears a long press on a row; the press counts as consumed. */
fun ItemAdapter<*>.setOnItemLongClickListener(listener: ItemPositionListener) =
    setOnItemLongClickListener(object : ItemLongClickListener {
        override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
            listener.onPositionChanged(adapter, position)
            return true
        }
    })
