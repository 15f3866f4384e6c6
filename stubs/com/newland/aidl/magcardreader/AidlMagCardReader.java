// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.magcardreader.AidlMagCardReader): a device the app binds but does not use.
package com.newland.aidl.magcardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlMagCardReader extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.magcardreader.AidlMagCardReader";

    abstract class Stub extends Binder implements AidlMagCardReader {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlMagCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlMagCardReader) {
                return (AidlMagCardReader) iin;
            }
            // A binder from another process ends as null here; generated AIDL code would hand back
            // a Proxy for it.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
