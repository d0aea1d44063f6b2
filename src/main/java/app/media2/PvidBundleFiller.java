/*
 * Adds a pvid and its source code to a nested Bundle inside the given Bundle.
 */
package app.media2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class PvidBundleFiller implements BundleContributor {
    @Nullable
    public final String pvid;
    public final int pvidSource;

    public PvidBundleFiller(@Nullable String pvid, int pvidSource) {
        this.pvid = pvid;
        this.pvidSource = pvidSource;
    }

    @Override
    public final void contribute(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.pvid;
        // Nothing is written when pvid is null or empty, or when pvidSource is -1.
        if (!TextUtils.isEmpty(str) && this.pvidSource != -1) {
            Bundle pvidBundle = BundleUtils.getOrCreateBundle(bundle, "");
            // Storing the nested bundle back under its key ensures it is attached to the outer
            // bundle, whichever way it was obtained.
            bundle.putBundle("", pvidBundle);
            pvidBundle.putString("pvid", str);
            pvidBundle.putInt("pvid_s", this.pvidSource);
        }
    }
}
