// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.iccard.AidlICCard): a device the app binds but does not use.
package com.newland.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlICCard extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.iccard.AidlICCard";

    abstract class Stub extends Binder implements AidlICCard {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlICCard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlICCard) {
                return (AidlICCard) iin;
            }
            // A binder from another process gives null; generated AIDL code would wrap it in a
            // Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
