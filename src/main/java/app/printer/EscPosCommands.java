/*
 * Builds raw ESC/POS command byte arrays for a receipt printer: text style, line spacing, code
 * page, paper feed, 1D barcodes and QR codes, with bitmap and text encoding delegated to
 * PrintUtils. Each method only builds and returns bytes; none writes to a device. The QR helpers
 * emit the store-data command before the print command.
 */
package app.printer;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class EscPosCommands {
    /**
     * Control bytes used by the commands below: ESC, FS and GS start multi-byte commands, and the
     * others are single-byte controls such as LF, which ends a printed line.
     */
    public final static byte ESC = 0x1B;
    public final static byte FS = 0x1C;
    public final static byte GS = 0x1D;
    public final static byte DLE = 0x10;
    public final static byte EOT = 0x04;
    public final static byte ENQ = 0x05;

    public final static byte SP = 0x20;
    public final static byte HT = 0x09;
    public final static byte LF = 0x0A;
    public final static byte CR = 0x0D;
    public final static byte FF = 0x0C;
    public final static byte CAN = 0x18;


    public static byte[] cancelChineseMode() {
        return new byte[]{FS, 0x2e};
    }

    public static byte[] selectChineseMode() {
        return new byte[]{FS, 0x26};
    }

    // Printer setup

    public static byte[] initializePrinter() {
        return new byte[]{ESC, 0x40};
    }

    public static byte[] setLineSpacing(int spacing) {
        // The cast keeps only the low 8 bits, so a spacing of 300 is sent as 44.
        return new byte[]{ESC, 0x33, (byte) spacing};
    }

    public static byte[] setDefaultLineSpacing() {
        return new byte[]{ESC, 0x32};
    }


    public static byte[] setCodePage(byte codePage) {
        // codePage and characterTable values go to the printer unchanged as the third byte.
        return new byte[]{FS, 0x43, codePage};
    }

    public static byte[] setCharacterTable(byte characterTable) {
        return new byte[]{ESC, 0x74, characterTable};
    }

    public static byte[] boldOn() {
        return new byte[]{ESC, 0x45, 0x01};
    }

    public static byte[] boldOff() {
        return new byte[]{ESC, 0x45, 0x00};
    }

    public static byte[] underlineOn() {
        return new byte[]{ESC, 0x2D, 0x01};
    }

    public static byte[] underlineOff() {
        return new byte[]{ESC, 0x2D, 0x00};
    }

    public static byte[] emptyCmd1() {
        return new byte[]{};
    }

    public static byte[] emptyCmd11(int index) {
        return new byte[]{};
    }

    public static byte[] emptyCmd12(int index) {
        return new byte[]{};
    }

    public static byte[] emptyCmd13(int collectId) {
        return new byte[]{};
    }

    public static byte[] emptyCmd7() {
        return new byte[]{};
    }

    /**
     * 控制列印紙的進紙長度
     */
    public static byte[] feedLines(int lineNumber) {
        // Builds lineNumber LF bytes, so 3 gives {LF, LF, LF}. A count of 0 gives an empty array,
        // and a negative count throws NegativeArraySizeException.
        byte[] lns = new byte[lineNumber];
        for (int i = 0; i < lineNumber; i++) {
            lns[i] = LF;
        }
        return lns;
    }



    public static byte[] emptyCmd2() {
        return new byte[]{};
    }

    public static byte[] emptyCmd3() {
        return new byte[]{};
    }

    public static byte[] emptyCmd4() {
        return new byte[]{};
    }

    public static byte[] emptyCmd5() {
        return new byte[]{};
    }

    public static byte[] emptyCmd6() {
        return new byte[]{};
    }

    public static byte[] emptyCmd8() {
        return new byte[]{};
    }

    public static byte[] emptyCmd9() {
        return new byte[]{};
    }

    public static byte[] emptyCmd10() {
        return new byte[]{};
    }


    public static byte[] qrCodeSetup(boolean print) {
        byte[] raw;
        if (print) {
            raw = new byte[9];
        } else {
            raw = new byte[8];
        }

        raw[0] = GS;
        raw[1] = 0x28;
        raw[2] = 0x6B;

        // The two-byte little-endian length after GS ( k counts the three bytes that follow it.
        raw[3] = 0x03;
        raw[4] = 0x00;
        raw[5] = 0x31;
        raw[6] = 0x51;
        raw[7] = 0x30;

        // When print is true, a ninth byte (a line feed) is added. qrLabelCommand leaves it off
        // after the code and adds it after the caption.
        if (print) {
            // trailing line feed
            raw[8] = 0x0A;
        }
        return raw;
    }

    public static byte[] barcodeCommand(String data, int type, int height, int width, int textPosition) {
        // Types outside 0 to 10 produce just a line feed instead of a barcode.
        if (type < 0 || type > 10) {
            return new byte[]{LF};
        }

        // out-of-range settings fall back to defaults
        if (width < 2 || width > 6) {
            width = 2;
        }
        if (textPosition < 0 || textPosition > 3) {
            textPosition = 0;
        }
        if (height < 1 || height > 255) {
            height = 162;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            // text font, text position, bar width, bar height
            bytes.write(new byte[]{GS, 0x66, 1, GS, 0x48, (byte) textPosition, GS, 0x77, (byte) width, GS, 0x68, (byte) height, LF});

            byte[] dataBytes;
            if (type == 10) {
                // Type 10 data goes through PrintUtils.toBarcodeBytes; other types use the
                // string's bytes directly.
                dataBytes = PrintUtils.toBarcodeBytes(data);
            } else {
                dataBytes = data.getBytes("");
            }

            if (type > 7) {
                bytes.write(new byte[]{});
            } else {
                // The function byte is type + 65, so type 4 sends 69. The data length follows in
                // one byte, which keeps only its low 8 bits.
                bytes.write(new byte[]{GS, 0x6B, (byte) (type + 65), (byte) dataBytes.length});
            }
            bytes.write(dataBytes);
        } catch (Exception ex) {
            // Any failure is printed, and whatever bytes were written so far are returned.
            ex.printStackTrace();
        }
        return bytes.toByteArray();
    }


    public static byte[] qrStoreData(String qrData) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            byte[] pbAscii = qrData.getBytes("");
            // The length field counts the data plus three header bytes and is capped at 7092.
            int len = pbAscii.length + 3;
            if (len > 7092) {
                len = 7092;
            }

            bytes.write(GS);
            bytes.write(0x28);
            bytes.write(0x6B);
            // The length is written low byte first: 10 data bytes give len 13 as 0x0D 0x00, and
            // 300 bytes give 303 as 0x2F 0x01.
            bytes.write((byte) len);
            bytes.write((byte) (len >> 8));
            bytes.write(0x31);
            bytes.write(0x50);
            bytes.write(0x30);

            for (int i = 0; i < pbAscii.length && i < len; i++) {
                bytes.write(pbAscii[i]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bytes.toByteArray();
    }


    public static byte[] qrCodeCommand(String qrData, int collectId, int scaleSize) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            // Collect Id
            bytes.write(emptyCmd13(collectId));

            // Size
            bytes.write(emptyCmd12(scaleSize));

            // Store
            bytes.write(qrStoreData(qrData));

            // Print
            bytes.write(qrCodeSetup(true));
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return bytes.toByteArray();
    }

    public static byte[] qrTextBytes(String text, int fontsize) {
        // Text
        byte[] textBytes = new byte[0];
        // The text's byte form comes from PrintUtils.textToBytes at the given font size.
        textBytes = PrintUtils.concat(textBytes, PrintUtils.textToBytes(text, fontsize));
        return textBytes;
    }

    public static byte[] qrLabelCommand(String qrData, String caption, int collectId, int scaleSize) {
        // Stores and prints the QR data without a trailing line feed, then stores the caption
        // through the same store command and prints it with a line feed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            // Collect Id
            bytes.write(emptyCmd13(collectId));
            // Size
            bytes.write(emptyCmd12(scaleSize));

            // Store
            bytes.write(qrStoreData(qrData));

            // Print (No CR)
            bytes.write(qrCodeSetup(false));

            // Text
            bytes.write(qrStoreData(caption));

            bytes.write(emptyCmd1());
            // Print
            bytes.write(qrCodeSetup(true));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bytes.toByteArray();
    }

    public static byte[] wrapBytes(byte[] bytes) {
        return PrintUtils.concat(new byte[0], bytes);
    }

    public static byte[] bitmapCommand(Bitmap bitmap) {
        byte[] textBytes = new byte[0];

        // Bitmap
        textBytes = PrintUtils.concat(textBytes, PrintUtils.bitmapToBytes(bitmap));
        return textBytes;
    }

    public static byte[] bitmapWithPrefix(Bitmap bitmap, int method) {
        // method is passed straight to PrintUtils.bitmapToBytesWithMode.
        byte[] textBytes = new byte[0];

        // Bitmap
        textBytes = PrintUtils.concat(textBytes, PrintUtils.bitmapToBytesWithMode(bitmap, method));
        textBytes = PrintUtils.concat(textBytes, new byte[]{});
        return textBytes;
    }

    public static byte[] bitmapCommandWithMode(Bitmap bitmap, int alignment) {
        byte[] textBytes = new byte[0];

        // Bitmap
        textBytes = PrintUtils.concat(textBytes, PrintUtils.bitmapToBytes(bitmap));
        return textBytes;
    }

}
