/*
 * A Gson type token that keeps the List<EmojiPack> generic type at runtime.
 */
package app.data.filter

import app.model.EmojiPack
import com.google.gson.reflect.TypeToken as a_2

class FilterListTypeToken : a_2<List<EmojiPack>>() {

}
