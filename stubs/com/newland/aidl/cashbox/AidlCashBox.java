// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.cashbox.AidlCashBox): a device the app binds but does not use.
package com.newland.aidl.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlCashBox extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.cashbox.AidlCashBox";

    abstract class Stub extends Binder implements AidlCashBox {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlCashBox asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlCashBox) {
                return (AidlCashBox) iin;
            }
            // Any non-local binder gives null here, while generated AIDL code wraps it in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
