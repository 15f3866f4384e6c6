// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.deviceInfo.AidlDeviceInfo): a device the app binds but does not use.
package com.newland.aidl.deviceInfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlDeviceInfo extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.deviceInfo.AidlDeviceInfo";

    abstract class Stub extends Binder implements AidlDeviceInfo {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlDeviceInfo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlDeviceInfo) {
                return (AidlDeviceInfo) iin;
            }
            // A remote binder ends as null in this stub; generated AIDL code returns a Proxy for
            // it.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
