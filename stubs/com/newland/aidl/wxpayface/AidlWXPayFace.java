// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.wxpayface.AidlWXPayFace): a device the app binds but does not use.
package com.newland.aidl.wxpayface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlWXPayFace extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.wxpayface.AidlWXPayFace";

    abstract class Stub extends Binder implements AidlWXPayFace {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlWXPayFace asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlWXPayFace) {
                return (AidlWXPayFace) iin;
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
