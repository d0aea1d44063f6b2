package media

import features.Feature

/**
 * One tile of the scan feature picker: its feature, background and icon drawables and title.
 */
class ScanFeature(val feature: Feature, val background: Int, val icon: Int, val title: String)
