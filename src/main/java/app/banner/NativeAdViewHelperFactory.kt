/*
 * Produces a new NativeAdRenderer every time this object is invoked.
 */
package app.banner

import app.nativead.NativeAdRenderer

object NativeAdViewHelperFactory : () -> NativeAdRenderer {

    override fun invoke() = NativeAdRenderer()
}
