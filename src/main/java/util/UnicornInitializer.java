/*
 * Adapts Glide to the customer-service SDK's image loader interface, with a blocking lookup that
 * reads only the cache and an asynchronous full load that reports to a listener. Both paths use
 * the application context, so the requests follow the application's lifecycle and not a screen's.
 * Both also turn a non-positive width or height into Integer.MIN_VALUE, which is Glide's marker
 * for the original size.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * The image loader handed to the customer-service SDK: loads chat pictures with Glide.
 */
public class UnicornInitializer implements UnicornImageLoader {
    private final Context context;

    public UnicornInitializer(Context context) {
        // Keeping the application context means Glide requests are not cancelled when a screen
        // closes.
        this.context = context.getApplicationContext();
    }

    /**
     * Only pictures already in Glide's memory or disk cache; otherwise null, and the SDK loads
     * them through loadImage.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // get() blocks the calling thread until the cache answers. A cache miss fails the
            // request, and the resulting exception ends in null. Example: width 0 and height 300
            // ask for the original width at a height of 300 px.
            return Glide.with(context).asBitmap().load(uri).onlyRetrieveFromCache(true)
                    .submit(width > 0 ? width : Integer.MIN_VALUE, height > 0 ? height : Integer.MIN_VALUE).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width > 0 ? width : Integer.MIN_VALUE, height > 0 ? height : Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null listener is tolerated on both outcomes; the bitmap is passed on as Glide
                // holds it.
                if (listener != null) listener.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) listener.onLoadFailed(new Exception("load failed: " + uri));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
