/*
 * A mutable holder whose defaults are an empty id list, the check switched on, and reloading after
 * close switched on.
 */
package adconfig

import adids.AdIdList

/**
 * How the app-open placement loads and shows: its ad unit ids, whether the spam check applies and
 * whether a closed ad is reloaded.
 */
class OpenAdConfig {
    var adId: AdIdList = AdIdList(emptyList())
    var enabled: Boolean = true
    var reloadAfterClose: Boolean = true
}
