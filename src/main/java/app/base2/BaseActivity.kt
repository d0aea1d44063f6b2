/*
 * Activity base that adds ad gating and a fade-based recreate on top of BaseActivity2, passing the
 * layout id and view-model class through unchanged.
 */
package app.base2

import android.content.Intent
import androidx.annotation.LayoutRes
import app.purchase.PurchaseManager
import timewarp.scan.video.timewarpscan.R

abstract class BaseActivity<VM : BaseViewModel> constructor(
  @LayoutRes layoutId: Int,
  viewModelClass: Class<VM>
) : BaseActivity2<VM>(layoutId, viewModelClass) {

  /**
   * Ads show only while PurchaseManager reports no premium purchase.
   */
  fun shouldShowAds(): Boolean {
    return !PurchaseManager.isPremiumPurchased
  }

  final override fun onPause() {
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
  }

  final override fun recreate() {
    // A fresh intent for the same class, so the current intent's extras are not carried over.
    val mIntent = Intent(
      this,
      javaClass
    )
    finish()
    startActivity(mIntent)
    overridePendingTransition(
      R.anim.fade_in,
      R.anim.fade_out
    )
  }

}
