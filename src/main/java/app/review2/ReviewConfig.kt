/*
 * Global holder for review settings, stored review state and the Play review manager; each
 * lateinit property throws until it is assigned.
 */
package app.review2

import com.google.android.play.core.review.ReviewManager as n_2

object ReviewConfig {
    lateinit var settings: ReviewSettings
    lateinit var reviewState: ReviewPreferences
    lateinit var reviewManager: n_2

    class ReviewSettings(
            val minLaunches: Int,
            val minDays: Int,
            val maxPrompts: Int,
            val enabled: Boolean
    )
}
