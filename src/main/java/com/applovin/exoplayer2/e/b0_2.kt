package com.applovin.exoplayer2.e

import android.content.Context
import android.util.TypedValue
import timewarp.scan.video.timewarpscan.R

/**
 * Native ad layout per ad type: type 2 is the small one, every other type the medium one.
 */
object b0_2 {
    /** Height (px) of the slot for the ad type. */
    @JvmStatic
    fun a(adType: Int, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, if (adType == 2) 80f else 250f, context.resources.displayMetrics
    ).toInt()

    /** Layout of the native ad view for the ad type. */
    @JvmStatic
    fun b(adType: Int): Int = if (adType == 2) R.layout.native_ad_small else R.layout.native_ad_medium
}
