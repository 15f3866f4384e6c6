// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.led.AidlLED): a device the app binds but does not use.
package com.newland.aidl.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlLED extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.led.AidlLED";

    abstract class Stub extends Binder implements AidlLED {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlLED asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlLED) {
                return (AidlLED) iin;
            }
            // A remote binder gives null here, unlike generated AIDL code's Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
