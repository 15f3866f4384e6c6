// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.printer.AidlExtPrinter): a device the app binds but does not use.
package com.newland.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlExtPrinter extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.printer.AidlExtPrinter";

    abstract class Stub extends Binder implements AidlExtPrinter {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlExtPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlExtPrinter) {
                return (AidlExtPrinter) iin;
            }
            // A remote binder gives null here, while generated AIDL code wraps it in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
