// Stand-in for Firebase Analytics (can't be used here: no Firebase project or network): events are logged nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** The app's analytics entry point; it sends and keeps nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Drops the event: there is no analytics service to send it to. */
    public void logEvent(String name, Bundle params) {
    }

    /** Event names the app logs. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    /** Parameter names the app logs. */
    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
