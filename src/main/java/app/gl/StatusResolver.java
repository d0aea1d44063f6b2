/*
 * Acts either as a resolver that publishes its completer through an AtomicReference, or as an
 * event that forwards ref, an exception and the listener to a static x. The constructor values
 * must fit whichever role is used.
 */
package app.gl;

import java.util.concurrent.atomic.AtomicReference;

import futures.CallbackToFutureAdapter;

public final class StatusResolver implements CallbackToFutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2 {
    public final Object ref;
    public final Object tag;

    public StatusResolver(Object ref, Object tag) {
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference ref = (AtomicReference) this.ref;
        String tag = (String) this.tag;
        ref.set(completer);
        // The returned label is the tag followed by -status.
        return tag + "-status";
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) this.ref, (Exception) this.tag, (com.applovin.exoplayer2.a.b_2) obj);
    }

}
