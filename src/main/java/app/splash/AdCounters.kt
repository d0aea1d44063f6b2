package app.splash

import la.ka_2
import qa.d1_2
import qa.e1_2
import qa.f1
import timewarp.scan.video.timewarpscan.R
import uq.g_2
import uq.h0_2
import uq.h_2
import uq.i0_2

object AdCounters : d1_2 {
    @JvmField
    var count: Int = 0

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var secondaryCount: Int = 0

    @JvmField
    var tertiaryCount: Int = 0

    @JvmField
    var callback: AdCallback? = null

    // Styleable attributes of the camera preview view
    @JvmField
    val previewViewAttrs = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

    // Reuses a claimable continuation when possible, otherwise wraps the delegate
    @JvmStatic
    fun <T> obtainContinuation(delegate: cq.d_2<T>): h_2<T> {
        // Only a zq.d_2 delegate can supply a reusable h_2; any other delegate gets a fresh one
        // built with 1.
        if (delegate !is zq.d_2<*>) {
            return h_2(delegate, 1)
        }
        @Suppress("UNCHECKED_CAST")
        var reusable: h_2<T>? = (delegate as zq.d_2<T>).j()
        // A reusable h_2 is taken only when y() accepts it; otherwise a new one is built with 2.
        if (reusable == null || !reusable.y()) {
            reusable = null
        }
        return reusable ?: h_2(delegate, 2)
    }

    override fun E_3(): Any? {
        val holder: e1_2 = f1.b
        return ka_2.c.E().u0()
    }

    // Disposes the handle once the continuation is cancelled
    @JvmStatic
    fun disposeOnCancellation(continuation: g_2<*>, handle: h0_2) {
        val disposer = i0_2(handle)
        (continuation as h_2<*>).u(disposer)
    }

    @JvmStatic
    fun hashLong(value: Long): Int {
        return (value xor (value ushr 32)).toInt()
    }

    // Scrambles the bits of a hash code
    @JvmStatic
    fun smearHash(hash: Int): Int {
        // Multiplies, rotates left by 15 and multiplies again; each Long product is truncated back
        // to Int.
        return (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()
    }
}
