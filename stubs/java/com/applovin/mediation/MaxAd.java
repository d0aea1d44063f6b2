// Stand-in for the AppLovin MAX SDK (its AAR is not used here): a served ad; none is ever served.
package com.applovin.mediation;

/** An ad MAX served. */
public interface MaxAd {
    String getAdUnitId();
}
