/*
 * Builds the check URL from OkHttpUtils.baseUrl, sends it on a shared OkHttpClient and posts the
 * outcome to the main looper through the shared Handler, so callers may touch views in both
 * callbacks.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dalmezo.business.request.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server about a cloud printer by its SN (GET v1/printer/checkSn?sn=...). The caller only
 * looks at the HTTP status. Both outcomes arrive on the main thread.
 */
public class SnRequester {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void request(String sn, final Callback callback) {
        // HttpUrl.get throws IllegalArgumentException if baseUrl is not a valid http or https URL,
        // and addQueryParameter percent-encodes the SN.
        HttpUrl url = HttpUrl.get(OkHttpUtils.baseUrl).newBuilder()
                .addPathSegments("v1/printer/checkSn")
                .addQueryParameter("sn", sn)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The body is closed here on the network thread, so the callback can read the
                // status code and headers but not the body.
                response.close();
                handler.post(() -> callback.onSuccess(response));
            }
        });
    }

    public interface Callback {
        void onSuccess(Response response);

        void onError(Throwable e);
    }
}
