package app.editor.dialog

/** The dialog's older name, still written by a few of its helpers (CallbackDispatcher, the click/load-more listeners). */
typealias IExpandItemsDialog<T> = ExpandItemsDialog<T>

/** The dialog's result listener under the name its helpers read (= the base's callback). */
val <T> ExpandItemsDialog<T>.listener: ExpandItemsDialog.ItemSelectedListener<T>? get() = callback

/** The selected rows' positions as the dialog reads them (= [ItemAdapter.selectedPositions]). */
val adapter2.ItemAdapter<*>.selectedPositions: List<Int> get() = selectedPositions()
