// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.iccard.AidlCPUCard): a device the app binds but does not use.
package com.newland.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlCPUCard extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.iccard.AidlCPUCard";

    abstract class Stub extends Binder implements AidlCPUCard {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlCPUCard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlCPUCard) {
                return (AidlCPUCard) iin;
            }
            // A remote binder gives null here, whereas generated AIDL code wraps it in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
