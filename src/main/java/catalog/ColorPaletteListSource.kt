/*
 * Gson TypeToken subclass capturing the generic type List<ColorPalette> for deserialization.
 */
package catalog

import app.model.ColorPalette

class ColorPaletteListSource : com.google.gson.reflect.TypeToken<List<ColorPalette>>()
