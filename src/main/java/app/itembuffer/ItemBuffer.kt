/*
 * Holds a list of items and a selected index that starts at -1. parse hands the raw string to
 * StateSerializer.
 */
package app.itembuffer

import app.storage.StateSerializer

class ItemBuffer {
    val limit = 50
    val items = ArrayList<Any>()
    var selectedIndex = -1

    fun parse(raw: String): Any? {
        return StateSerializer.parseWrapper(raw)
    }
}
