// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.printer.AidlPrinter): the built-in receipt printer; lines are added, then startPrinter prints them.
package com.newland.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

public interface AidlPrinter extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.printer.AidlPrinter";

    void addText(Bundle format, String text) throws RemoteException;

    void addBarCode(Bundle format, String barCode) throws RemoteException;

    void addQrCode(Bundle format, String qrCode) throws RemoteException;

    void addPicture(Bundle format, Bitmap bitmap) throws RemoteException;

    int getStatus() throws RemoteException;

    void startPrinter(AidlPrinterListener listener) throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinter {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlPrinter) {
                return (AidlPrinter) iin;
            }
            // A binder from another process gives null here, whereas AIDL-generated code wraps it
            // in a Proxy that forwards calls.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
