// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.pboc.AidlPBOC): a device the app binds but does not use.
package com.newland.aidl.pboc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlPBOC extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.pboc.AidlPBOC";

    abstract class Stub extends Binder implements AidlPBOC {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPBOC asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlPBOC) {
                return (AidlPBOC) iin;
            }
            // Remote binders give null here; generated AIDL code wraps them in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
