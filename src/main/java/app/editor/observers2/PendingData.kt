/*
 * Holds three nullable pending values, all null by default and mutable in place.
 */
package app.editor.observers2

import app.background2.BackgroundFill

data class PendingData(
    var pendingTextSticker: String? = null,
    var pendingStateBackground: BackgroundFill? = null,
    var pendingTextDesign: String? = null
)
