/*
 * Finds one pack by id. The loader's result is cast to List, elements that are not DecorationsPack
 * are dropped, and first throws NoSuchElementException when no id matches.
 */
package loaders

import app.model.DecorationsPack
import catalog.DecorationListLoader
import java.util.concurrent.Callable

/**
 * The decoration pack with [categoryId], from the loaded pack list (DecorationListLoader: loaded once, and each
 * pack's items cached by category id). [kind] is the caller's variant id (1, the expand dialog's only use).
 */
class CategoryIdLoader(private val categoryId: String, kind: Int) : Callable<DecorationsPack> {
    override fun call(): DecorationsPack =
        (DecorationListLoader.instance.call() as List<*>).filterIsInstance<DecorationsPack>().first { it.id == categoryId }
}
