/*
 * Turns the catalog loaders' raw pack lists into typed lists, and those into feature-list entries.
 * It then hands the loaded entries to the editor's feature router. Data flows from the loader
 * buffer through the PackList cast and a pack mapper to a consumer. That consumer pushes the
 * entries under the decorations or emoji item. Every entry built here carries the free tier alone.
 */
package app.editor.feature

import app.editor.Tier
import app.feature.AddElementFeature
import app.feature.Feature
import app.model.DecorationsPack
import app.model.EmojiPack
import app.model.StickerPack
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import items.DecorationsFeature
import items.EmojiFeature
import ui.items.CategoryFeature

/*
 * The add-element list's category entries (decorations, stickers, emoji): the catalog loaders'
 * pack lists turned into feature-list entries, and their arrival in the router's list.
 */

/** A catalog loader's category buffer (returned raw) as a list of [type]. */
class PackList<T : Any>(private val type: Class<T>) : Function<Any, List<T>> {
    /**
     * A buffer that is not a List, or an element of another type, throws ClassCastException. A
     * null element throws NullPointerException. Either failure ends the stream.
     */
    override fun apply(buffer: Any): List<T> = (buffer as List<*>).map { type.cast(it)!! }
}

/** Decoration packs as entries: the pack's first image as icon, its name as label; packs are free. */
object DecorationFeaturesMapper : Function<List<DecorationsPack>, List<DecorationsFeature>> {
    /**
     * The icon is the pack's path joined directly to its first image name. With path "a/" and
     * images ["x.png"], the icon is "a/x.png". With no images, the icon is the path alone.
     */
    override fun apply(packs: List<DecorationsPack>): List<DecorationsFeature> =
        packs.map { DecorationsFeature(it.path + it.data.firstOrNull().orEmpty(), it.name, listOf(Tier.FREE), it) }
}

/** Sticker packs as entries: the pack's first sticker as icon; packs are free. */
class StickerItemMapper private constructor() : Function<List<StickerPack>, List<CategoryFeature>> {
    override fun apply(packs: List<StickerPack>): List<CategoryFeature> =
        packs.map { CategoryFeature(it.path + it.data.firstOrNull().orEmpty(), it, listOf(Tier.FREE)) }

    companion object {
        @JvmField
        val INSTANCE = StickerItemMapper()
    }
}

/** Emoji packs as entries: the pack's icon and name; packs are free. */
object EmojiFeaturesMapper : Function<List<EmojiPack>, List<EmojiFeature>> {
    override fun apply(packs: List<EmojiPack>): List<EmojiFeature> =
        packs.map { EmojiFeature(it.icon, it.name, listOf(Tier.FREE), it) }
}

/** Decoration entries loaded ([kind] 0): the list shows them under the decorations item. */
class DecorationItemsConsumer(private val router: EditorFeatureRouter, private val kind: Int) : Consumer<List<Feature>> {
    override fun accept(items: List<Feature>) {
        router.pushItems(DecorationsFeature::class, items, AddElementFeature.DECORATIONS, -1)
    }
}

/** Emoji entries loaded: the list shows them under the emoji item. */
class EmojiItemsConsumer(private val router: EditorFeatureRouter) : Consumer<List<Feature>> {
    override fun accept(items: List<Feature>) {
        router.pushItems(EmojiFeature::class, items, AddElementFeature.EMOJI, -1)
    }
}
