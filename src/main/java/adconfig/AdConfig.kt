/*
 * A mutable settings holder with defaults: no ad unit ids, the plain interstitial format, and
 * every check, time record and reload switched on. Callers set the fields after construction.
 */
package adconfig

import app.config3.ListConfig
import app.splash.AdFormat

/**
 * How one interstitial placement loads and shows: its ad unit ids (names for interstitials, tags
 * for native interstitials), its format, and whether the spam check applies and which times and
 * reloads a show records.
 */
class AdConfig {
    /**
     * Both lists are empty by default, so a placement left unset has no ids to load.
     */
    var adUnits: ListConfig = ListConfig(emptyList(), emptyList())
    var format: AdFormat = AdFormat.INTERSTITIAL
    var enabled: Boolean = true
    var recordDismissTime: Boolean = true
    var recordImpressionTime: Boolean = true
    var reloadAfterClose: Boolean = true
}
