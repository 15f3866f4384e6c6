/*
 * Two static entry points pass a picture source straight to Glide, which loads it into the view
 * the picture is bound to. The three-argument form also centre-crops, and adds rounded corners
 * only for a positive radius.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures (a URL, path, Uri or resource) into image views with Glide.
 */
public class ImageLoader {

    public static void load(ImageView view, Object url) {
        Glide.with(view).load(url).into(view);
    }

    /** Centre-cropped, with corners rounded by radius pixels. */
    public static void load(ImageView view, Object url, int radius) {
        // A zero or negative radius means no rounding, so only the centre crop is applied and
        // RoundedCorners is only ever built with a positive value.
        if (radius <= 0) {
            Glide.with(view).load(url).centerCrop().into(view);
            return;
        }
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
