/*
 * Keeps one static RFCOMM socket to a printer, chosen by address among paired devices and shared
 * by every caller in the process. ensureConnected opens it on demand and shows a toast for each
 * failure, writeBytes sends raw bytes through it, and disconnect closes it. getStatusMessage
 * reports adapter problems as text instead of as a toast.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.widget.Toast;

import com.dalmezo.business.R;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

public class BluetoothPrinter {
    /**
     * Null means there is no open connection; ensureConnected, writeBytes and disconnect set or
     * clear it.
     */
    public static BluetoothSocket socket = null;
    public static final UUID sppUuid = UUID.fromString("");
    public static final String printerAddress = "";

    public static boolean connected = false;
    public static int chunkSize = 20;

    public static String getStatusMessage(Context context) {
        String text = "";
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) {
            text = context.getString(R.string.toast_3);
        } else if (!adapter.isEnabled()) {
            text = context.getString(R.string.toast_4);
        }
        return text;
    }

    public static boolean ensureConnected(Context context) {
        boolean ready = true;

        // An existing socket counts as ready without any check that the link still works.
        if (socket == null) {
            if (getBluetoothAdapter() == null) {
                Toast.makeText(context, R.string.toast_3, Toast.LENGTH_SHORT).show();
                ready = false;
            } else if (!getBluetoothAdapter().isEnabled()) {
                Toast.makeText(context, R.string.toast_4, Toast.LENGTH_SHORT).show();
                ready = false;
            } else {
                BluetoothDevice device = findPairedDevice(getBluetoothAdapter());
                if (device != null) {
                    try {
                        socket = createSocket(device);
                    } catch (IOException e) {
                        Toast.makeText(context, R.string.toast_6, Toast.LENGTH_SHORT).show();
                        ready = false;
                    }
                } else {
                    Toast.makeText(context, R.string.toast_5, Toast.LENGTH_SHORT).show();
                    ready = false;
                }
            }
        }

        return ready;

    }

    public static void disconnect(Context context) {
        if (socket != null) {
            try {
                // If either close throws, socket keeps its old value.
                socket.getOutputStream().close();
                socket.close();
                socket = null;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only bonded devices are scanned. The first whose address equals printerAddress is returned,
     * or null if none match.
     */
    public static BluetoothDevice findPairedDevice(BluetoothAdapter adapter) {
        BluetoothDevice found = null;
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        for (BluetoothDevice device : paired) {
            if (device.getAddress().equals(printerAddress)) {
                found = device;
                break;
            }
        }
        return found;
    }

    public static BluetoothSocket createSocket(BluetoothDevice device) throws IOException {
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(sppUuid);
        // connect() blocks until the link is made and throws IOException if it fails.
        socket.connect();
        return socket;
    }

    public static void writeBytes(byte[] data) {
        if (socket != null) {
            try {
                // The whole array goes out in one write call.
                socket.getOutputStream().write(data, 0, data.length);
            } catch (IOException e) {
                e.printStackTrace();
                // The link is gone: the socket is dropped, so the next ensureConnected opens a new one.
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
            }
        }
    }

}
