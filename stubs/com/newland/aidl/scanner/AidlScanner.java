// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.scanner.AidlScanner): a device the app binds but does not use.
package com.newland.aidl.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlScanner extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.scanner.AidlScanner";

    abstract class Stub extends Binder implements AidlScanner {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlScanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlScanner) {
                return (AidlScanner) iin;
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
