/*
 * Network choices that AdManager switches on to build its loader.
 */
package app.splash

enum class AdNetworkType {
    ADMOB,
    APPLOVIN
}
