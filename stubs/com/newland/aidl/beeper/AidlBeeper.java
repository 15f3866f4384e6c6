// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.beeper.AidlBeeper): a device the app binds but does not use.
package com.newland.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlBeeper extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.beeper.AidlBeeper";

    abstract class Stub extends Binder implements AidlBeeper {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlBeeper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlBeeper) {
                return (AidlBeeper) iin;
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
