/*
 * Holds a single shared Context in a static, publicly assignable instance.
 */
package app.visibility;

import android.content.Context;

public final class AppContextHolder {

    public static AppContextHolder instance = new AppContextHolder();

    public Context context;
}
