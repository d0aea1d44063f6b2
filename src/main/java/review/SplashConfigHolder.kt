/*
 * Process-wide mutable state with no synchronisation. config can be replaced as a whole, and the
 * preferences are built on first access.
 */
package review

import app.review2.ReviewPreferences
import binding.AppContextHolder
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * The splash's in-app review gate: the thresholds (launches, days since install, days since the
 * last reminder; debug skips them), the review preferences they are read from, and the review
 * request made by the splash, kept for reuse while it succeeds.
 */
object SplashConfigHolder {
    class Config(
        val launchTimes: Int = 10,
        val installDays: Int = 10,
        val remindInterval: Int = 1,
        val debug: Boolean = false,
    )

    var config = Config()

    /**
     * Built on first use from AppContextHolder.context, so that context must already be set.
     */
    val prefHelper by lazy { ReviewPreferences(AppContextHolder.context) }

    /**
     * null until a review request is stored; any caller can read or replace it.
     */
    var reviewInfo: Task<ReviewInfo>? = null
}
