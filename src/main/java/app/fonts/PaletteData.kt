/*
 * Parses a bundled JSON asset into palette packs the first time palettes is read; Kotlin's default
 * synchronized lazy reads the file once, even under concurrent access.
 */
package app.fonts

import app.model.ColorPalettePack
import binding.AppContextHolder
import com.google.gson.reflect.TypeToken
import ui.JsonParser

/**
 * Stands in for the app's built-in colour palette packs (PaletteData, a fixed list whose entries the decompiled code
 * lost): read once from the bundled asset json/local_palettes.json (ColorPalettePack's JSON fields), as the app's
 * other bundled lists are (json/local_fonts.json). The file name is this stand-in's choice.
 */
object PaletteData {
    val palettes: List<ColorPalettePack> by lazy {
        val text = AppContextHolder.context.assets.open("json/local_palettes.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken keeps the list's element type, which a plain class literal would
        // lose to erasure.
        JsonParser.fromJson<List<ColorPalettePack>>(text, object : TypeToken<List<ColorPalettePack>>() {}.type)
    }
}
