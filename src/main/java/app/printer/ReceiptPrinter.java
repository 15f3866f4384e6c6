/*
 * Lays out receipts on a built-in printer through the Sunmi printer service SDK, printing order,
 * coupon, refund and reconciliation slips line by line. One shared instance holds the bound
 * SunmiPrinterService in printerService. bindPrinter or bindAndPrintOrder fill it from a
 * connection callback, and most public methods return early while it is null. Each receipt method
 * first reads the paper type and resets the printer with printerInit. It then streams alignment,
 * font size, text, column rows and dividers from printDivider, and ends with a QR code or a raw
 * barcode from buildBarcodeCommand and encodeBarcodeData. Order and coupon receipts are queued on
 * ThreadPools.getFixedPool() once per copy from StringUtils.getPrintCopies, while refund and
 * reconciliation receipts print on the calling thread.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;

import com.sunmi.peripheral.printer.InnerLcdCallback;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.PrintBean;
import com.dalmezo.business.bean.PrintRefundBean;
import com.dalmezo.business.bean.ReconiliationBean;
import com.dalmezo.business.mvp.base.MyApplication;

import java.io.ByteArrayOutputStream;

import app.device.ThreadPools;
import app.util.LogoCacheStore;
import app.util.StringUtils;

/**
 * Keeps all connection state and every receipt layout in one class, so layout methods reach the
 * service directly through the printerService field instead of taking it as a parameter.
 */
public class ReceiptPrinter {
    /**
     * Null means no service is bound. It is set by printerCallback or by the one-off callback in
     * bindAndPrintOrder, and cleared on disconnect or by unbindPrinter. Pool threads read it when
     * their task runs, not when the task is queued.
     */
    public SunmiPrinterService printerService;
    /**
     * The STATE values are the only values ever stored in printerState; they are plain static
     * ints, not constants, so code elsewhere could reassign them.
     */
    public static int STATE_NONE = 0;
    public static int STATE_INITIAL = 1;
    public static int STATE_AVAILABLE = 2;
    public static int STATE_DISCONNECTED = 3;
    /**
     * Starts at STATE_INITIAL from the constructor. checkPrinterServiceState sets STATE_AVAILABLE
     * or STATE_NONE after a connect, bindPrinter sets STATE_NONE when bindService returns false,
     * and a disconnect or unbindPrinter sets STATE_DISCONNECTED. The connection made by
     * bindAndPrintOrder never changes it.
     */
    public int printerState;
    /**
     * Created eagerly during class initialisation. Because this initializer comes before the
     * static block, the instance exists before the logos are decoded; this causes no problem,
     * since the constructor only sets printerState.
     */
    public static ReceiptPrinter instance = new ReceiptPrinter();
    /**
     * logoTop heads the order receipts (printOrderNow, printOrderAsync) and the reconciliation
     * receipt. Each print site checks for null before printing.
     */
    public static Bitmap logoTop;
    /**
     * Used only as the header image of the coupon receipt in printCouponAsync.
     */
    public static Bitmap logoBottom;

    /**
     * Returns the eagerly built instance. The constructor is public as well, and any instance made
     * with it has its own separate printerService and printerState.
     */
    public static ReceiptPrinter getInstance() {
        return instance;
    }

    public ReceiptPrinter() {
        printerState = STATE_INITIAL;
    }

    static {
        // Runs once, when the class is first used, so MyApplication.getAppContext() must already
        // be available by then. Each logo is decoded from resources, scaled by
        // BarcodeUtils.scaleBitmap to 400 by 100 with the last flag true, and then handed to
        // LogoCacheStore.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.mipmap.logo5);
        logoTop = BarcodeUtils.scaleBitmap(bitmap, 400, 100, true);
        LogoCacheStore.saveLogo(MyApplication.getAppContext(), logoTop);

        // Same steps as the top logo, but the result goes to logoBottom and is stored with
        // LogoCacheStore.saveAltLogo instead of saveLogo.
        Bitmap bottomBitmap = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.mipmap.logo6);
        logoBottom = BarcodeUtils.scaleBitmap(bottomBitmap, 400, 100, true);
        LogoCacheStore.saveAltLogo(MyApplication.getAppContext(), logoBottom);
    }

    /**
     * Rewrites raw barcode bytes into a stream that starts in code C and switches between code
     * sets with brace markers. Digit pairs are packed into one byte each, and everything else is
     * sent in code B. Example: "12345" becomes 0x7B 'C' 12 34 0x7B 'B' '5'. The 12 and 34 are
     * single bytes, and the trailing lone '5' forces a switch to code B. An empty input yields
     * only the two opening bytes 0x7B 'C'.
     */
    public static byte[] encodeBarcodeData(byte[] barcodeContent) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        output.write(0x7B); // {
        output.write(0x43); // C
        // Tracks the code set currently in effect in the output. It starts as true because the two
        // bytes written just above already open code C.
        boolean inCodeC = true;
        int index = 0;
        while (index < barcodeContent.length) {
            // A '{' followed by A, B or C is treated as a code-set request from the caller. A '{'
            // in the last position has no following byte, so it falls through and is handled as an
            // ordinary byte.
            if (barcodeContent[index] == 0x7B && index + 1 != barcodeContent.length) {
                // The mask turns the signed Java byte into the range 0..255 before it is compared
                // with the ASCII codes of 'B', 'A' and 'C'.
                int nextByte = barcodeContent[index + 1] & 0xFF;
                if (nextByte == 0x42 || nextByte == 0x41) {
                    // {A or {B is written only when switching away from code C
                    if (inCodeC) {
                        output.write(barcodeContent[index]);
                        output.write(barcodeContent[index + 1]);
                        // After this, digits in the input are still re-packed: the next digit pair
                        // reaches the final else branch and switches back to code C on its own.
                        inCodeC = false;
                    }
                    // Both marker bytes are consumed whether or not they were written. So a
                    // request for the set already in effect, or an A/B request while already out
                    // of code C, leaves no trace in the output.
                    index += 2;
                    continue;
                } else if (nextByte == 0x43) {
                    // {C is written only when switching back to code C
                    if (!inCodeC) {
                        output.write(barcodeContent[index]);
                        output.write(barcodeContent[index + 1]);
                        inCodeC = true;
                    }
                    // As with A and B, the two-byte marker is skipped from the input even when
                    // code C is already active and nothing was written.
                    index += 2;
                    continue;
                }
                // Any other byte after '{' is no code switch; the '{' is written below as a plain byte
            }
            // A single trailing byte cannot form a digit pair, so it always goes out in code B,
            // even when it is a digit. Example: "123" gives {C, 12, {B, '3'.
            if (index + 1 == barcodeContent.length) {
                // Last byte is written in code B
                if (inCodeC) {
                    output.write(0x7B); // {
                    output.write(0x42); // B
                    inCodeC = false;
                }
                output.write(barcodeContent[index++]);
            } else if (barcodeContent[index] < 0x30 || barcodeContent[index] > 0x39) {
                // Non-numeric byte is written in code B
                if (inCodeC) {
                    output.write(0x7B); // {
                    output.write(0x42); // B
                    inCodeC = false;
                }
                output.write(barcodeContent[index++]);
            } else if (barcodeContent[index + 1] < 0x30 || barcodeContent[index + 1] > 0x39) {
                // A digit followed by a non-digit is written as a pair in code B
                if (inCodeC) {
                    output.write(0x7B); // {
                    output.write(0x42); // B
                    inCodeC = false;
                }
                output.write(barcodeContent[index++]);
                output.write(barcodeContent[index++]);
            } else {
                // Two digits are packed into one code C value
                if (!inCodeC) {
                    output.write(0x7B); // {
                    output.write(0x43); // C
                    inCodeC = true;
                }
                // Combines two ASCII digits into one value. For example, '4' and '7' give 4*10+7 =
                // 47, which is written as the single byte 0x2F.
                int val = (((barcodeContent[index] - '0') * 10) + (barcodeContent[index + 1] - '0'));
                if (val >= 0 && val <= 99) {
                    output.write(val);
                    index += 2;
                } else {
                    // Error in barcode content
                    return null;
                }
            }
        }
        return output.toByteArray();
    }

    /**
     * Builds a complete raw command block for sendRAWData: four settings commands, a line feed,
     * then a barcode print command whose payload comes from encodeBarcodeData. Out-of-range
     * arguments fall back to defaults. For example, (code, 300, 0, 5) is printed with height 162,
     * width 2 and text position 0.
     */
    public static byte[] buildBarcodeCommand(String content, int height, int width, int textPosition) {
        if (width < 1 || width > 6) {
            width = 2;
        }
        if (textPosition < 0 || textPosition > 3) {
            textPosition = 0;
        }
        if (height < 1 || height > 255) {
            height = 162;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // Each setting is 0x1D, a letter and one value byte. A height above 127 becomes a
            // negative Java byte, but the cast keeps its bit pattern; 200 is sent as 0xC8.
            byte[] params = {
                    0x1D, 'f', 1,
                    0x1D, 'H', (byte) textPosition,
                    0x1D, 'w', (byte) width,
                    0x1D, 'h', (byte) height,
                    '\n'
            };
            buffer.write(params);

            // getBytes() uses the platform default charset, so ASCII digits and letters map to one
            // byte each before encoding.
            byte[] barcodeDataEncoded = encodeBarcodeData(content.getBytes());
            // The payload length travels as one byte, and the cast keeps only its low 8 bits. The
            // encoded data must therefore stay within 255 bytes for the count to match the data
            // that follows.
            byte[] barcodePrintCmd = {0x1D, 'k', 0x49, (byte) barcodeDataEncoded.length};
            buffer.write(barcodePrintCmd);
            buffer.write(barcodeDataEncoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toByteArray();
    }


    /**
     * Kept in a field because unbindPrinter must pass the same callback object that bindPrinter
     * gave to bindService.
     */
    public InnerPrinterCallback printerCallback = new InnerPrinterCallback() {
        @Override
        public void onConnected(SunmiPrinterService service) {
            // The service is stored before the printer check, so printerService is already usable
            // even when checkPrinterServiceState then sets STATE_NONE.
            printerService = service;
            checkPrinterServiceState(service);
        }

        @Override
        public void onDisconnected() {
            // Clearing the field makes the null-guarded methods return early until the next
            // onConnected.
            printerService = null;
            printerState = STATE_DISCONNECTED;
        }
    };

    /**
     * Binding is asynchronous: the service arrives later through printerCallback.onConnected. A
     * false return marks STATE_NONE at once, while an InnerPrinterException is only logged and
     * leaves printerState unchanged.
     */
    public void bindPrinter(Context context) {
        try {
            boolean ret = InnerPrinterManager.getInstance().bindService(context, printerCallback);
            if (!ret) {
                printerState = STATE_NONE;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while no service is bound. It clears the field and sets STATE_DISCONNECTED
     * itself instead of waiting for onDisconnected.
     */
    public void unbindPrinter(Context context) {
        try {
            if (printerService != null) {
                InnerPrinterManager.getInstance().unBindService(context, printerCallback);
                printerService = null;
                printerState = STATE_DISCONNECTED;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the printer with no result callback. The receipt methods call printerInit on their
     * own, so this is not a prerequisite for them.
     */
    public void initPrinter() {
        if (printerService == null) return;
        try {
            printerService.printerInit(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * True only when the service reports mode 1. An unbound service and a failed call both give
     * false, so false does not tell those cases apart from another mode.
     */
    public boolean isNormalMode() {
        if (printerService == null) return false;
        try {
            return printerService.getPrinterMode() == 1;
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Same pattern as isNormalMode but tests for mode 2, and a failed call also reads as false.
     */
    public boolean isLabelMode() {
        if (printerService == null) return false;
        try {
            return printerService.getPrinterMode() == 2;
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Returns an empty string both when no service is bound and when the remote call fails.
     */
    public String getPrinterModel() {
        if (printerService == null) return "";
        try {
            return printerService.getPrinterModal();
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
        return "";
    }

    /**
     * The length is delivered later to callback. While no service is bound, the method returns
     * without ever invoking the callback.
     */
    public void queryPrintedLength(InnerResultCallback callback) {
        if (printerService == null) return;
        try {
            printerService.getPrintedLength(callback);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * As in queryPrintedLength, the answer reaches the callback asynchronously, and nothing
     * reaches it when no service is bound.
     */
    public void queryPrinterFactory(InnerResultCallback callback) {
        if (printerService == null) return;
        try {
            printerService.getPrinterFactory(callback);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Returns an empty string when no service is bound or the remote call fails.
     */
    public String getPaperTypeName() {
        if (printerService == null) return "";
        try {
            int val = printerService.getPrinterPaper();
            return val == 1 ? "" : "";
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
        return "";
    }

    /**
     * Returns an empty string when no service is bound or the remote call fails.
     */
    public String getSerialNumber() {
        if (printerService == null) return "";
        try {
            return printerService.getPrinterSerialNo();
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
        return "";
    }

    /**
     * Returns an empty string when no service is bound or the remote call fails.
     */
    public String getPrinterVersion() {
        if (printerService == null) return "";
        try {
            return printerService.getPrinterVersion();
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
        return "";
    }

    /**
     * Passes the command code straight to the service without checking its value.
     */
    public void sendLcdCommand(int command) {
        if (printerService == null) return;
        try {
            printerService.sendLCDCommand(command);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Sends the drawer command with no callback, so the caller learns nothing about the outcome.
     */
    public void openCashDrawer() {
        if (printerService == null) return;
        try {
            printerService.openDrawer(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Sends the cut command with no callback; failures go to handleRemoteException.
     */
    public void cutPaper() {
        if (printerService == null) return;
        try {
            printerService.cutPaper(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Asks the service to eject paper. If that remote call fails, it falls back to feeding lines
     * instead of reporting the error.
     */
    public void autoOutPaper() {
        if (printerService == null) return;
        try {
            printerService.autoOutPaper(null);
        } catch (RemoteException e) {
            // Falls back to three line wraps, so the paper still advances when the eject request
            // throws.
            feedLines();
        }
    }

    /**
     * Advances the paper by exactly three lines.
     */
    public void feedLines() {
        if (printerService == null) return;
        try {
            printerService.lineWrap(3, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * The bytes are forwarded unchanged, for example a block made by buildBarcodeCommand.
     */
    public void sendRawBytes(byte[] data) {
        if (printerService == null) return;
        try {
            printerService.sendRAWData(data, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Passes the alignment code through unchanged; the receipt methods in this class only ever use
     * 0, 1 and 2.
     */
    public void setPrintAlignment(int alignment) {
        if (printerService == null) return;
        try {
            printerService.setAlignment(alignment, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Sets bold and then underline before printing content. Each style is first tried through
     * setPrinterStyle, with style 1 for on and 2 for off, and then through raw EscPosCommands
     * bytes if that call throws. If the bold fallback also fails, the method returns without
     * printing. A failed underline fallback lands in the outer catch, which likewise skips the
     * text.
     */
    public void printText(String content, float size, boolean isBold, boolean isUnderline) {
        if (printerService == null) return;
        int style = isBold ? 1 : 2;
        try {
            printerService.setPrinterStyle(1002, style);
        } catch (RemoteException e) {
            // Falls back to raw bytes only when setPrinterStyle throws. The branch taken matches
            // the requested state, so bold is explicitly turned off when isBold is false.
            if (isBold) {
                try {
                    printerService.sendRAWData(EscPosCommands.boldOn(), null);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    return;
                }
            } else {
                try {
                    printerService.sendRAWData(EscPosCommands.boldOff(), null);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
        }
        try {
            // Mirrors the bold handling: 1 when underline is wanted, 2 when it is not.
            int underlineStyle = isUnderline ? 1 : 2;
            try {
                printerService.setPrinterStyle(1003, underlineStyle);
            } catch (RemoteException e) {
                if (isUnderline) {
                    // This fallback is not wrapped by its own catch, so its failure reaches the
                    // outer handler and the text is not printed.
                    printerService.sendRAWData(EscPosCommands.underlineOn(), null);
                } else {
                    printerService.sendRAWData(EscPosCommands.underlineOff(), null);
                }
            }
            // The typeface argument is null, so only the size changes the font for this text.
            printerService.printTextWithFont(content, null, size, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three arrays are parallel: entry i of each describes column i. The layouts in this class
     * pass equal-length arrays such as {4, 2, 4} with {0, 1, 2}.
     */
    public void printColumns(String[] columns, int[] columnWidths, int[] columnAlignments) {
        if (printerService == null) return;
        try {
            printerService.printColumnsString(columns, columnWidths, columnAlignments, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the size and error-level arguments unchanged; the receipts here call the service
     * directly with 6 and 3.
     */
    public void printQrCode(String content, int height, int level) {
        if (printerService == null) return;
        try {
            printerService.printQRCode(content, height, level, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the service's own barcode routine. The coupon and refund receipts instead send raw
     * bytes from buildBarcodeCommand.
     */
    public void printBarcode(String content, int symbology, int height, int width, int textPosition) {
        if (printerService == null) return;
        try {
            printerService.printBarCode(content, symbology, height, width, textPosition, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the paper value but discards it, resets the printer, sets alignment 1 and prints logo
     * with mode 2 when it is non-null. The catch covers every exception, including the one raised
     * when no service is bound, and nothing about it is logged.
     */
    public final void printLogoBitmap(Bitmap logo) {
        try {
            printerService.getPrinterPaper();
            printerService.printerInit(null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{}, null);
            if (logo != null) {
                printerService.printBitmapCustom(logo, 2, null);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Prints the bitmap followed by an empty printText call; both values of position lead to the
     * same two calls.
     */
    public void printBitmapWithSpace(Bitmap bitmap, int position) {
        if (printerService == null) return;
        try {
            if (position == 0) {
                printerService.printBitmap(bitmap, null);
                printerService.printText("", null);
            } else {
                printerService.printBitmap(bitmap, null);
                printerService.printText("", null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a RemoteException from sending is logged; the success flag passed to the callback is
     * dropped.
     */
    public void showLcdBitmap(Bitmap bitmap) {
        if (printerService == null) return;
        try {
            printerService.sendLCDBitmap(bitmap, new InnerLcdCallback() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    // Result is ignored
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed string at size 16 with the boolean flag set to true, and ignores the reported
     * result.
     */
    public void showLcdFill() {
        if (printerService == null) return;
        try {
            printerService.sendLCDFillString("SUNMI", 16, true, new InnerLcdCallback() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    // Result is ignored
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text array and the int array are parallel, three entries each, and the middle text entry
     * is null.
     */
    public void showLcdMultiString() {
        if (printerService == null) return;
        try {
            printerService.sendLCDMultiString(new String[]{"SUNMI", null, "SUNMI"}, new int[]{2, 1, 2}, new InnerLcdCallback() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    // Result is ignored
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enters buffered mode with its flag true and exits at once with commit true. The commit
     * outcome is delivered to callback.
     */
    public void commitPrinterBuffer(final Context context, InnerResultCallback callback) {
        if (printerService == null) return;
        try {
            printerService.enterPrinterBuffer(true);
            printerService.exitPrinterBufferWithCallback(true, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds with a one-off callback instead of printerCallback. On connect it stores the service
     * and calls printOrder again, which now finds the service set and queues the copies. A bind
     * exception is only logged, and the order is not printed.
     */
    public final void bindAndPrintOrder(final Context context, final OrderPrintEntity printEntity) {
        try {
            InnerPrinterManager.getInstance().bindService(context, new InnerPrinterCallback() {
                @Override
                public void onConnected(SunmiPrinterService service) {
                    printerService = service;
                    printOrder(context, printEntity);
                }

                @Override
                public void onDisconnected() {
                    printerService = null;
                }
            });
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no bound service it starts binding and returns; printing then happens later from the
     * bind callback. Otherwise it queues one printOrderAsync task per copy. For example, a copy
     * count of 2 gives two tasks, and a count of 0 or less prints nothing.
     */
    public void printOrder(Context context, OrderPrintEntity printEntity) {
        if (printerService == null) {
            bindAndPrintOrder(context, printEntity);
            return;
        }
        int count = StringUtils.getPrintCopies(context);
        for (int i = 0; i < count; i++) {
            printOrderAsync(context, printEntity);
        }
    }

    /**
     * Prints the full order receipt on the caller's thread with the same layout as
     * printOrderAsync, minus the padding loop. Any exception stops the receipt where it occurred
     * and is only logged.
     */
    public void printOrderNow(Context context, OrderPrintEntity printEntity) {
        if (printerService == null) return;
        try {
            // The paper value is read first because every printDivider call and the footer dash
            // line depend on it.
            int printerPaper = printerService.getPrinterPaper();
            printerService.printerInit(null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{0x1B, 0x45, 0x01}, null);
            // The logo is printed only when it is non-null.
            if (logoTop != null) {
                printerService.printBitmapCustom(logoTop, 2, null);
            }
            printerService.printText("\n", null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{}, null);
            String orderNo = StringUtils.nullToEmpty(printEntity.getOrderNo());
            if (printEntity.getOrderType() == 2) {
                orderNo = orderNo + "";
            }
            printerService.printTextWithFont(orderNo, "", 71.0F, null);
            printerService.printText("\n", null);
            printerService.printTextWithFont(printEntity.getTimeType(), "", 45.0F, null);
            printerService.printText("\n", null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.printTextWithFont(printEntity.getTime(), "", 28.0F, null);
            printerService.printText("\n", null);
            printerService.printText("\n", null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setAlignment(0, null);
            printerService.printTextWithFont(printEntity.getStoreName(), "", 28.0F, null);
            printerService.printText("\n", null);
            String storePhone = "" + StringUtils.nullToEmpty(printEntity.getStorePhone());
            printerService.printTextWithFont(storePhone, "", 26.0F, null);
            printerService.printText("\n", null);
            printerService.setAlignment(0, null);
            printerService.sendRAWData(new byte[]{}, null);
            String createTime = "" + printEntity.getCreateTime();
            printerService.printTextWithFont(createTime, "", 26.0F, null);
            printerService.printText("\n", null);
            // printDivider leaves the font size at 24, which is why later sections set their own
            // size before printing.
            printDivider(printerPaper);
            // The comment block, with its own closing divider, appears only when the comment is
            // not empty.
            if (!StringUtils.isEmpty(printEntity.getComment())) {
                printerService.setAlignment(0, null);
                printerService.sendRAWData(new byte[]{}, null);
                String comment = "" + printEntity.getComment();
                printerService.printTextWithFont(comment, "", 33.0F, null);
                printerService.printText("\n", null);
                printDivider(printerPaper);
            }
            printerService.sendRAWData(new byte[]{}, null);
            // The column widths {4, 2, 4} match the quantity and amount rows printed by
            // printOrderItemLines, so the header lines up with them.
            printerService.printColumnsString(new String[]{"", "", ""}, new int[]{4, 2, 4}, new int[]{0, 1, 2}, null);
            printDivider(printerPaper);
            // An order with a null or empty item list goes straight from the header divider to the
            // next divider.
            if (printEntity.getOrderItems() != null && !printEntity.getOrderItems().isEmpty()) {
                printOrderItemLines(printerPaper, printEntity);
            }
            printDivider(printerPaper);
            printerService.sendRAWData(new byte[]{}, null);
            // Resets the size to 30 because the divider just printed left it at 24.
            printerService.setFontSize(30.0F, null);
            if (printEntity.getMchItems() != null) {
                for (OrderPrintEntity.MchItemsBean mchItem : printEntity.getMchItems()) {
                    printerService.printColumnsString(new String[]{mchItem.getName(), StringUtils.nullToEmpty(mchItem.getValue())}, new int[]{4, 3}, new int[]{0, 2}, null);
                }
            }
            printDivider(printerPaper);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setFontSize(37.0F, null);
            // The total row uses widths {4, 4}, while the other two-column rows in this layout use
            // {4, 3}.
            printerService.printColumnsString(new String[]{"", StringUtils.nullToEmpty(printEntity.getTotalAmount())}, new int[]{4, 4}, new int[]{0, 2}, null);
            printDivider(printerPaper);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setFontSize(30.0F, null);
            if (printEntity.getPlatItems() != null) {
                for (OrderPrintEntity.PlatItemsBean platItem : printEntity.getPlatItems()) {
                    printerService.printColumnsString(new String[]{platItem.getName(), StringUtils.nullToEmpty(platItem.getValue())}, new int[]{4, 3}, new int[]{0, 2}, null);
                }
            }
            // The real amount row follows the platform rows at the size 30 already set, with no
            // divider between them.
            printerService.printColumnsString(new String[]{"", StringUtils.nullToEmpty(printEntity.getRealAmount())}, new int[]{4, 3}, new int[]{0, 2}, null);
            printDivider(printerPaper);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setAlignment(0, null);
            String consignee = StringUtils.nullToEmpty(printEntity.getConsignee()) + "\n";
            printerService.printTextWithFont(consignee, "", 36.0F, null);
            // In privacy mode both phone values are printed, each followed by an extra size 26
            // text call and without an explicit newline. Otherwise only truthPhone is printed,
            // with its own newline.
            if (printEntity.isPrivacy()) {
                printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getPhone()), "", 36.0F, null);
                printerService.printTextWithFont("", "", 26.0F, null);
                printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTruthPhone()), "", 36.0F, null);
                printerService.printTextWithFont("", "", 26.0F, null);
            } else {
                printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTruthPhone()) + "\n", "", 36.0F, null);
            }
            printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getAddress()) + "\n", "", 36.0F, null);
            // The footer time comes from the device clock at print time, and the number of
            // trailing dashes depends on the paper value.
            String sysTime = StringUtils.formatDate(System.currentTimeMillis(), "");
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setFontSize(24.0F, null);
            if (printerPaper == 1) {
                printerService.printText("" + sysTime + "-------", null);
            } else {
                printerService.printText("" + sysTime + "---------------", null);
            }
            printerService.printText("\n", null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.setAlignment(1, null);
            printerService.printText("\n", null);
            // The order id is printed as a QR code with size 6 and level 3 and then as text. Five
            // line feeds then advance the paper.
            printerService.printQRCode(printEntity.getOrderId(), 6, 3, null);
            printerService.printText(printEntity.getOrderId(), null);
            for (int i = 0; i < 5; i++) {
                printerService.printText("\n", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike printOrder it does not bind: with no service it prints nothing. Otherwise it queues
     * one printCouponAsync task per copy from getPrintCopies.
     */
    public void printCouponCopies(Context context, final CouponPrintEntity printEntity) {
        if (printerService == null) return;
        int count = StringUtils.getPrintCopies(context);
        for (int i = 0; i < count; i++) {
            printCouponAsync(context, printEntity);
        }
    }

    /**
     * Lays out the coupon receipt on a pool thread. printerService is read when the task runs, so
     * a disconnect after queueing surfaces as an exception inside the task. The whole layout sits
     * in one try, so any failure stops the receipt part-way and is only logged.
     */
    public void printCouponAsync(Context context, final CouponPrintEntity printEntity) {
        ThreadPools.getFixedPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int printerPaper = printerService.getPrinterPaper();
                    printerService.printerInit(null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{0x1B, 0x45, 0x01}, null);
                    if (logoBottom != null) {
                        printerService.printBitmapCustom(logoBottom, 2, null);
                    }
                    printerService.printText("\n", null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{}, null);
                    String goodsTitle = "";
                    // The null check comes first because a switch on a null Integer would throw
                    // while unboxing. Goods types other than 2 and 3 keep the initial title.
                    if (printEntity.getGoodsType() != null) {
                        switch (printEntity.getGoodsType()) {
                            case 2:
                                goodsTitle = "";
                                break;
                            case 3:
                                goodsTitle = "";
                                break;
                            default:
                                break;
                        }
                    }
                    printerService.printTextWithFont(goodsTitle, "", 32.0F, null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.printTextWithFont(printEntity.getStoreName(), "", 31.0F, null);
                    printerService.printText("\n", null);
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(28.0F, null);
                    printerService.setAlignment(0, null);
                    // The header widths {5, 2, 3} match the goods row below so the columns align.
                    printerService.printColumnsString(new String[]{"", "", ""}, new int[]{5, 2, 3}, new int[]{0, 1, 2}, null);
                    printDivider(printerPaper);
                    // Without a goods name, the goods row is skipped and the next divider follows
                    // the header divider.
                    if (printEntity.getGoodsName() != null) {
                        printerService.setAlignment(0, null);
                        printerService.setFontSize(31.0F, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        printerService.printColumnsString(new String[]{
                                StringUtils.nullToEmpty(printEntity.getGoodsName()),
                                "" + StringUtils.nullToEmpty(printEntity.getGoodsNum()),
                                StringUtils.formatAmount(printEntity.getGoodsPrice())
                        }, new int[]{5, 2, 3}, new int[]{0, 1, 2}, null);
                    }
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(30.0F, null);
                    // Each item prints as a two-column row at size 30; a null list prints no rows.
                    if (printEntity.getItems() != null) {
                        for (CouponPrintEntity.ItemsBean item : printEntity.getItems()) {
                            printerService.printColumnsString(new String[]{item.getName(), StringUtils.nullToEmpty(item.getValue())}, new int[]{4, 3}, new int[]{0, 2}, null);
                        }
                    }
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(33.0F, null);
                    // The pay amount goes through StringUtils.formatAmount, and two line feeds
                    // follow it.
                    printerService.printColumnsString(new String[]{"", StringUtils.formatAmount(printEntity.getUserPayAmount())}, new int[]{4, 3}, new int[]{0, 2}, null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setAlignment(1, null);
                    String validTime = "" + printEntity.getCheckTime();
                    printerService.printTextWithFont(validTime, "", 21.0F, null);
                    printerService.printText("\n", null);
                    // The barcode command is built raw with height 100, width 2 and text position
                    // 0, then sent with sendRAWData. The coupon code is printed again as text
                    // under it.
                    printerService.sendRAWData(buildBarcodeCommand(printEntity.getCouponCode(),
                            100, 2, 0), null);
                    printerService.printTextWithFont("" + printEntity.getCouponCode(), "", 24.0F, null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.printTextWithFont("", "", 36.0F, null);
                    printerService.printTextWithFont("本單據僅為簡約版本詳情請到APP內查看\n", "", 21.0F, null);
                    printerService.printTextWithFont("團購到家  玩轉澳門\n", "", 21.0F, null);
                    for (int i = 0; i < 5; i++) {
                        printerService.printText("\n", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Prints the refund slip on the caller's thread. Only RemoteException is caught and logged;
     * other runtime exceptions propagate to the caller.
     */
    public void printRefundReceipt(Context context, PrintRefundBean refundData) {
        if (printerService == null) return;
        try {
            int printerPaper = printerService.getPrinterPaper();
            printerService.printerInit(null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{0x1B, 0x45, 0x00}, null);
            printerService.printTextWithFont("", "", 32.0F, null);
            printerService.printText("\n", null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.printTextWithFont(refundData.getOrderNo(), "", 50.0F, null);
            printerService.printText("\n", null);
            printerService.setAlignment(0, null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.printTextWithFont("" + refundData.getOrderId(), "", 23.0F, null);
            printerService.printText("\n", null);
            printerService.printTextWithFont("" + refundData.getCreateTime(), "", 23.0F, null);
            printerService.printText("\n", null);
            printDivider(printerPaper);
            printerService.printText("\n", null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.printTextWithFont("" + refundData.getReason(), "", 41.0F, null);
            printerService.printText("\n", null);
            // isIsAll decides both the label printed here and whether the item table below is
            // printed.
            String refundType = refundData.isIsAll() ? "" : "";
            printerService.printTextWithFont("" + refundType, "", 41.0F, null);
            printerService.printText("\n", null);
            // Only a partial refund lists items. The header and each item row share widths {4, 1,
            // 4}, and each row is followed by a newline at size 24.
            if (!refundData.isIsAll()) {
                printDivider(printerPaper);
                printerService.setAlignment(0, null);
                printerService.sendRAWData(new byte[]{}, null);
                printerService.printColumnsString(new String[]{"", "", ""}, new int[]{4, 1, 4}, new int[]{0, 0, 2}, null);
                printDivider(printerPaper);
                printerService.printText("\n", null);
                printerService.setAlignment(0, null);
                printerService.sendRAWData(new byte[]{}, null);
                printerService.setFontSize(24.0F, null);
                for (PrintRefundBean.OrderItemsBean item : refundData.getOrderItems()) {
                    printerService.printColumnsString(new String[]{item.getGoodsName(), "", "" + item.getItemCount()}, new int[]{4, 1, 4}, new int[]{0, 0, 2}, null);
                    printerService.printText("\n", null);
                }
            }
            printDivider(printerPaper);
            printerService.setAlignment(1, null);
            // The refunded amount is centred between two dividers.
            printerService.printTextWithFont("" + StringUtils.formatAmount(refundData.getBackAmount()), "", 36.0F, null);
            printerService.printText("\n", null);
            printDivider(printerPaper);
            printerService.setAlignment(0, null);
            // Consignee, phone and address go out in one text call, with a newline before the
            // address.
            String consigneeInfo = StringUtils.nullToEmpty(refundData.getConsignee()) + ":" + refundData.getPhone() + "\n" + refundData.getAddress();
            printerService.printTextWithFont(consigneeInfo, "", 38.0F, null);
            printerService.printText("\n", null);
            // This footer uses the time carried in the bean, while the order receipts read the
            // device clock.
            if (printerPaper == 1) {
                printerService.printText("" + refundData.getSysTime() + "-------", null);
            } else {
                printerService.printText("" + refundData.getSysTime() + "---------------", null);
            }
            printerService.printText("\n", null);
            printerService.setAlignment(1, null);
            // nullToEmpty turns a missing order id into an empty string. That encodes to just the
            // two opening bytes, so the barcode command carries payload length 2.
            printerService.sendRAWData(buildBarcodeCommand(StringUtils.nullToEmpty(refundData.getOrderId()), 100, 2, 2), null);
            for (int i = 0; i < 5; i++) {
                printerService.printText("\n", null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lock covers only queueing the task. The layout itself runs later on a pool thread
     * without this lock, so the order of copies depends on ThreadPools.getFixedPool(). Exceptions
     * are caught inside the task, so the caller never sees a failure.
     */
    public final synchronized void printOrderAsync(Context context, final OrderPrintEntity printEntity) {
        ThreadPools.getFixedPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the paper type inside the task, when it actually runs, so the value
                    // matches the service bound at that moment.
                    int printerPaper = printerService.getPrinterPaper();
                    printerService.printerInit(null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{0x1B, 0x45, 0x01}, null);
                    if (logoTop != null) {
                        printerService.printBitmapCustom(logoTop, 2, null);
                    }
                    printerService.printText("\n", null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{}, null);
                    String orderNo = StringUtils.nullToEmpty(printEntity.getOrderNo());
                    if (printEntity.getOrderType() == 2) {
                        orderNo = orderNo + "";
                    }
                    printerService.printTextWithFont(orderNo, "", 71.0F, null);
                    printerService.printText("\n", null);
                    printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTimeType()), "", 45.0F, null);
                    printerService.printText("\n", null);
                    printerService.setAlignment(1, null);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTime()), "", 28.0F, null);
                    printerService.printText("\n", null);
                    printerService.printText("\n", null);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setAlignment(0, null);
                    printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getStoreName()), "", 28.0F, null);
                    printerService.printText("\n", null);
                    String storePhone = "" + StringUtils.nullToEmpty(printEntity.getStorePhone());
                    printerService.printTextWithFont(storePhone, "", 26.0F, null);
                    printerService.printText("\n", null);
                    printerService.setAlignment(0, null);
                    printerService.sendRAWData(new byte[]{}, null);
                    String createTime = "" + StringUtils.nullToEmpty(printEntity.getCreateTime());
                    printerService.printTextWithFont(createTime, "", 26.0F, null);
                    printerService.printText("\n", null);
                    printDivider(printerPaper);
                    if (!StringUtils.isEmpty(printEntity.getComment())) {
                        printerService.setAlignment(0, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        String comment = "" + StringUtils.nullToEmpty(printEntity.getComment());
                        printerService.printTextWithFont(comment, "", 33.0F, null);
                        printerService.printText("\n", null);
                        printDivider(printerPaper);
                    }
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.printColumnsString(new String[]{"", "", ""}, new int[]{4, 2, 4}, new int[]{0, 1, 2}, null);
                    printDivider(printerPaper);
                    // Items are printed only when the list is non-null and non-empty, as in
                    // printOrderNow.
                    if (printEntity.getOrderItems() != null && !printEntity.getOrderItems().isEmpty()) {
                        printOrderItemLines(printerPaper, printEntity);
                    }
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(30.0F, null);
                    if (printEntity.getMchItems() != null) {
                        for (OrderPrintEntity.MchItemsBean mchItem : printEntity.getMchItems()) {
                            printerService.printColumnsString(new String[]{mchItem.getName(), StringUtils.nullToEmpty(mchItem.getValue())}, new int[]{4, 3}, new int[]{0, 2}, null);
                        }
                    }
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(37.0F, null);
                    printerService.printColumnsString(new String[]{"", StringUtils.nullToEmpty(printEntity.getTotalAmount())}, new int[]{4, 4}, new int[]{0, 2}, null);
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(30.0F, null);
                    if (printEntity.getPlatItems() != null) {
                        for (OrderPrintEntity.PlatItemsBean platItem : printEntity.getPlatItems()) {
                            printerService.printColumnsString(new String[]{StringUtils.nullToEmpty(platItem.getName()), StringUtils.nullToEmpty(platItem.getValue())}, new int[]{4, 3}, new int[]{0, 2}, null);
                        }
                    }
                    printerService.printColumnsString(new String[]{"", StringUtils.nullToEmpty(printEntity.getRealAmount())}, new int[]{4, 3}, new int[]{0, 2}, null);
                    printDivider(printerPaper);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setAlignment(0, null);
                    String consignee = StringUtils.nullToEmpty(printEntity.getConsignee()) + "\n";
                    printerService.printTextWithFont(consignee, "", 36.0F, null);
                    if (printEntity.isPrivacy()) {
                        printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getPhone()), "", 36.0F, null);
                        printerService.printTextWithFont("", "", 26.0F, null);
                        printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTruthPhone()), "", 36.0F, null);
                        printerService.printTextWithFont("", "", 26.0F, null);
                    } else {
                        printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getTruthPhone()) + "\n", "", 36.0F, null);
                    }
                    printerService.printTextWithFont(StringUtils.nullToEmpty(printEntity.getAddress()) + "\n", "", 36.0F, null);
                    String sysTime = StringUtils.formatDate(System.currentTimeMillis(), "");
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setFontSize(24.0F, null);
                    if (printerPaper == 1) {
                        printerService.printText("" + sysTime + "-------", null);
                    } else {
                        printerService.printText("" + sysTime + "---------------", null);
                    }
                    printerService.printText("\n", null);
                    printerService.sendRAWData(new byte[]{}, null);
                    printerService.setAlignment(1, null);
                    printerService.printText("\n", null);
                    printerService.printQRCode(printEntity.getOrderId(), 6, 3, null);
                    printerService.printText(printEntity.getOrderId(), null);
                    for (int i = 0; i < 5; i++) {
                        printerService.printText("\n", null);
                    }
                    // When StringUtils.needsBufferPadding(context) is true, 38000 empty printText
                    // calls follow the feed lines. Each is a separate service call made within
                    // this same task.
                    if (StringUtils.needsBufferPadding(context)) {
                        for (int i = 0; i < 38000; i++) {
                            printerService.printText("", null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets printerState from whether the manager reports a printer behind the service. An
     * exception leaves hasPrinter false, so the state becomes STATE_NONE.
     */
    public final void checkPrinterServiceState(SunmiPrinterService service) {
        boolean hasPrinter = false;
        try {
            hasPrinter = InnerPrinterManager.getInstance().hasPrinter(service);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        printerState = hasPrinter ? STATE_AVAILABLE : STATE_NONE;
    }

    /**
     * Polls the printer synchronously. Code 1 sets normal, other listed codes set a message, and
     * any code not listed returns the bean with its defaults. With no bound service the resulting
     * exception is caught, and its message becomes msg.
     */
    public PrintBean queryPrinterStatus() {
        PrintBean result = new PrintBean();
        try {
            int status = printerService.updatePrinterState();
            switch (status) {
                case 1:
                    result.setNormal(true);
                    break;
                case 2:
                    result.setMsg("打印机准备中");
                    break;
                case 3:
                    result.setMsg("");
                    break;
                case 4:
                    result.setMsg("");
                    break;
                case 5:
                    result.setMsg("");
                    break;
                case 6:
                    result.setMsg("");
                    break;
                case 7:
                    result.setMsg("");
                    break;
                case 8:
                    result.setMsg("");
                    break;
                case 9:
                    result.setMsg("");
                    break;
                case 505:
                    result.setMsg("未检测到打印机");
                    break;
                case 507:
                    result.setMsg("");
                    break;
            }
        } catch (Exception e) {
            result.setMsg(e.getMessage());
        }
        return result;
    }

    /**
     * Prints a reconciliation slip: store name, two summary amounts, the print time, then one
     * block per row, each ending with a divider. A transactionType of "1" selects the plain row
     * layout, and any other value adds the back type and reason. Only RemoteException is caught,
     * so a null transactionType throws out of the method.
     */
    public void printReconciliation(Context context, ReconiliationBean record, String transactionType) {
        if (printerService == null) return;
        try {
            int printerPaper = printerService.getPrinterPaper();
            printerService.printerInit(null);
            printerService.setAlignment(1, null);
            printerService.sendRAWData(new byte[]{}, null);
            if (logoTop != null) {
                printerService.printBitmapCustom(logoTop, 2, null);
            }
            printerService.printText("\n", null);
            printerService.printText("\n", null);
            printerService.setAlignment(0, null);
            printerService.sendRAWData(new byte[]{}, null);
            printerService.printTextWithFont(StringUtils.nullToEmpty(record.getSummaryData().getStoreName()), "", 28.0F, null);
            printerService.printText("\n", null);
            if (transactionType.equals("1")) {
                printerService.printTextWithFont("" + StringUtils.formatAmount(record.getSummaryData().getRevenueAmount()), "", 38.0F, null);
                printerService.printText("\n", null);
                printerService.printTextWithFont("" + StringUtils.formatAmount(record.getSummaryData().getSettleAmount()), "", 38.0F, null);
                printerService.printText("\n", null);
                // The print time comes from System.currentTimeMillis through formatDate. The row
                // times below instead go through formatSeconds.
                String printTime = "" + StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                printerService.printTextWithFont(printTime, "", 26.0F, null);
                printerService.printText("\n", null);
                printerService.printText("\n", null);
                // A null row list prints only the summary, followed by the feed lines.
                if (record.getRows() != null) {
                    for (ReconiliationBean.RowsBean row : record.getRows()) {
                        printerService.setAlignment(1, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        // Each row title joins "#", the order number, a space and the shipping
                        // name, using empty strings for nulls.
                        String orderInfo = "#" + StringUtils.nullToEmpty(row.getOrderNo()) + " " + StringUtils.nullToEmpty(row.getShippingName());
                        printerService.printTextWithFont(orderInfo, "", 32.0F, null);
                        printerService.printText("\n", null);
                        printerService.setAlignment(0, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        printerService.printTextWithFont("" + StringUtils.nullToEmpty(row.getOrderId()), "", 26.0F, null);
                        printerService.printText("\n", null);
                        String createTimeStr = "" + StringUtils.formatSeconds(row.getCreateTime(), "yyyy-MM-dd HH:mm");
                        printerService.printTextWithFont(createTimeStr, "", 28.0F, null);
                        printerService.printText("\n", null);
                        String finishTimeStr = "" + StringUtils.formatSeconds(row.getFinishTime(), "yyyy-MM-dd HH:mm");
                        printerService.printTextWithFont(finishTimeStr, "", 28.0F, null);
                        printerService.printText("\n", null);
                        printerService.printTextWithFont("" + StringUtils.formatAmount(row.getRevenueAmount()), "", 30.0F, null);
                        printerService.printText("\n", null);
                        printerService.printTextWithFont("" + StringUtils.formatAmount(row.getSettleAmount()), "", 30.0F, null);
                        printerService.printText("\n", null);
                        printDivider(printerPaper);
                    }
                }
            } else {
                // Same summary block as the first branch. The row layout below differs by a size
                // 30 reset and the back type and reason lines.
                printerService.printTextWithFont("" + StringUtils.formatAmount(record.getSummaryData().getRevenueAmount()), "", 38.0F, null);
                printerService.printText("\n", null);
                printerService.printTextWithFont("" + StringUtils.formatAmount(record.getSummaryData().getSettleAmount()), "", 38.0F, null);
                printerService.printText("\n", null);
                String printTime = "" + StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                printerService.printTextWithFont(printTime, "", 26.0F, null);
                printerService.printText("\n", null);
                printerService.printText("\n", null);
                if (record.getRows() != null) {
                    for (ReconiliationBean.RowsBean row : record.getRows()) {
                        printerService.setAlignment(1, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        printerService.setFontSize(30.0F, null);
                        String orderInfo = "#" + StringUtils.nullToEmpty(row.getOrderNo()) + " " + StringUtils.nullToEmpty(row.getShippingName());
                        printerService.printTextWithFont(orderInfo, "", 32.0F, null);
                        printerService.printText("\n", null);
                        printerService.setAlignment(0, null);
                        printerService.sendRAWData(new byte[]{}, null);
                        printerService.printTextWithFont("" + StringUtils.nullToEmpty(row.getOrderId()), "", 26.0F, null);
                        printerService.printText("\n", null);
                        String createTimeStr = "" + StringUtils.formatSeconds(row.getCreateTime(), "yyyy-MM-dd HH:mm");
                        printerService.printTextWithFont(createTimeStr, "", 28.0F, null);
                        printerService.printText("\n", null);
                        String finishTimeStr = "" + StringUtils.formatSeconds(row.getFinishTime(), "yyyy-MM-dd HH:mm");
                        printerService.printTextWithFont(finishTimeStr, "", 28.0F, null);
                        printerService.printText("\n", null);
                        String refundTypeLabel = "";
                        // Compares with the boxed Integer 1, so only an exact value of 1 selects
                        // the other label; a null back type throws before the comparison.
                        if (row.getBackType().equals(1)) {
                            refundTypeLabel = "";
                        }
                        printerService.printTextWithFont(refundTypeLabel + "", "", 30.0F, null);
                        printerService.printText("\n", null);
                        // The reason goes in a two-column row with widths {4, 6}, both columns
                        // using alignment 0.
                        printerService.printColumnsString(new String[]{"", StringUtils.nullToEmpty(row.getBackReason())}, new int[]{4, 6}, new int[]{0, 0}, null);
                        printerService.printTextWithFont("" + StringUtils.formatAmount(row.getRevenueAmount()), "", 30.0F, null);
                        printerService.printText("\n", null);
                        printerService.printTextWithFont("" + StringUtils.formatAmount(row.getSettleAmount()), "", 30.0F, null);
                        printerService.printText("\n", null);
                        printDivider(printerPaper);
                    }
                }
            }
            // All branches end with the same five line feeds.
            for (int i = 0; i < 5; i++) {
                printerService.printText("\n", null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the font to 24 and leaves it there, so callers must set their own size before larger
     * text. It prints 32 dashes when the paper value is 1 and 48 otherwise. RemoteException is
     * passed to the caller.
     */
    public final void printDivider(int printerPaper) throws RemoteException {
        printerService.sendRAWData(new byte[]{}, null);
        printerService.setFontSize(24.0F, null);
        if (printerPaper == 1) {
            printerService.printText("--------------------------------", null);
        } else {
            printerService.printText("------------------------------------------------", null);
        }
        printerService.printText("\n", null);
    }

    /**
     * Prints every goods line of an order. For each bag it prints an optional separator, then for
     * each goods item its name, its option lines, and a quantity and amount row. RemoteException,
     * and parse failures from Double.parseDouble, propagate to the calling receipt method, which
     * ends that receipt.
     */
    public final void printOrderItemLines(int printerPaper, OrderPrintEntity printEntity) throws RemoteException {
        for (OrderPrintEntity.OrderItemsBean orderItem : printEntity.getOrderItems()) {
            // Bag separators appear only when the order has more than one bag; a single-bag order
            // goes straight to its goods.
            if (printEntity.getOrderItems().size() > 1) {
                int nameWidth;
                printerService.setAlignment(1, null);
                printerService.setFontSize(31.0F, null);
                printerService.sendRAWData(new byte[]{}, null);
                if (printerPaper == 1) {
                    if (printEntity.getOrderType() == 2) {
                        // Centres the name in 20 display columns with (20 - width) / 2 spaces on
                        // each side. Width 8 gives 6+8+6 = 20; width 9 gives 5+9+5 = 19, because
                        // integer division drops the half.
                        nameWidth = StringUtils.getDisplayWidth(orderItem.getName());
                        printerService.printText(StringUtils.spaces((20 - nameWidth) / 2) + StringUtils.nullToEmpty(orderItem.getName()) + StringUtils.spaces((20 - nameWidth) / 2), null);
                    } else {
                        // For other order types the separator is dashes followed by the bag
                        // number; the wider branch below uses 13 dashes instead of 7.
                        printerService.printText("-------" + StringUtils.nullToEmpty(orderItem.getBagNo()) + "", null);
                    }
                } else if (printEntity.getOrderType() == 2) {
                    nameWidth = StringUtils.getDisplayWidth(orderItem.getName());
                    printerService.printText(StringUtils.spaces((20 - nameWidth) / 2) + StringUtils.nullToEmpty(orderItem.getName()) + StringUtils.spaces((20 - nameWidth) / 2), null);
                } else {
                    printerService.printText("-------------" + StringUtils.nullToEmpty(orderItem.getBagNo()) + "", null);
                }
                printerService.printText("\n", null);
            }
            printerService.setAlignment(0, null);
            printerService.setFontSize(33.0F, null);
            printerService.sendRAWData(new byte[]{}, null);
            for (int index = 0; index < orderItem.getItems().size(); index++) {
                OrderPrintEntity.OrderItemsBean.ItemsBean goodsItem = orderItem.getItems().get(index);
                printerService.printText("" + StringUtils.nullToEmpty(goodsItem.getGoodsName()) + "\n", null);
                // Options are sorted into three outputs: one spec line, a line for free options
                // and a line for priced options. Each is printed only when it is non-empty.
                if (goodsItem.getProps() != null && !goodsItem.getProps().isEmpty()) {
                    String specInfo = "";
                    StringBuilder propsSingle = new StringBuilder();
                    StringBuilder propsMulti = new StringBuilder();
                    for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean propBean : goodsItem.getProps()) {
                        // specInfo is overwritten on each spec prop, so only the last one is
                        // printed, using only its first value. get(0) needs at least one value in
                        // the list.
                        if (propBean.isIsSpec()) {
                            specInfo = StringUtils.nullToEmpty(propBean.getName()) + "" + StringUtils.nullToEmpty(propBean.getValues().get(0).getValue());
                        } else {
                            for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean valBean : propBean.getValues()) {
                                if (valBean.getProps() != null && valBean.getProps().size() > 0) {
                                    StringBuilder subProp = new StringBuilder();
                                    // Starts as true and is cleared by any nested value whose
                                    // price is above zero.
                                    boolean allPropsFree = true;
                                    for (int i = 0; i < valBean.getProps().size(); i++) {
                                        for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean lastProp : valBean.getProps().get(i).getValues()) {
                                            // Prices are strings parsed here. A null price throws
                                            // NullPointerException and a non-numeric one throws
                                            // NumberFormatException; either ends the receipt
                                            // through the caller's catch.
                                            if (Double.parseDouble(lastProp.getPrice()) > 0.0) {
                                                allPropsFree = false;
                                            }
                                            subProp.append(lastProp.getValue());
                                        }
                                        if (i < valBean.getProps().size() - 1) {
                                            subProp.append("");
                                        }
                                    }
                                    // A value goes to the priced line when its own price is above
                                    // zero or any nested price is. Example: own price "0" with
                                    // nested prices "0" and "1.5" goes to propsMulti; with all
                                    // nested prices "0" it goes to propsSingle.
                                    if (Double.parseDouble(valBean.getPrice()) > 0.0 || !allPropsFree) {
                                        propsMulti.append(valBean.getValue());
                                        propsMulti.append("(").append(subProp).append("");
                                    } else {
                                        propsSingle.append(valBean.getValue());
                                        propsSingle.append("(").append(subProp).append("");
                                    }
                                } else if (Double.parseDouble(valBean.getPrice()) > 0.0) {
                                    propsMulti.append(valBean.getValue()).append("");
                                } else {
                                    propsSingle.append(valBean.getValue()).append("");
                                }
                            }
                        }
                    }
                    if (!specInfo.isEmpty()) {
                        printerService.printText(specInfo, null);
                        printerService.printText("\n", null);
                    }
                    if (propsSingle.length() > 0) {
                        if (propsSingle.toString().endsWith("")) {
                            propsSingle = new StringBuilder(propsSingle.substring(0, propsSingle.length() - 1));
                        }
                        printerService.printText("" + propsSingle, null);
                        printerService.printText("\n", null);
                    }
                    if (propsMulti.length() > 0) {
                        if (propsMulti.toString().endsWith("")) {
                            propsMulti = new StringBuilder(propsMulti.substring(0, propsMulti.length() - 1));
                        }
                        printerService.printText("" + propsMulti, null);
                        printerService.printText("\n", null);
                    }
                }
                // The quantity and amount row prints at size 43 using the header widths {4, 2, 4}.
                // The size then drops back to 33 for the next goods name.
                printerService.setFontSize(43.0F, null);
                printerService.printColumnsString(new String[]{
                        "",
                        "" + StringUtils.nullToEmpty("" + goodsItem.getItemCount()),
                        StringUtils.formatAmount(goodsItem.getTotalAmount())
                }, new int[]{4, 2, 4}, new int[]{0, 1, 2}, null);
                printerService.setFontSize(33.0F, null);
                // A newline separates goods within a bag but is not printed after the last one;
                // the caller's divider follows instead.
                if (index != orderItem.getItems().size() - 1) {
                    printerService.printText("\n", null);
                }
            }
        }
    }

    // Errors from the printer service are ignored
    public final void handleRemoteException(RemoteException e) {
    }
}
