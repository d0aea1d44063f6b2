/*
 * Runnable that releases a Surface when kind is 0 and otherwise releases the resource field of a
 * ResourceOwner target.
 */
package app.gl;

import android.view.Surface;

import resources.ResourceOwner;

public final class SurfaceReleaseTask implements Runnable {
    public final Object target;
    public final int kind;

    public SurfaceReleaseTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ((Surface)this.target).release(); break;
            // A target of the wrong type for its kind throws ClassCastException.
            default: ((ResourceOwner) this.target).resource.release();
        }

    }

}
