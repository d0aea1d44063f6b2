/*
 * Serves two roles with differently typed fields. As a predicate it expects a ConfigRepository and
 * an le.n_2, and as a task continuation it expects a Firebase remote config object and the Date of
 * the fetch. Building it with the wrong pair for the method being called fails with
 * ClassCastException at call time.
 */
package app.effects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Objects;

public final class FetchCompletionContinuation implements po.d_2, Continuation {
    public final Object configManager;
    public final Object fetchTime;

    public FetchCompletionContinuation(Object configManager, Object fetchTime) {
        this.configManager = configManager;
        this.fetchTime = fetchTime;
    }

    @Override
    public final boolean test(Object obj) {
        ConfigRepository repo = (ConfigRepository) this.configManager;
        le.n_2 settings = (le.n_2) this.fetchTime;
        RateCounter record = (RateCounter) obj;
        // Returns true when the record is expired or its value is below settings.a(). For example,
        // value 3 against an a() of 5 passes even when unexpired, while value 5 passes only once
        // it is expired.
        return repo.isExpired(record, settings) || record.getValue() < settings.a();
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 config = (com.google.firebase.remoteconfig.internal.a_2) this.configManager;
        Date date = (Date) this.fetchTime;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(config);
        // Only a successful task records the fetch time, while failures update just the status. A
        // failed task with no exception leaves the stored status unchanged.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = config.g;
            // Writes happen under metadata.b, so they do not interleave with other code that locks
            // the same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata2 = config.g;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata3 = config.g;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
