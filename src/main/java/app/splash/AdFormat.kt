package app.splash

// Define ad formats we use in the app
enum class AdFormat {
    /**
     * INTERSTITIAL has ordinal 0 and NATIVE_INTER 1; reordering changes the ordinals.
     */
    INTERSTITIAL,
    NATIVE_INTER
}
