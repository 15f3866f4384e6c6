// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.sm.AidlSMModule): a device the app binds but does not use.
package com.newland.aidl.sm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlSMModule extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.sm.AidlSMModule";

    abstract class Stub extends Binder implements AidlSMModule {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlSMModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlSMModule) {
                return (AidlSMModule) iin;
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
