/*
 * Base class for tracking a state value and telling registered ConstraintListener objects when it
 * changes. Subclasses supply a() and the d() and e() hooks. b() removes a listener and calls e()
 * once none remain. c() stores a new state and posts a notification to the task executor's
 * main-thread executor. Both b() and c() hold lock c while touching the listener set and the
 * stored state.
 */
package app.media;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class d_2<T> {
    public static final String f = Logger.tagWithPrefix("ConstraintTracker");
    public T e;
    public final Object c = new Object();
    /**
     * The listeners are kept in insertion order, and the set holds each listener at most once.
     */
    public final LinkedHashSet d = new LinkedHashSet<>();
    public final Context b;
    public final TaskExecutor a;

    public d_2(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        this.b = context.getApplicationContext();
        this.a = taskExecutor;
    }

    public abstract T a();

    public final void b(ConstraintListener<T> listener) {
        synchronized (this.c) {
            // e() runs only when this call really removed a listener and left the set empty.
            // Removing a listener that is not registered changes nothing.
            if (this.d.remove(listener) && this.d.isEmpty()) {
                e();
            }
        }
    }

    public final void c(T newState) {
        synchronized (this.c) {
            T current = this.e;
            // A state that is the same reference or equals() the stored one is ignored, so
            // listeners hear only real changes. A switch from null to non-null, or back, counts as
            // a change.
            if (current != newState && (current == null || !current.equals(newState))) {
                this.e = newState;
                // Copying the set lets the posted runnable iterate without the lock, unaffected by
                // listeners added or removed afterward.
                List listeners = new ArrayList<>(this.d);
                // Listeners are notified on the executor, with the state current at that time
                this.a.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        for (ConstraintListener listener : (List<ConstraintListener>) listeners) {
                            listener.onConstraintChanged(d_2.this.e);
                        }
                    }
                });
            }
        }
    }

    public abstract void d();

    public abstract void e();
}
