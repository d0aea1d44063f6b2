package adapter2

/*
 * The editor's lists read an ItemAdapter's rows as `items` (SelectableAdapter has its own member
 * of that name, which wins there).
 */

/** The adapter's rows, read-only. */
val <T> ItemAdapter<T>.items: List<T> get() = itemList
