package com.applovin.exoplayer2.e.b

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import review.SplashConfigHolder

/**
 * Completion of the splash's review request (a lambda R8 placed here; made with the splash
 * activity): a failed request is dropped, so a later start asks again.
 */
class c_2(activity: Activity) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (!task.isSuccessful && SplashConfigHolder.reviewInfo === task) SplashConfigHolder.reviewInfo = null
    }
}
