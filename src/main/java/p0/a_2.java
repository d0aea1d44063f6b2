/*
 * a() returns false when o0.a_2.a.b(o0.b_2.class) yields a non-null value, and true when it yields
 * null.
 */
package p0;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.d_2;

@RequiresApi(api = 21)
public final class a_2 {
    public final boolean a() {
        boolean result;
        if (o0.a_2.a.b(o0.b_2.class) != null) {
            androidx.camera.core.impl.a_2 option = d_2.h;
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
