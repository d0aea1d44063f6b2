/*
 * Builds an ad frame whose layout is chosen from Style.type through AdLayoutMapper, then sets the
 * headline and body text colours and the background. All of this runs once in init. The private
 * setters look up ad_headline and ad_body in the inflated layout, so every layout the mapper
 * returns must contain both TextViews.
 */
package app.ads.nativead

import adlayout.AdLayoutMapper
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.camera2.EnumOrdinals
import timewarp.scan.video.timewarpscan.R

class NativeAdView(context: Context, styles: Style) : FrameLayout(context) {

    data class Style(
        val type: Int,
        val bgColorCode: String,
        @DrawableRes val bgRes: Int,
        val headlineTextColorCode: String,
        val bodyTextColorCode: String
    ) {
        // type is an ad kind code: hash it by its ordinal and print it by its name
        override fun hashCode(): Int {
            // The hash starts from the ordinal that EnumOrdinals gives for type rather than from
            // type itself. Each other field is then folded in with the usual 31 multiplier.
            var result = EnumOrdinals.ordinalOf(type)
            result = 31 * result + bgColorCode.hashCode()
            result = 31 * result + bgRes
            result = 31 * result + headlineTextColorCode.hashCode()
            return 31 * result + bodyTextColorCode.hashCode()
        }

        /**
         * The type is printed as the name AdLayoutMapper gives it, not as the raw number.
         */
        override fun toString(): String =
            "Style(type=${AdLayoutMapper.typeName(type)}, bgColorCode=$bgColorCode, bgRes=$bgRes, " +
                "headlineTextColorCode=$headlineTextColorCode, bodyTextColorCode=$bodyTextColorCode)"
    }

    init {
        LayoutInflater.from(context).inflate(AdLayoutMapper.layoutRes(styles.type), this)

        setHeadlineTextColor(Color.parseColor(styles.headlineTextColorCode))
        setBodyTextColor(Color.parseColor(styles.bodyTextColorCode))
        // The background rule matches the loading view: a positive bgRes is used, otherwise
        // bgColorCode is parsed.
        if (styles.bgRes > 0) {
            setBackgroundResource(styles.bgRes)
        } else {
            setBackgroundColor(Color.parseColor(styles.bgColorCode))
        }
    }

    private fun setBodyTextColor(value: Int) {
        this.findViewById<TextView>(R.id.ad_body).setTextColor(value)
    }

    private fun setHeadlineTextColor(value: Int) {
        this.findViewById<TextView>(R.id.ad_headline).setTextColor(value)
    }
}
