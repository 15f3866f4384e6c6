/*
 * Holds one device service connection for the whole process and hands out the device's individual
 * controls (beeper, printers, card readers, pinpad, scanner and others) as typed AIDL interfaces.
 * connect() binds to the service on a pool thread, and the ServiceConnection callbacks store or
 * clear the binder in a static field that every instance and every static getter shares. Each
 * getter asks that binder for one sub-binder and wraps it with Stub.asInterface. Getters return
 * null until onServiceConnected has run, so connect() must complete first. The per-instance
 * listener is told about each connection change through a string resource id and a status code.
 */
package app.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.newland.aidl.beeper.AidlBeeper;
import com.newland.aidl.bluetoothbase.AidlBluetoothBase;
import com.newland.aidl.cashbox.AidlCashBox;
import com.newland.aidl.deviceInfo.AidlDeviceInfo;
import com.newland.aidl.deviceService.AidlDeviceService;
import com.newland.aidl.face.AidlFace;
import com.newland.aidl.guestDisplay.AidlGuestDisplay;
import com.newland.aidl.iccard.AidlCPUCard;
import com.newland.aidl.iccard.AidlICCard;
import com.newland.aidl.led.AidlLED;
import com.newland.aidl.magcardreader.AidlMagCardReader;
import com.newland.aidl.pboc.AidlPBOC;
import com.newland.aidl.pinpad.AidlPinpad;
import com.newland.aidl.printer.AidlBluetoothPrinter;
import com.newland.aidl.printer.AidlExtPrinter;
import com.newland.aidl.printer.AidlPrinter;
import com.newland.aidl.rfcard.AidlRFCard;
import com.newland.aidl.scanner.AidlScanner;
import com.newland.aidl.serialComm.AidlSerialComm;
import com.newland.aidl.sm.AidlSMModule;
import com.newland.aidl.terminal.AidlTerminalManage;
import com.newland.aidl.voice.AidlVoiceBroadcast;
import com.newland.aidl.wxpayface.AidlWXPayFace;
import com.dalmezo.business.R;

/**
 * 刷卡、密码控制等与设备控制相关的操作。
 */
public class DeviceConnector {
    /**
     * Used for both bindService and unbindService; unbinding through a Context that did not bind
     * throws, which disconnect() catches.
     */
    public Context context;

    public DeviceConnector(Context context) {
        this.context = context;
    }

    /**
     * Receives a string resource id and a status code; the codes sent here are 5 for connected, 6
     * for connection lost, 1 for an unbind error, and 0 after a disconnect or when nothing was
     * connected.
     */
    public interface StatusListener {
        void showMessage(int message, int status);
    }

    /**
     * May stay null; every callback checks it before use, so no status is reported without one.
     */
    public StatusListener listener;

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    // A static field to reference the connected binder.
    public static AidlDeviceService service;

    /**
     * Get the binder to control device function.
     */
    public static AidlDeviceService getService() {
        // Shared by all instances: null before the first connection and again after a disconnect
        // or a lost connection.
        return service;
    }

    /**
     * Stores the connected service, or null once it is gone.
     */
    public static AidlDeviceService setService(AidlDeviceService newService) {
        service = newService;
        return newService;
    }

    /**
     * Any exception, including the NullPointerException when no service is bound or a
     * RemoteException from the call, is printed and turned into null, so callers must check the
     * result before use.
     */
    public static AidlBeeper getBeeper() {
        try {
            return AidlBeeper.Stub.asInterface(getService().getBeeper());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlBluetoothBase getBluetoothBase() {
        try {
            return AidlBluetoothBase.Stub.asInterface(getService().getBluetoothBase());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlBluetoothPrinter getBluetoothPrinter() {
        try {
            return AidlBluetoothPrinter.Stub.asInterface(getService().getBluetoothPrinter());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as getBeeper: fetch the sub-binder from the bound service, wrap it, and return
     * null on any failure.
     */
    public static AidlCPUCard getCpuCard() {
        try {
            return AidlCPUCard.Stub.asInterface(getService().getCPUCard());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlCashBox getCashBox() {
        try {
            return AidlCashBox.Stub.asInterface(getService().getCashBox());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlDeviceInfo getDeviceInfo() {
        try {
            return AidlDeviceInfo.Stub.asInterface(getService().getDeviceInfo());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlExtPrinter getExtPrinter() {
        try {
            return AidlExtPrinter.Stub.asInterface(getService().getExtPrinter());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlFace getFace() {
        try {
            return AidlFace.Stub.asInterface(getService().getFace());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlGuestDisplay getGuestDisplay() {
        try {
            return AidlGuestDisplay.Stub.asInterface(getService().getGuestDisplay());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlICCard getIcCard() {
        try {
            return AidlICCard.Stub.asInterface(getService().getICCard());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlLED getLed() {
        try {
            return AidlLED.Stub.asInterface(getService().getLed());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlMagCardReader getMagCardReader() {
        try {
            return AidlMagCardReader.Stub.asInterface(getService().getMagCardReader());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlPBOC getPboc() {
        try {
            return AidlPBOC.Stub.asInterface(getService().getPBOC());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlPinpad getPinpad() {
        try {
            return AidlPinpad.Stub.asInterface(getService().getPinpad());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlPrinter getPrinter() {
        try {
            return AidlPrinter.Stub.asInterface(getService().getPrinter());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlRFCard getRfCard() {
        try {
            return AidlRFCard.Stub.asInterface(getService().getRFCard());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlSMModule getSmModule() {
        try {
            return AidlSMModule.Stub.asInterface(getService().getSMModule());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlScanner getScanner() {
        try {
            return AidlScanner.Stub.asInterface(getService().getScanner());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlSerialComm getSerialComm() {
        try {
            return AidlSerialComm.Stub.asInterface(getService().getSerialComm());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlTerminalManage getTerminalManage() {
        try {
            // The service method here is getTerminal, even though the wrapper type is
            // AidlTerminalManage.
            return AidlTerminalManage.Stub.asInterface(getService().getTerminal());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlVoiceBroadcast getVoiceBroadcast() {
        try {
            return AidlVoiceBroadcast.Stub.asInterface(getService().getVoiceBroadcast());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AidlWXPayFace getWxPayFace() {
        try {
            return AidlWXPayFace.Stub.asInterface(getService().getWXPayFace());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Android delivers these callbacks on the main thread, not on the pool thread that called
     * bindService.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service is stored before the listener is told, so a listener that reacts by
            // calling a getter already sees a bound service.
            setService(AidlDeviceService.Stub.asInterface(binder));
            if (listener != null) {
                listener.showMessage(R.string.msg_device_conn_succ, 5);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (listener != null) {
                // The listener is told before the field is cleared; the binding itself stays in
                // place, so with BIND_AUTO_CREATE the system may reconnect later and call
                // onServiceConnected again.
                listener.showMessage(R.string.msg_device_disconn_client, 6);
            }
            setService(null);
        }
    };

    public void connect() {
        ThreadPools.getCachedPool().submit(new Runnable() {
            @Override
            public void run() {
                // Skips binding when a service is already stored; the check reads the static
                // field, so a connection made through another instance also counts.
                if (getService() == null) {
                    Intent intent = new Intent();
                    // Setting the package makes the intent explicit, which bindService requires on
                    // current Android versions.
                    intent.setPackage("com.newland.mtype.service");
                    intent.setAction("com.newland.DeviceService");
                    // Success is reported only later through onServiceConnected; if the bind never
                    // completes, no status reaches the listener.
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            }
        });
    }

    public void disconnect() {
        ThreadPools.getCachedPool().submit(new Runnable() {
            @Override
            public void run() {
                if (getService() != null) {
                    try {
                        // unbindService does not trigger onServiceDisconnected, so this method
                        // clears the field and notifies the listener itself.
                        context.unbindService(connection);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.showMessage(R.string.msg_device_disconn_exception, 1);
                        }
                    } finally {
                        // The finally block also runs after the catch, so a failed unbind sends
                        // status 1 and then status 0, and the service is cleared either way.
                        setService(null);
                        if (listener != null) {
                            listener.showMessage(R.string.msg_device_disconn_succ, 0);
                        }
                    }
                } else if (listener != null) {
                    // Nothing was bound, so status 0 is sent with the message asking to connect
                    // first.
                    listener.showMessage(R.string.msg_device_conn_first, 0);
                }
            }
        });
    }
}
