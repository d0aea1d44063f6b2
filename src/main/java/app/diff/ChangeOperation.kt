/*
 * Lists the kinds of change an update can carry; each constant's ordinal follows declaration
 * order.
 */
package app.diff

enum class ChangeOperation {
    CHANGE,
    NO_MORE_LOAD,
    FILTER,
    UNDO,

    ADD_SUB_ITEM,
    REM_SUB_ITEM,
    MOVE,

    LINK,
    UNLINK,

    SELECTION,
    MERGE,
    SPLIT,

    EXPANDED,
    COLLAPSED,

    SELECTED,
    UN_SELECTED
}
