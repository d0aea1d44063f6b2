/*
 * Lists the ad SDKs the app starts, one constant each.
 */
package app.splash

/**
 * Ad SDKs the app starts.
 */
enum class AdProvider {
    GoogleAds,
    AppLovin
}
