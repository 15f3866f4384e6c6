// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.ImageLoaderListener): told when an image loaded.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
