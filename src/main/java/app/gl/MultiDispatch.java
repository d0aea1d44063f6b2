/*
 * Single object usable as a future resolver or as a listener event. The role decides how ref and
 * tag are cast, so each instance suits only one role.
 */
package app.gl;

import com.applovin.exoplayer2.am_2;

import java.util.concurrent.atomic.AtomicReference;

import exoutil.ListenerSet;
import futures.CallbackToFutureAdapter;
import playback.PlaybackListener;

public final class MultiDispatch implements CallbackToFutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int kind;
    public final Object ref;
    public final Object tag;

    public MultiDispatch(Object ref, Object tag, int kind) {
        this.kind = kind;
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference ref = (AtomicReference) this.ref;
        String tag = (String) this.tag;
        // Publishes the completer through the AtomicReference and returns the tag with
        // -cancellation appended as the resolver's label.
        ref.set(completer);
        return tag + "-cancellation";
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 forwards ref, tag and the listener to a static k; every other kind just calls
        // onEvent.
        switch (kind) {
            case 1: com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.ref, (am_2) this.tag, (com.applovin.exoplayer2.a.b_2) obj); break;
            default: ((PlaybackListener) obj).onEvent(); break;
        }

    }
}
