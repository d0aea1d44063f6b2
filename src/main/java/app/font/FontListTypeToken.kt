/*
 * Subclasses Gson's TypeToken so the generic List<AssetFontInfo> type survives erasure during
 * deserialization.
 */
package app.font

import app.model.AssetFontInfo
import com.google.gson.reflect.TypeToken as a_2

class FontListTypeToken : a_2<List<AssetFontInfo>>()
