// Stand-in for Google Mobile Ads (not served here): marks an adapter class that request extras are keyed by.
package com.google.android.gms.ads.mediation;

/** An adapter that receives network extras. */
public interface MediationExtrasReceiver {
}
