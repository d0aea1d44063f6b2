/*
 * Builds a new empty ItemAdapter of BaseItem on each call, usable as a lazy initializer.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word

import adapter2.ItemAdapter
import ui.items.BaseItem

internal object ColorWordAdapterFactory : () -> ItemAdapter<BaseItem> {
    override fun invoke() = ItemAdapter<BaseItem>()
}
