package app.font

import app.model.AssetFontInfo
import binding.AppContextHolder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import ui.JsonParser

/** The fonts the app ships: the list in assets json/local_fonts.json (the file LocalFontsLoader reads). */
object DefaultFontsSource : Callable<List<AssetFontInfo>> {
    override fun call(): List<AssetFontInfo> {
        val text = AppContextHolder.context.assets.open("json/local_fonts.json").bufferedReader().use { it.readText() }
        return JsonParser.fromJson(text, object : TypeToken<List<AssetFontInfo>>() {}.type)
    }
}
