/*
 * Resolver that stores its completer in the given AtomicReference when attached and returns the
 * tag followed by -Surface as its label.
 */
package app.gl;

import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;
    public final String tag;

    public SurfaceResolver(AtomicReference atomicReference, String str ) {
        completerRef = atomicReference;
        tag = str;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference atomicReference = this.completerRef;
        String str = this.tag;
        // Setting the reference is the only way this resolver exposes the completer; it never
        // completes the future itself.
        atomicReference.set(completer);
        return str + "-Surface";
    }

}
