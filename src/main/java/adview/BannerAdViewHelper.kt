package adview

import ad.BaseAdRenderer

/**
 * The renderer a banner view puts its ad and placeholders in with.
 */
class BannerAdViewHelper : BaseAdRenderer()
