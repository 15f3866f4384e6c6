/*
 * Builds barcode and QR images with ZXing and resizes bitmaps. createBarcode maps a type number to
 * a ZXing format, encodes the data into a bit matrix of the requested size and paints it into an
 * RGB_565 bitmap. scaleBitmap resizes an image toward width and height limits, optionally keeping
 * its aspect ratio.
 */
package app.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具类
 */

public class BarcodeUtils {

    /**
     * 生成对应的二维码
     *
     * @param data        数据
     * @param type        条码类型
     * @param rectWidth   宽度
     * @param rectHeight  高度
     */
    public static Bitmap createBarcode(String data, int type, int rectWidth, int rectHeight) {
        // Null or empty data yields a null bitmap, as do the encoding failures caught below.
        if (null == data || "".equals(data)) {
            return null;
        }

        BarcodeFormat format;
        switch (type) {
            case 0:
                format = BarcodeFormat.UPC_A;
                break;
            case 1:
                format = BarcodeFormat.UPC_E;
                break;
            case 2:
                format = BarcodeFormat.EAN_13;
                break;
            case 3:
                format = BarcodeFormat.EAN_8;
                break;
            case 4:
                format = BarcodeFormat.CODE_39;
                break;
            case 5:
                format = BarcodeFormat.ITF;
                break;
            case 6:
                format = BarcodeFormat.CODABAR;
                break;
            case 7:
                format = BarcodeFormat.CODE_93;
                break;
            case 8:
                format = BarcodeFormat.CODE_128;
                break;
            case 9:
                format = BarcodeFormat.QR_CODE;
                break;
            // Any type outside 0 to 9 falls back to QR and forces a square image from the width,
            // so a 300x100 request becomes 300x300.
            default:
                format = BarcodeFormat.QR_CODE;
                rectHeight = rectWidth;
                break;
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度
        BitMatrix result;
        try {
            result = writer.encode(data, format, rectWidth, rectHeight, hints);

            // The matrix is read row by row into a flat array, where pixel (x, y) sits at index y
            // * width + x.
            int[] pixels = new int[rectWidth * rectHeight];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < rectHeight; y++) {
                for (int x = 0; x < rectWidth; x++) {
                    if (result.get(x, y)) {
                        // Set modules become black: RGB_565 has no alpha, so the zero colour is
                        // drawn black and 0xffffffff is drawn white.
                        pixels[y * rectWidth + x] = 0x00000000;
                    } else {
                        pixels[y * rectWidth + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式
            return Bitmap.createBitmap(pixels, 0, rectWidth, rectWidth, rectHeight, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int widthLimit, int heightLimit, boolean forceRatio) {

        // An image already smaller than both limits is returned as is. If only one side is within
        // its limit, scaling still runs.
        if (bitmap.getWidth() < widthLimit && bitmap.getHeight() < heightLimit) {
            return bitmap;
        }

        // Two zero limits mean no limit and give factors of 1.
        if (widthLimit == 0 && heightLimit == 0) {
            widthLimit = bitmap.getWidth();
            heightLimit = bitmap.getHeight();
        }

        // 設定圖片要縮放的比例
        float scaleWidth = new BigDecimal(widthLimit).divide(new BigDecimal(bitmap.getWidth()), 4, BigDecimal.ROUND_DOWN).floatValue();
        // Factors keep four decimals, rounded down: a 600-pixel width with limit 384 gives 0.64,
        // and a 300-pixel height with limit 1000 gives 3.3333.
        float scaleHeight = new BigDecimal(heightLimit).divide(new BigDecimal(bitmap.getHeight()), 4, BigDecimal.ROUND_DOWN).floatValue();
        if (forceRatio) {
            // With forceRatio the smaller factor wins, so in the example above both sides scale by
            // 0.64, giving 384x192.
            float scaleValue = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
            scaleWidth = scaleValue;
            scaleHeight = scaleValue;
        }
        // 產生resize後的Bitmap物件
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
