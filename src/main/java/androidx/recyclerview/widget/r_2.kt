/*
 * Looks up an intro page by its position in IntroPage.values(); an index outside the enum throws,
 * and the text is read through the app-wide context.
 */
package androidx.recyclerview.widget

import app.ui.shell.IntroPage
import binding.AppContextHolder

/**
 * Field getters of an intro page by its index (merged by R8), used by IntroItem: picture (a),
 * text (b) and title (c).
 */
object r_2 {
    fun a(page: Int) = IntroPage.values()[page].image

    fun b(page: Int): String = AppContextHolder.context.getString(IntroPage.values()[page].subtitle)

    fun c(page: Int): String = AppContextHolder.context.getString(IntroPage.values()[page].title)
}
