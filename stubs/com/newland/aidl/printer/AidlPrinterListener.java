// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.printer.AidlPrinterListener): told when a print job finished or failed.
package com.newland.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlPrinterListener extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.printer.AidlPrinterListener";

    void onError(int errorCode, String detail) throws RemoteException;

    void onFinish() throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinterListener {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPrinterListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlPrinterListener) {
                return (AidlPrinterListener) iin;
            }
            // A remote binder gives null here, whereas AIDL-generated code wraps it in a Proxy.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
