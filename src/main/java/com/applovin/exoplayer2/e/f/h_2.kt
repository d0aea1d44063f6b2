package com.applovin.exoplayer2.e.f

import com.google.android.ump.ConsentInformation

/**
 * Failure listener of a consent retry: does nothing, the next network change retries again.
 */
object h_2 {
    @JvmField
    val c = ConsentInformation.OnConsentInfoUpdateFailureListener { }
}
