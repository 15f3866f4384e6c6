// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.guestDisplay.AidlGuestDisplay): a device the app binds but does not use.
package com.newland.aidl.guestDisplay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlGuestDisplay extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.guestDisplay.AidlGuestDisplay";

    abstract class Stub extends Binder implements AidlGuestDisplay {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlGuestDisplay asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlGuestDisplay) {
                return (AidlGuestDisplay) iin;
            }
            // Non-local binders yield null in this stub; generated AIDL code returns a Proxy
            // wrapping them.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
