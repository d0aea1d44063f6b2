package items

/**
 * A decorations pack in the editor's feature list (icon, name and tiers as given; picking it opens
 * the decorations screen on its pack): the feature list's name for ui.items.DecorationsCategoryFeature.
 */
typealias DecorationsFeature = ui.items.DecorationsCategoryFeature
