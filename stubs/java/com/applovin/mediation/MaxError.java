// Stand-in for the AppLovin MAX SDK (its AAR is not used here): why a load or display failed.
package com.applovin.mediation;

/** A MAX error; loads here fail with NO_FILL (204). */
public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
