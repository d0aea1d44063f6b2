// Stand-in for Google User Messaging Platform (not served here): debug settings of a consent request (geography, test devices).
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Debug settings, built with {@link Builder}. */
public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
    }

    /** Debug geographies. */
    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
    }

    /** Sets the debug settings. */
    public static class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
