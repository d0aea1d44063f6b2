/*
 * Gson type token whose subclass form captures the full generic type List<ColorPalettePack> for
 * deserializing.
 */
package app.fonts

import app.model.ColorPalettePack
import com.google.gson.reflect.TypeToken as TypeReference

class FontListHolder : TypeReference<List<ColorPalettePack>>()
