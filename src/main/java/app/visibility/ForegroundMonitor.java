package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks application state.
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks
{
    /**
     * Called after onForegroundChanged, only for real changes and only while listening.
     */
    public static interface StateListener
    {
        public void onStateChanged(boolean foreground);
    }

    public boolean listening;
    public boolean foreground;
    public ForegroundMonitor.StateListener listener;

    /**
     * Activity manager check for last application state.
     */
    public final boolean isAppForeground()
    {
        ActivityManager.RunningAppProcessInfo procInfo =
                new ActivityManager.RunningAppProcessInfo();
        // Fills procInfo for this process. A tracked focused window also counts as foreground.
        ActivityManager.getMyMemoryState(procInfo);
        return procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || hasFocusedWindow();
    }

    /**
     * Force foreground state.
     *
     * @param foreground true if the application is foreground
     */
    public final void setForeground(boolean foreground)
    {
        // Repeated values are ignored, so listeners see only real changes. Changes made while not
        // listening still update the state but notify nobody, and they are not replayed later.
        if (this.foreground != foreground) {
            this.foreground = foreground;
            if (listening) {
                onForegroundChanged(foreground);
                if (listener != null) {
                    listener.onStateChanged(foreground); }
            }
        }
    }

    /**
     * Check tracked views for a focused window.
     *
     * @return true if one of the tracked views has window focus
     */
    public boolean hasFocusedWindow()
    {
        // The base monitor tracks no views, so only the process importance decides.
        return false;
    }

    /**
     * Broadcast new state on foreground change.
     *
     * @param foreground true if the application is now in foreground
     */
    public void onForegroundChanged(boolean foreground)
    {

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        // Any activity starting means the app is visible.
        setForeground(true);
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
        // A stop alone does not mean background, because another activity may still be visible.
        // The system is asked instead.
        setForeground(isAppForeground());
    }
}
