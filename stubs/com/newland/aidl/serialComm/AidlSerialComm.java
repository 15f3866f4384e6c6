// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.serialComm.AidlSerialComm): a device the app binds but does not use.
package com.newland.aidl.serialComm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlSerialComm extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.serialComm.AidlSerialComm";

    abstract class Stub extends Binder implements AidlSerialComm {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlSerialComm asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlSerialComm) {
                return (AidlSerialComm) iin;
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
