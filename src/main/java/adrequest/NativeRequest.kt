/*
 * A mutable holder for one native ad slot's request; every field has a default, so a caller sets
 * only what differs.
 */
package adrequest

import adids.AdIdList
import app.splash.AdStyle

/**
 * What a native ad slot asks for: its ad unit ids, layout type, style, and whether the shared
 * native cache is refilled for it.
 */
class NativeRequest {
    var adId: AdIdList = AdIdList(emptyList())
    var adType: Int = 1
    var layout: AdStyle = AdStyle.DEFAULT
    var showPlaceholder: Boolean = false
}
