/*
 * Placeholder frame shown while an ad loads: it inflates the ad_loading layout into itself and
 * takes its background and text colour from a Style, once, at construction.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import timewarp.scan.video.timewarpscan.R

class LoadingAdView(context: Context, styles: Style) : FrameLayout(context) {

    data class Style(
        val bgColorCode: String,
        @DrawableRes val bgRes: Int,
        val textColor: String
    )

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ad_loading, this)
        val tvLoading = view.findViewById<TextView>(R.id.tvLoading)
        /**
         * A positive bgRes wins over bgColorCode; zero or less makes the code parse bgColorCode
         * instead.
         */
        if (styles.bgRes > 0) {
            setBackgroundResource(styles.bgRes)
        } else {
            setBackgroundColor(Color.parseColor(styles.bgColorCode))
        }

        tvLoading.setTextColor(Color.parseColor(styles.textColor))
    }
}
