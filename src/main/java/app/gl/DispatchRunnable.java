/*
 * Runnable that runs one of three fixed calls chosen by kind, with target and argument cast to the
 * types that call needs.
 */
package app.gl;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind ) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 passes argument to target.a, kind 2 passes both to a static a, and any other kind
        // calls argument.L with target's a and b fields; a kind that does not match the objects
        // throws ClassCastException.
        switch (kind) {
            case 0: ((androidx.camera.core.q_2.e_2) this.target).a((androidx.camera.core.q_2.d_2) this.argument); break;
            case 2: com.applovin.exoplayer2.l.w.a((com.applovin.exoplayer2.l.w) this.target, (com.applovin.exoplayer2.l.w.b_2) this.argument); break;
            default: {
                com.google.android.exoplayer2.drm.c_2.a_2 params = (com.google.android.exoplayer2.drm.c_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.c_2) this.argument).L(params.a, params.b);
            }
        }

    }

}
