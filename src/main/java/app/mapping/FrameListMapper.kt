/*
 * Exposes TaggedCallbacks' kind-0 mapping as a shared RxJava Function.
 */
package app.mapping

import app.editor.feature.TaggedCallbacks
import app.model.FramePack
import io.reactivex.rxjava3.functions.Function
import ui.items.FrameCategoryItem

/**
 * Frame packs to the frame screen's pages (one FrameCategoryItem per pack, with its frames and
 * unlock tiers): TaggedCallbacks' frame-pack mapping (kind 0).
 */
class FrameListMapper private constructor() : Function<List<FramePack>, List<FrameCategoryItem>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(packs: List<FramePack>): List<FrameCategoryItem> =
        TaggedCallbacks(ItemMapper(), 0).apply(packs) as List<FrameCategoryItem>

    /**
     * The only instance, since the constructor is private; the class keeps no fields, so every
     * caller can share it.
     */
    companion object {
        @JvmField
        val INSTANCE = FrameListMapper()
    }
}
