/*
 * Holds two fixed ad unit id strings as read-only properties.
 */
package app.config3

class AdUnitConfig {

  val adUnitId: String = "YOUR_ADMOB_AD_UNIT_ID"

  val hashKey: String = "YOUR_SECOND_AD_UNIT_ID"
}
