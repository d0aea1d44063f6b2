/*
 * Holds LoadingOwner, whose flag and main-looper handler belong to one instance, because the
 * handler's callback receives the owner when it is constructed.
 */
package adapter2

import android.os.Handler
import android.os.Looper

/**
 * A list adapter's load state. [LoadingOwner.loading] is set while a page load runs; any message to the owner's
 * [LoadingOwner.handler] clears it on the main thread (MessageFlagResetter; ItemAdapter.hideLoading sends one).
 */
object ObservingAdapter {

    class LoadingOwner {
        @JvmField
        var loading = false

        /**
         * The handler is created with its owner, so every owner has its own handler tied to the
         * main looper.
         */
        val handler = Handler(Looper.getMainLooper(), MessageFlagResetter(this))
    }
}
