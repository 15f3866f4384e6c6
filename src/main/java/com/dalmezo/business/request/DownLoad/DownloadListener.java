package com.dalmezo.business.request.DownLoad;

import java.io.File;

/**
 * Events of a DownloadManager download. onStart, onFinish and onFailure arrive on the main thread,
 * onProgress on the download thread.
 */
public abstract class DownloadListener {
    public void onStart(DownloadTask task) {
    }

    public void onProgress(String url, long current, long total, boolean isChunked) {
    }

    public void onFinish(String url, File file) {
    }

    public void onFailure(String url, Throwable e) {
    }
}
