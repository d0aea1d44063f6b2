package app.media;

import android.util.SparseIntArray;

import java.util.HashMap;

public final class ArrayCaches {

    /**
     * The containers are created and dropped, so instances hold no state.
     */
    public ArrayCaches() {
        // the created containers are not kept
        new SparseIntArray();
        new HashMap();
    }
}
