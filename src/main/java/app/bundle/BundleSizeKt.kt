/*
 * Stores a Size or SizeF in a bundle under a key; both need API 21, written once as a number and
 * once as LOLLIPOP.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(21)
fun putSize(bundle: Bundle, key: String, size: Size?) {
    bundle.putSize(key, size)
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
    bundle.putSizeF(key, size)
}
