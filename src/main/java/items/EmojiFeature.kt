package items

/**
 * An emoji pack in the editor's feature list (icon, name and tiers as given; picking it opens the
 * emoji screen on its pack): the feature list's name for ui.items.EmojiCategoryFeature.
 */
typealias EmojiFeature = ui.items.EmojiCategoryFeature
