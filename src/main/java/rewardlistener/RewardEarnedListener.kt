/*
 * Forwards the ad SDK's reward callback to the controller's current load callback.
 */
package rewardlistener

import app.ads2.RewardedAdController
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Tells the waiting caller that the user earned the reward of the shown rewarded ad.
 */
class RewardEarnedListener(private val holder: RewardedAdController) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // Nothing happens when no callback is waiting; the reward's type and amount are not read.
        holder.loadCallback?.onAdShown()
    }
}
