/*
 * A mutable set of banner slot settings filled in field by field. config is lateinit, so reading
 * it before it is assigned throws UninitializedPropertyAccessException. The other fields default
 * to a normal banner, the default style, and no size, key or activity.
 */
package adrequest

import android.app.Activity
import app.splash.AdSize
import app.config3.ConfigBundle

/**
 * What a banner slot asks for: its ad unit ids (config.names), kind (BannerType), style, the space
 * left under it (px), the remote-config key that may override them, and for collapsible banners
 * the host activity.
 */
class BannerRequest {
    lateinit var config: ConfigBundle

    @JvmField
    var bannerType: Int = BannerType.NORMAL

    @JvmField
    var style: AdSize = AdSize.DEFAULT

    @JvmField
    var sizePx: Int = 0

    @JvmField
    var configKey: String? = null

    @JvmField
    var hostActivity: Activity? = null
}
