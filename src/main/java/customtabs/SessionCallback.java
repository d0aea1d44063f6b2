package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of a custom-tabs session (the android.support.customtabs.ICustomTabsCallback binder): the browser
 * holds it to call back into the app.
 */
public interface SessionCallback extends IInterface {
    /** A local callback binder; it is its own binder. */
    abstract class Impl extends Binder implements SessionCallback {
        public Impl() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
