// Stand-in for Luban (top.zibin:Luban 1.1.x): compresses an image file off the main thread. Files no larger than
// ignoreBy KB are handed back as they are; others are decoded with Luban's sample size, turned upright by their
// EXIF orientation and written as a JPEG (quality 60) into the cache directory. Callbacks come on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builder collects the context, one source file, target directory, size threshold and listener;
 * its launch() copies them into a new Luban whose launch() reports onStart on the calling thread.
 * It then runs compress on one static single-thread executor, so jobs from every instance run one
 * at a time. The result or any Throwable is posted back through a main-looper Handler.
 */
public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private File source;
    private String mTargetDir;
    private int mLeastCompressSize;
    private OnCompressListener mCompressListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.source = builder.source;
        this.mTargetDir = builder.mTargetDir;
        this.mLeastCompressSize = builder.mLeastCompressSize;
        this.mCompressListener = builder.mCompressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (source == null && mCompressListener != null) {
            mCompressListener.onError(new NullPointerException("image file cannot be null"));
            return;
        }
        if (mCompressListener != null) {
            mCompressListener.onStart();
        }
        EXECUTOR.execute(() -> {
            try {
                File result = compress(source);
                mHandler.post(() -> {
                    if (mCompressListener != null) {
                        mCompressListener.onSuccess(result);
                    }
                });
            } catch (Throwable e) {
                mHandler.post(() -> {
                    if (mCompressListener != null) {
                        mCompressListener.onError(e);
                    }
                });
            }
        });
    }

    private File compress(File file) throws IOException {
        if (mLeastCompressSize > 0 && !(file.exists() && file.length() > ((long) mLeastCompressSize << 10))) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("cannot decode image " + file);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + file);
        }
        int degree = readDegree(file);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File target = getImageCacheFile();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }

    private int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private int readDegree(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File getImageCacheFile() throws IOException {
        File dir;
        if (TextUtils.isEmpty(mTargetDir)) {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(cache, DEFAULT_DISK_CACHE_DIR);
        } else {
            dir = new File(mTargetDir);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
    }

    public static class Builder {

        private final Context context;
        private File source;
        private String mTargetDir;
        private int mLeastCompressSize = 100;
        private OnCompressListener mCompressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            // Each call replaces the single source, so only the last file loaded is compressed; in
            // Luban, each load adds another file and every one is compressed.
            this.source = file;
            return this;
        }

        public Builder load(String path) {
            this.source = path == null ? null : new File(path);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.mTargetDir = targetDir;
            return this;
        }

        /** Files up to this size in KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.mLeastCompressSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.mCompressListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
