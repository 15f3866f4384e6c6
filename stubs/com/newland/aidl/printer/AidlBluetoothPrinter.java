// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.printer.AidlBluetoothPrinter): a device the app binds but does not use.
package com.newland.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlBluetoothPrinter extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.printer.AidlBluetoothPrinter";

    abstract class Stub extends Binder implements AidlBluetoothPrinter {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlBluetoothPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlBluetoothPrinter) {
                return (AidlBluetoothPrinter) iin;
            }
            // A binder from another process yields null here; generated AIDL code would return a
            // Proxy wrapping it.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
