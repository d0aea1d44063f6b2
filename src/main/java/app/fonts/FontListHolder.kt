package app.fonts

import app.model.ColorPalettePack
import reflection.TypeReference

/**
 * Captures the generic list type so it survives erasure for reflective deserialization.
 */
class FontListHolder : TypeReference<List<ColorPalettePack>>()
