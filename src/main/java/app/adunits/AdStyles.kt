/*
 * Shared ad styling presets: an AdSize.Builder factory with a dark background and white text and
 * accent, plus several AdStyle.Builder instances that callers still have to build. Each preset is
 * one mutable Builder held in this object, so a change one caller makes to it shows up in every
 * later build().
 */
package app.adunits

import app.splash.AdSize
import app.splash.AdStyle
import timewarp.scan.video.timewarpscan.R

object AdStyles {
    fun createDefaultColorScheme(): AdSize.Builder {
        return AdSize.Builder().apply {
            background = "#232532"
            accent = "#ffffff"
            text = "#ffffff"
        }
    }

    // Create style variants for different screen styles
    val forLabelTextColor = AdStyle.Builder().apply {
        // setBackgroundResId returns the builder, but inside apply only its effect on
        // backgroundResId matters.
        setBackgroundResId(R.drawable.ad_label_bg_black)
        fontFamily = "#ffffff"
        fontFamily = "#ffffff"
        backgroundColor = "#232532"
        labelColor = "#ffffff"
        titleColor = "#ffffff"
        ctaTextColor = "#ffffff"
        ctaColor = "#ffffff"
        bodyColor = "#ffffff"
        layoutResId = R.drawable.cta_background
    }

    /**
     * Sets no ctaTextColor, so it keeps the Builder default "#808080", while the next three
     * presets use "#FF7850".
     */
    val forDarkTheme2 = AdStyle.Builder().apply {
        cornerRadius = R.drawable.native_ad_bg_white
        setBackgroundResId(R.drawable.ad_label_bg)
        fontFamily = "#989898"
        layoutResId = R.drawable.cta_background
    }

    val forLightTheme2 = AdStyle.Builder().apply {
        setBackgroundResId(R.drawable.ad_label_bg)
        fontFamily = "#989898"
        ctaTextColor = "#FF7850"
        cornerRadius = R.drawable.native_ad_bg_white
        layoutResId = R.drawable.cta_background
    }

    /**
     * Differs from forLightTheme2 only in the drawable assigned to cornerRadius.
     */
    val forPreview2 = AdStyle.Builder().apply {
        setBackgroundResId(R.drawable.ad_label_bg)
        fontFamily = "#989898"
        ctaTextColor = "#FF7850"
        cornerRadius = R.drawable.native_ad_bg_intro
        layoutResId = R.drawable.cta_background
    }

    val forHomeInter2 = AdStyle.Builder().apply {
        setBackgroundResId(R.drawable.ad_label_bg)
        fontFamily = "#989898"
        ctaTextColor = "#FF7850"
        cornerRadius = R.drawable.native_ad_bg_confirm_dialog
        layoutResId = R.drawable.cta_background
    }
}
