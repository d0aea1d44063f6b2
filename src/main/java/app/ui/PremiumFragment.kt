/*
 * Premium purchase dialog that observes SKU details for one product id and wires its close and buy
 * buttons. On dismiss it tells the callback, unless notifyDismiss has been set to false. Views are
 * cached by id until the view is destroyed.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import app.dialog.CallbackDialog
import background.gradients.ui.FragmentResultObserver
import app.iap.IapClient
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R

class PremiumFragment : CallbackDialog<PremiumFragment.DismissListener>(R.layout.dialog_premium) {

    /**
     * Set this to false before dismissing to keep the callback from getting onDismiss.
     */
    var notifyDismiss: Boolean = true

    interface DismissListener {
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyDismiss) {
            callback?.onDismiss()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // If no LiveData exists for this product id, the safe call skips observing. The observer
        // is bound to the view lifecycle, so it stops when the view is destroyed.
        IapClient.skuDetailsLiveData["timewarp.scan.video.timewarpscan.onetime.premium"]
            ?.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))
        findCachedViewById<MaterialButton>(R.id.buttonClose)!!.setOnClickListener(ClickListener(this, 0))
        findCachedViewById<MaterialButton>(R.id.buttonBuy)!!.setOnClickListener(PurchaseClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object{
        const val DEFAULT_INT = 0
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A cached view is returned first. A miss searches the root view, and a null from that lookup
     * returns null without caching it.
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        viewCache[id]?.let { return it as? T }
        val root = view ?: return null
        return viewCache.getOrPut(id) {
            root.findViewById<T>(id) ?: return null
        } as? T
    }

}
