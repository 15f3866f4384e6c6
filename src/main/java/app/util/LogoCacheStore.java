/*
 * Writes two receipt logo bitmaps to fixed file names under the app's private files directory and
 * hands out the matching File objects, so writers and readers agree on the same paths.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the receipt's top and bottom logos as PNG files in the app's files directory.
 */
public class LogoCacheStore {

    public static void saveLogo(Context context, Bitmap logo) {
        save(getLogoFile(context), logo);
    }

    public static void saveAltLogo(Context context, Bitmap logo) {
        save(getAltLogoFile(context), logo);
    }

    public static File getLogoFile(Context context) {
        return new File(context.getFilesDir(), "receipt_logo_top.png");
    }

    public static File getAltLogoFile(Context context) {
        return new File(context.getFilesDir(), "receipt_logo_bottom.png");
    }

    private static void save(File file, Bitmap bitmap) {
        // A null bitmap leaves any existing file as it is; it is not deleted.
        if (bitmap == null) {
            return;
        }
        // Opening the stream truncates the old file. PNG is lossless, so the quality value 100 has
        // no effect. A write error is only printed, so callers get no sign of failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
