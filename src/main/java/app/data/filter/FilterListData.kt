/*
 * Loads the bundled emoji packs lazily: the Callable does no work until it is called. When called,
 * it reads the asset JSON, parses it with a Gson type token and fills each pack's items from its
 * asset folder.
 */
package app.data.filter

import app.model.EmojiPack
import binding.AppContextHolder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import ui.JsonParser

/**
 * The emoji packs the app ships: the pack list in assets json/local_emojis.json (named as the
 * fonts' and stickers' local lists), each pack's items being the file names in its assets folder
 * (relativePath).
 */
object FilterListData {
    @JvmField
    val items: Callable<List<EmojiPack>> = Callable {
        val assets = AppContextHolder.context.assets
        val text = assets.open("json/local_emojis.json").bufferedReader().use { it.readText() }
        val packs: List<EmojiPack> = JsonParser.fromJson(text, object : TypeToken<List<EmojiPack>>() {}.type)
        for (pack in packs) {
            // Trailing slashes are trimmed before listing. A null listing gives an empty item
            // list, and the file names are sorted.
            pack.items = assets.list(pack.relativePath.trimEnd('/'))?.sorted() ?: emptyList()
        }
        packs
    }
}
