package com.dalmezo.business.request.DownLoad;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One file download over OkHttp, run on its own thread. Progress is reported at most once per
 * progressInterval milliseconds (and once at the end).
 */
public class DownloadTask implements Runnable {
    public final String url;
    public final File file;
    public final long progressInterval;
    public final DownloadManager manager;
    public Call call;

    public DownloadTask(DownloadManager manager, String url, File file, long progressInterval) {
        this.manager = manager;
        this.url = url;
        this.file = file;
        this.progressInterval = progressInterval;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void run() {
        OkHttpClient client = manager.client;
        call = client.newCall(new Request.Builder().url(url).get().build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            boolean chunked = total < 0;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long current = 0;
            long last = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.currentTimeMillis();
                    if (now - last >= progressInterval) {
                        last = now;
                        manager.progress(url, current, total, chunked);
                    }
                }
            }
            manager.progress(url, current, chunked ? current : total, chunked);
            manager.finish(this);
        } catch (Exception e) {
            manager.fail(this, e);
        }
    }
}
