// Stand-in for the Newland POS printer behind AidlPrinter: keeps what it is asked to print. Each added line is
// kept as text ("TEXT {align=center, zoom=2} hello", "BARCODE {...} 123", "QRCODE {...} data",
// "PICTURE {...} 384x120"); startPrinter moves the lines into a finished job, tells the listener onFinish, and
// getJobs()/getPrinted() let a test read what was printed. setStatus changes what getStatus reports
// (0 normal, 1 out of paper, ...); when it is not 0, startPrinter reports onError instead and prints nothing.
package com.newland.aidl.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StandInPrinter extends AidlPrinter.Stub {

    private final List<String> pending = new ArrayList<>();
    private final List<List<String>> jobs = new ArrayList<>();
    private int status = 0;

    private static String format(Bundle format) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (format != null) {
            for (String key : format.keySet()) {
                values.put(key, format.get(key));
            }
        }
        return values.toString();
    }

    @Override
    public synchronized void addText(Bundle format, String text) throws RemoteException {
        pending.add("TEXT " + format(format) + " " + text);
    }

    @Override
    public synchronized void addBarCode(Bundle format, String barCode) throws RemoteException {
        pending.add("BARCODE " + format(format) + " " + barCode);
    }

    @Override
    public synchronized void addQrCode(Bundle format, String qrCode) throws RemoteException {
        pending.add("QRCODE " + format(format) + " " + qrCode);
    }

    @Override
    public synchronized void addPicture(Bundle format, Bitmap bitmap) throws RemoteException {
        pending.add("PICTURE " + format(format) + " " + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    @Override
    public synchronized int getStatus() throws RemoteException {
        return status;
    }

    @Override
    public void startPrinter(AidlPrinterListener listener) throws RemoteException {
        int current;
        synchronized (this) {
            current = status;
            if (current == 0) {
                jobs.add(new ArrayList<>(pending));
            }
            pending.clear();
        }
        if (listener == null) {
            return;
        }
        if (current == 0) {
            listener.onFinish();
        } else {
            listener.onError(current, "printer status " + current);
        }
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    /** Every finished job, each a list of its lines in print order. */
    public synchronized List<List<String>> getJobs() {
        return new ArrayList<>(jobs);
    }

    /** The lines of all finished jobs, in print order. */
    public synchronized List<String> getPrinted() {
        List<String> all = new ArrayList<>();
        for (List<String> job : jobs) {
            all.addAll(job);
        }
        return all;
    }
}
