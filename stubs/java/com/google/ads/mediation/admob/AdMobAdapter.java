// Stand-in for Google Mobile Ads (not served here): the AdMob adapter class, used only as the key of AdMob request extras.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** Key for AdMob's own request extras (e.g. "collapsible"). */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
