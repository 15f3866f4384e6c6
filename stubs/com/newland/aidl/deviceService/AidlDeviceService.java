// Stand-in for the Newland POS device-service AIDL (com.newland.aidl.deviceService.AidlDeviceService): the terminal's device service; each getter gives the binder of one device.
package com.newland.aidl.deviceService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlDeviceService extends IInterface {

    String DESCRIPTOR = "com.newland.aidl.deviceService.AidlDeviceService";

    IBinder getBeeper() throws RemoteException;

    IBinder getBluetoothBase() throws RemoteException;

    IBinder getBluetoothPrinter() throws RemoteException;

    IBinder getCPUCard() throws RemoteException;

    IBinder getCashBox() throws RemoteException;

    IBinder getDeviceInfo() throws RemoteException;

    IBinder getExtPrinter() throws RemoteException;

    IBinder getFace() throws RemoteException;

    IBinder getGuestDisplay() throws RemoteException;

    IBinder getICCard() throws RemoteException;

    IBinder getLed() throws RemoteException;

    IBinder getMagCardReader() throws RemoteException;

    IBinder getPBOC() throws RemoteException;

    IBinder getPinpad() throws RemoteException;

    IBinder getPrinter() throws RemoteException;

    IBinder getRFCard() throws RemoteException;

    IBinder getSMModule() throws RemoteException;

    IBinder getScanner() throws RemoteException;

    IBinder getSerialComm() throws RemoteException;

    IBinder getTerminal() throws RemoteException;

    IBinder getVoiceBroadcast() throws RemoteException;

    IBinder getWXPayFace() throws RemoteException;

    abstract class Stub extends Binder implements AidlDeviceService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlDeviceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AidlDeviceService) {
                return (AidlDeviceService) iin;
            }
            // A binder from another process gives null here, while generated AIDL code wraps it in
            // a Proxy, so only an in-process service such as StandInDeviceService is reachable.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
