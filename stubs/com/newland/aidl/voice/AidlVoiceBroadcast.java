// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.voice.AidlVoiceBroadcast): a device the app binds but does not use.
package com.newland.aidl.voice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlVoiceBroadcast extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.voice.AidlVoiceBroadcast";

    abstract class Stub extends Binder implements AidlVoiceBroadcast {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlVoiceBroadcast asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlVoiceBroadcast) {
                return (AidlVoiceBroadcast) iin;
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
