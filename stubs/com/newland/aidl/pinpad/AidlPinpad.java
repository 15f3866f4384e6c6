// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.pinpad.AidlPinpad): a device the app binds but does not use.
package com.newland.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlPinpad extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.pinpad.AidlPinpad";

    abstract class Stub extends Binder implements AidlPinpad {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPinpad asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlPinpad) {
                return (AidlPinpad) iin;
            }
            // A remote binder gives null in this stub, whereas generated AIDL code returns a
            // Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
