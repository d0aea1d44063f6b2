package app.editor.dialog

/** The first commit's other name for [ExpandItemsDialog] (IExpandItemsDialog.kt declares it under the name its 20 callers use). */
typealias IExpandItemsDialog<T> = ExpandItemsDialog<T>
