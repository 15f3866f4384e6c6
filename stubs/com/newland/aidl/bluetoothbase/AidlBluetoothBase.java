// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.bluetoothbase.AidlBluetoothBase): a device the app binds but does not use.
package com.newland.aidl.bluetoothbase;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlBluetoothBase extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.bluetoothbase.AidlBluetoothBase";

    abstract class Stub extends Binder implements AidlBluetoothBase {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlBluetoothBase asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlBluetoothBase) {
                return (AidlBluetoothBase) iin;
            }
            // A binder from another process yields null here; generated AIDL code would return a
            // Proxy around it.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
