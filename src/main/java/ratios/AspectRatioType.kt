/*
 * Maps each ratio row one to one onto the library's AspectRatio value.
 */
package ratios

import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/** The rows of the fit screen's ratio list (FitRationFragment), each the canvas [ratio] it picks. */
enum class AspectRatioType(val ratio: AspectRatio) {
    /**
     * Declaration order is the order that values() and ordinal() give, so new constants change
     * later ordinals.
     */
    ASPECT_FREE(AspectRatio.ASPECT_FREE),
    ASPECT_INS_1_1(AspectRatio.ASPECT_INS_1_1),
    ASPECT_INS_4_5(AspectRatio.ASPECT_INS_4_5),
    ASPECT_16_9(AspectRatio.ASPECT_16_9),
    ASPECT_9_16(AspectRatio.ASPECT_9_16)
}
