/*
 * Holds one each of the WorkManager battery-charging, battery-not-low, network-state and
 * storage-not-low trackers, all built from the application context and the given TaskExecutor. a()
 * lazily creates a single shared g_2 under the class lock, and later calls return that same
 * object.
 */
package app.media;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class g_2 {
    /**
     * This is the shared instance created by a(). Once it is set, a() ignores the context and
     * executor passed on later calls.
     */
    public static g_2 e;
    public BatteryChargingTracker a;
    public BatteryNotLowTracker b;
    public ConstraintTracker<NetworkState> c;
    public StorageNotLowTracker d;

    public g_2(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        // Using the application context keeps the trackers from holding on to a short-lived
        // context such as an activity.
        Context applicationContext = context.getApplicationContext();
        this.a = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.b = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.c = NetworkStateTrackerKt.NetworkStateTracker(applicationContext, taskExecutor);
        this.d = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    @NonNull
    public static synchronized g_2 a(Context context, TaskExecutor taskExecutor) {
        if (e == null) {
            e = new g_2(context, taskExecutor);
        }
        return e;
    }
}
