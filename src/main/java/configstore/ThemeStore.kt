package configstore

import ads.AdStyle

/**
 * The app's look as the ad slots take it: dark slots with light accents.
 */
object ThemeStore {
    class Theme(val style: AdStyle)

    val theme = Theme(AdStyle("#232532", "#FFFFFF", 0))
}
