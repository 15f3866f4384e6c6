// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.face.AidlFace): a device the app binds but does not use.
package com.newland.aidl.face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlFace extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.face.AidlFace";

    abstract class Stub extends Binder implements AidlFace {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlFace asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlFace) {
                return (AidlFace) iin;
            }
            // A remote binder gives null here, unlike generated AIDL code, which returns a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
