// Stand-in for the Newland POS device service (package com.newland.mtype.service, action com.newland.DeviceService)
// behind AidlDeviceService: it offers only the built-in printer (a StandInPrinter); every other device is absent
// (null). A test makes it the answer to the app's bind, e.g. with Robolectric's
// ShadowApplication.setComponentNameAndServiceForBindService(new ComponentName("com.newland.mtype.service", "x"), service),
// and reads the printed lines from getStandInPrinter().
package com.newland.aidl.deviceService;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.aidl.printer.StandInPrinter;

public class StandInDeviceService extends AidlDeviceService.Stub {

    private final StandInPrinter printer = new StandInPrinter();

    public StandInPrinter getStandInPrinter() {
        return printer;
    }

    @Override
    public IBinder getPrinter() throws RemoteException {
        return printer;
    }

    @Override
    public IBinder getBeeper() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getBluetoothBase() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getBluetoothPrinter() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getCPUCard() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getCashBox() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getDeviceInfo() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getExtPrinter() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getFace() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getGuestDisplay() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getICCard() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getLed() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getMagCardReader() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getPBOC() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getPinpad() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getRFCard() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getSMModule() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getScanner() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getSerialComm() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getTerminal() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getVoiceBroadcast() throws RemoteException {
        return null;
    }

    @Override
    public IBinder getWXPayFace() throws RemoteException {
        return null;
    }
}
