/*
 * Wraps an EventReceiver and, on each call to a, first requires both the receiver and the event to
 * be non-null.
 */
package app.effects;

import java.util.Objects;

public final class ListenerHolder implements ud.b_2 {
    public final EventReceiver listener;

    public ListenerHolder(EventReceiver eventReceiver) {
        this.listener = eventReceiver;
    }

    @Override
    public final void a(ud.a_2 event) {
        Objects.requireNonNull(this.listener);
        Objects.requireNonNull(event);
        throw null;
    }
}
