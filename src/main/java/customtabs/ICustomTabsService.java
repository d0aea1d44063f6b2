/*
 * Binder interface for a remote service with two calls, a warm-up and a new session, each
 * returning a boolean. Stub.Proxy implements it on the client side: it writes the interface token
 * and the arguments into a Parcel and sends them over the held IBinder with a transaction code. It
 * then reads back either a remote exception or an int result.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Flags of 0 make each transact call synchronous, so it waits for the reply parcel.
         */
        public static final int defaultFlags;

        static {
            defaultFlags = 0;
        }

        public static final class Proxy implements ICustomTabsService {
            /**
             * Remote binder that all calls are sent to; asBinder returns it.
             */
            public IBinder https;
            public Proxy(IBinder url) {
                https = url;
            }
            @Override
            public final boolean warmupWithCallback() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel beginTraversal = Parcel.obtain();
                try {
                    // Sent with transaction code 2 and a single long argument of 0. The reply must
                    // begin with an exception header, which readException rethrows, followed by an
                    // int where nonzero means true.
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeLong(0);
                    boolean obj = this.https.transact(2, obtain, beginTraversal, (int) Stub.defaultFlags);
                    if (!obj) {
                        int i = Stub.defaultFlags;
                    }
                    beginTraversal.readException();
                    int readInt = beginTraversal.readInt();
                    return readInt != 0;
                } finally {
                    // Both parcels are recycled even when transact or reading throws.
                    beginTraversal.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final boolean newSession(SessionCallback keepCallbackUnique) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel beginTraversal = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a SessionCallback.Impl, since it is cast to be written
                    // as a strong binder; code 3 identifies this call.
                    obtain.writeStrongBinder((SessionCallback.Impl) keepCallbackUnique);
                    boolean obj = this.https.transact(3, obtain, beginTraversal, (int) Stub.defaultFlags);
                    if (!obj) {
                        int i = Stub.defaultFlags;
                    }
                    beginTraversal.readException();
                    int readInt = beginTraversal.readInt();
                    return readInt != 0;
                } finally {
                    beginTraversal.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final IBinder asBinder() {
                return this.https;
            }
        }

    }

    boolean newSession(SessionCallback rapid) throws RemoteException;

    boolean warmupWithCallback() throws RemoteException;
}
