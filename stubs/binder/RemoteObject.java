// Stand-in for the Play Store review library's remote service interface.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {

    class Stub {
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy implements RemoteObject {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
