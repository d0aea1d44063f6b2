/*
 * Writes the stored string into a given Bundle under a fixed key, replacing any value already
 * there.
 */
package app.media2;

import android.os.Bundle;

public final class StringBundleEntry implements BundleContributor {
    public final String value;

    public StringBundleEntry(String value) {
        this.value = value;
    }

    @Override
    public final void contribute(Object obj) {
        ((Bundle) obj).putString("", this.value);
    }
}
