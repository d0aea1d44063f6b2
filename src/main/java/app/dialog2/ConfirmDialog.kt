/*
 * Shows a confirm dialog whose texts, buttons and cancelability come from a Builder, and hands a
 * native ad request to an ad manager built with a check on PurchaseManager.isPremiumPurchased. The
 * Builder gathers values, build() stores it as config and passes its listener on as callback.
 * setupViews then reads config to fill or toggle each view, attaches the button click listeners
 * and starts the ad request. Views are looked up once through findViewCached and kept until
 * onDestroyView, which also drops config and destroys the ad manager; dismissal reports
 * onDismissed unless confirmed was set first.
 */
package app.dialog2

import adunits.AdUnits
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import adrequest.NativeRequest
import app.dialog.CallbackDialog
import app.purchase.PurchaseManager
import app.nativead.AdLoader as AdManager
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R

class ConfirmDialog : CallbackDialog<ConfirmDialog.Listener>(R.layout.dialog_confirm) {

    /**
     * Mutable settings read by setupViews, where an empty string leaves the matching text view or
     * button label as laid out. Setters return the builder for chaining; subTitle, cancelText,
     * showClose and listener have no setter and are assigned directly.
     */
    class Builder(private val context: Context) {
        var showCancel = true
        var title = ""
        var subTitle = ""
        var message = ""
        var cancelable = true
        var listener: Listener? = null
        var cancelText: String = ""
        var confirmText: String = ""
        var showClose: Boolean = false

        fun setTitle(
            @StringRes titleRes: Int
        ): Builder {
            title = context.getString(titleRes)
            return this
        }

        fun setMessage(
            @StringRes messageRes: Int
        ): Builder {
            message = context.getString(messageRes)
            return this
        }

        fun setMessage(text: String): Builder {
            message = text
            return this
        }

        fun setShowCancel(show: Boolean): Builder {
            showCancel = show
            return this
        }

        fun setCancelable(value: Boolean): Builder {
            cancelable = value
            return this
        }

        fun setConfirmText(
            @StringRes textRes: Int
        ): Builder {
            confirmText = context.getString(textRes)
            return this
        }

        /**
         * The listener is copied only when one was set; otherwise callback is left untouched.
         */
        fun build(): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.config = this
            listener?.let { dialog.callback = it }
            return dialog
        }
    }

    companion object {
        const val INITIAL_STATE =  0
    }

    /**
     * Maps view ids to views found in the current view hierarchy, filled by findViewCached.
     */
    private val viewCache = mutableMapOf<Int, View>()
    @JvmField var confirmed = false
    /**
     * Built with a lambda that is true while no premium purchase exists, and with this fragment's
     * lifecycle.
     */
    private val adManager = AdManager(
        { !PurchaseManager.isPremiumPurchased },
        lifecycle
    )
    /**
     * Holds the Builder from build(); when null, setupViews leaves all texts and visibility as in
     * the layout.
     */
    var config: Builder? = null

    override fun getThemeResId() = R.style.style_dialog_90

    /**
     * The cache is cleared so a recreated view hierarchy is never served views from the old one;
     * config and the ad manager are released along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        config = null
        adManager.onDestroy()
        viewCache.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) callback?.onDismissed()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        config?.apply {
            val imageIcon = findViewCached<AppCompatImageView>(R.id.imageIcon)!!
            com.google.gson.internal.b_2.d(imageIcon, false)

            val tvTitle = findViewCached<TextView>(R.id.tvTitle)!!
            setTextOrHide(tvTitle, title)

            val tvSubTitle = findViewCached<TextView>(R.id.tvSubTitle)!!
            setTextOrHide(tvSubTitle, subTitle)

            val tvMessage = findViewCached<TextView>(R.id.tvMessage)!!
            setTextOrHide(tvMessage, message)

            val buttonCancel = findViewCached<MaterialButton>(R.id.buttonCancel)!!
            setButton(buttonCancel, cancelText, showCancel)

            val buttonConfirm = findViewCached<MaterialButton>(R.id.buttonConfirm)!!
            setButton(buttonConfirm, confirmText, true)

            // showClose only picks which of the two b_2 calls receives the close button.
            if (showClose) {
                val buttonClose = findViewCached<MaterialButton>(R.id.buttonClose)!!
                com.google.gson.internal.b_2.i(buttonClose, false)
            } else {
                val buttonClose = findViewCached<MaterialButton>(R.id.buttonClose)!!
                com.google.gson.internal.b_2.d(buttonClose, false)
            }

            // Taken from config, so back presses and outside taps follow the builder's setting.
            isCancelable = cancelable
        }

        // These listeners are set outside config?.apply, so the buttons get them even when config
        // is null.
        findViewCached<MaterialButton>(R.id.buttonConfirm)!!.setOnClickListener(ScanOptionOneClickListener(this, 0))
        findViewCached<MaterialButton>(R.id.buttonCancel)!!.setOnClickListener(ScanOptionTwoClickListener(this, 0))
        findViewCached<MaterialButton>(R.id.buttonClose)!!.setOnClickListener(ScanOptionThreeClickListener(this, 0))

        // The request names AdUnits.nativeMain as its ad id and is handed to adManager together
        // with this container.
        val llNativeMainDialog = findViewCached<LinearLayout>(R.id.llNativeMainDialog)!!
        val requestBuilder = NativeRequest()
        requestBuilder.apply {
            adType = 7
            adId = AdUnits.nativeMain
        }
        adManager.addNativeAd(llNativeMainDialog, requestBuilder)
    }

    /**
     * An empty text keeps the button's layout label; visible chooses between the two b_2 calls.
     */
    private fun setButton(button: MaterialButton, text: String, visible: Boolean) {
        if (text.isNotEmpty()) button.text = text
        if (visible) com.google.gson.internal.b_2.i(button, false) else com.google.gson.internal.b_2.d(button, false)
    }

    /**
     * With an empty text the view is not touched at all, so it keeps its layout state.
     */
    private fun setTextOrHide(view: TextView, text: String) {
        if (text.isNotEmpty()) {
            view.text = text
            com.google.gson.internal.b_2.i(view, false)
        }
    }

    /**
     * Empty open methods let a caller override only the events it cares about.
     */
    abstract class Listener {

        open fun onConfirm() {

        }

        open fun onClose() {

        }

        open fun onDismissed() {

        }
    }

    /**
     * The first call for an id searches the current view and caches a hit; later calls return the
     * cached view. With no view or no match it returns null and caches nothing, so the next call
     * searches again.
     */
    fun <T : View> findViewCached(viewId: Int): T? {
        if (viewCache.containsKey(viewId)) return viewCache[viewId] as T
        val foundView = view?.findViewById<T>(viewId) ?: return null
        viewCache[viewId] = foundView
        return foundView
    }
}
