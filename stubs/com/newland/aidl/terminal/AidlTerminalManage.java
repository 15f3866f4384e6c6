// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.terminal.AidlTerminalManage): a device the app binds but does not use.
package com.newland.aidl.terminal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlTerminalManage extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.terminal.AidlTerminalManage";

    abstract class Stub extends Binder implements AidlTerminalManage {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlTerminalManage asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlTerminalManage) {
                return (AidlTerminalManage) iin;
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
