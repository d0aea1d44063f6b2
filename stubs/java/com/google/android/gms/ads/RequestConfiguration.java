// Stand-in for Google Mobile Ads (not served here): the global request settings (test devices).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Request settings set through {@link MobileAds#setRequestConfiguration}. */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    /** Sets the test device ids. */
    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
