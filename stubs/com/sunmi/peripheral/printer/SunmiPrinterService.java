// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer): the print service's commands.
// Stub.asInterface gives the service behind a binder (a test binds a binder whose local interface is its own
// SunmiPrinterService).
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SunmiPrinterService extends IInterface {

    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

    void printerInit(InnerResultCallback callback) throws RemoteException;

    String getPrinterSerialNo() throws RemoteException;

    String getPrinterVersion() throws RemoteException;

    String getPrinterModal() throws RemoteException;

    void getPrintedLength(InnerResultCallback callback) throws RemoteException;

    void getPrinterFactory(InnerResultCallback callback) throws RemoteException;

    int getPrinterMode() throws RemoteException;

    int getPrinterPaper() throws RemoteException;

    int updatePrinterState() throws RemoteException;

    void lineWrap(int n, InnerResultCallback callback) throws RemoteException;

    void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException;

    void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException;

    void setFontSize(float fontSize, InnerResultCallback callback) throws RemoteException;

    void setPrinterStyle(int key, int value) throws RemoteException;

    void printText(String text, InnerResultCallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws RemoteException;

    void printColumnsString(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, InnerResultCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException;

    void printBitmapCustom(Bitmap bitmap, int type, InnerResultCallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) throws RemoteException;

    void cutPaper(InnerResultCallback callback) throws RemoteException;

    void autoOutPaper(InnerResultCallback callback) throws RemoteException;

    void openDrawer(InnerResultCallback callback) throws RemoteException;

    void enterPrinterBuffer(boolean clean) throws RemoteException;

    void exitPrinterBufferWithCallback(boolean commit, InnerResultCallback callback) throws RemoteException;

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDBitmap(Bitmap bitmap, InnerLcdCallback callback) throws RemoteException;

    void sendLCDFillString(String string, int size, boolean fill, InnerLcdCallback callback) throws RemoteException;

    void sendLCDMultiString(String[] text, int[] align, InnerLcdCallback callback) throws RemoteException;

    /**
     * In AIDL-generated code, Stub is an abstract Binder that a service extends; this Stub can be
     * neither built nor extended and only converts binders.
     */
    final class Stub {

        private Stub() {
        }

        public static SunmiPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof SunmiPrinterService) {
                return (SunmiPrinterService) iin;
            }
            // A binder from another process gives null here, whereas AIDL-generated code wraps it
            // in a Proxy that forwards each command to the remote service.
            return null;
        }
    }
}
