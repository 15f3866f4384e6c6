// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer): result of a customer-display command.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public abstract class InnerLcdCallback {

    public abstract void onRunResult(boolean show) throws RemoteException;
}
