/*
 * Assigns a sort rank to a DeferrableSurface from its class field h: 0 for l, 2 for MediaCodec or
 * s_2, and 1 for any other class. b_2 uses these ranks to order surfaces.
 */
package p0;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.l;
import androidx.camera.core.s_2;

import o0.e_2;

@RequiresApi(21)
public final class c_2 {
    /**
     * Set at construction from whether the o0 lookup finds a value for e_2. The ranking method
     * does not read it.
     */
    public final boolean a = o0.a_2.a.b(e_2.class) != null;

    public final int a(@NonNull DeferrableSurface deferrableSurface) {
        Class cls = deferrableSurface.h;
        if (cls != MediaCodec.class && cls != s_2.class) {
            if (cls == l.class) {
                return 0;
            }
            return 1;
        }
        return 2;
    }
}
