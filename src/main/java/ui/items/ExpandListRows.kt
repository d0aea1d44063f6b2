/*
 * Declares type aliases only, and each alias is the same type as its target, so paired names mean
 * one class.
 */
package ui.items

/*
 * The expand dialog's rows under the names its listeners import: a row of the dialog's list, a file (imported or
 * downloaded) font row, a bundled font row, and the text template style row (text's ExpandFileItem/ExpandAssetItem
 * join: the font screen's import aliases).
 */

typealias WrappedItem = ExpandableDataItem<*>

/**
 * WrappedFile and ExpandFileItem both name ExpandFontLocalItem, and internal keeps them inside
 * this module.
 */
internal typealias WrappedFile = ExpandFontLocalItem

internal typealias WrappedAsset = ExpandFontAssetItem

internal typealias ExpandFileItem = ExpandFontLocalItem

internal typealias ExpandAssetItem = ExpandFontAssetItem

typealias TemplateItem = TextTemplateItem
