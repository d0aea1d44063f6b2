/*
 * Lazily created singleton over a private SharedPreferences file named after the package, reading
 * stored colors and selector points by key.
 */
package ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;

import app.camera2.StringUtils;

public final class EditorPrefs {

    public static EditorPrefs instance;

    public SharedPreferences prefs;

    public EditorPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static EditorPrefs getInstance(Context context) {
        // The first caller's Context decides the preferences; later contexts are ignored.
        if (instance == null) {
            instance = new EditorPrefs(context);
        }
        return instance;
    }

    public final int getColor(String key) {
        // getColor("text") reads "text_COLOR" and falls back to white when it is absent.
        return prefs.getInt(key + "_COLOR", Color.WHITE);
    }

    public final Point getSelectorPoint(String key, Point defaultPoint) {
        // Each axis falls back separately to the default point's coordinate.
        return new Point(prefs.getInt(StringUtils.concat(key, "_SELECTOR_X"), defaultPoint.x),
                prefs.getInt(StringUtils.concat(key, "_SELECTOR_Y"), defaultPoint.y));
    }

}
