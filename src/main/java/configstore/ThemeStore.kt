package configstore

import app.splash.AdSize

/**
 * The app's look as the ad slots take it: dark slots with light accents.
 */
object ThemeStore {
    class Theme(val style: AdSize)

    val theme = Theme(AdSize("#232532", "#FFFFFF", "#FFFFFF"))
}
