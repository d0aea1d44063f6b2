package com.applovin.exoplayer2.e.b

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import review.SplashConfigHolder

/**
 * Completion of the splash's review request (a lambda R8 placed here; made with the splash
 * activity): a failed request is dropped, so a later start asks again; a successful one is shown
 * over that activity, and its time (`remind_interval`) starts the splash's remind interval.
 */
class c_2(private val activity: Activity) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (!task.isSuccessful && SplashConfigHolder.reviewInfo === task) SplashConfigHolder.reviewInfo = null
        if (!task.isSuccessful) return
        SplashConfigHolder.prefHelper.preferences.edit().putLong("remind_interval", System.currentTimeMillis()).apply()
        ReviewManagerFactory.create(activity).launchReviewFlow(activity, task.result)
    }
}
