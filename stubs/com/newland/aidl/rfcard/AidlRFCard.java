// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.rfcard.AidlRFCard): a device the app binds but does not use.
package com.newland.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlRFCard extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.rfcard.AidlRFCard";

    abstract class Stub extends Binder implements AidlRFCard {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlRFCard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlRFCard) {
                return (AidlRFCard) iin;
            }
            // A remote binder gives null here; AIDL-generated code would wrap it in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
