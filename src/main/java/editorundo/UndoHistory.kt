package editorundo

import app.itembuffer.ItemBuffer

/**
 * Keeps the ItemBuffer passed in, rather than creating its own.
 */
class UndoHistory(val undoDataHelper: ItemBuffer) {

}
