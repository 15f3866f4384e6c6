/*
 * Sends HTTP requests asynchronously through one OkHttp client and reports each outcome to a
 * ResponseCallback on the Android main thread. Each public method builds a request (JSON body,
 * plain GET or form body), enqueues it, and routes the result to two helpers. Transport failures
 * are posted to the main looper and passed to handleFailure. handleResponse reads the body on
 * OkHttp's worker thread and posts either the text or the read error.
 */
package app.net2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Map;

/**
 * OkHttp3异步请求封装类
 */

public class OkHttpRequester implements HttpApi {

    public static OkHttpRequester instance;

    /**
     * Checks, locks, then checks again, so only the first caller creates the instance and later
     * calls skip the lock.
     */
    public static OkHttpRequester getInstance() {
        if (instance == null) {
            synchronized (OkHttpRequester.class) {
                if (instance == null) {
                    instance = new OkHttpRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Sent as the body type of postJson, marking the text as UTF-8 JSON.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public OkHttpClient client;
    public Handler handler;

    /**
     * Client built with default OkHttp settings; the handler targets the main looper so failure
     * callbacks can touch UI.
     */
    public OkHttpRequester() {
        client = new OkHttpClient.Builder().build();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void postJson(String baseUrl, String json, final ResponseCallback responseCallback) {
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(baseUrl).post(requestBody).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // OkHttp calls this on a worker thread, so onError is posted to the main thread.
                handler.post(() -> handleFailure(responseCallback, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                // Called directly because the body must be read off the main thread;
                // handleResponse does its own posting.
                handleResponse(response, responseCallback);
            }
        });
    }

    @Override
    public void get(String baseUrl, final ResponseCallback responseCallback) {
        Request request = new Request.Builder().url(baseUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                handler.post(() -> handleFailure(responseCallback, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                handleResponse(response, responseCallback);
            }
        });

    }

    @Override
    public void postForm(String baseUrl, Map<String, String> params, final ResponseCallback responseCallback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // 将 params 写入表单
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The map's iteration order sets the field order: {a=1, b=2} in that order is sent as
            // a=1&b=2.
            formBuilder.add(entry.getKey(), entry.getValue());
        }

        Request request = new Request.Builder().url(baseUrl).post(formBuilder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                handler.post(() -> handleFailure(responseCallback, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                handleResponse(response, responseCallback);
            }
        });

    }

    private static void handleFailure(ResponseCallback responseCallback, IOException e) {
        responseCallback.onError(e);
    }

    private static void handleResponse(Response response, ResponseCallback responseCallback) {
        // A fresh main-looper handler, since this static helper cannot reach the instance field.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            ResponseBody body = response.body();
            // With a null body neither callback runs.
            if (body != null) {
                // Reads the whole body into memory; any status code, 404 included, arrives through
                // onSuccess with its body text.
                final String result = body.string();
                mainHandler.post(() -> responseCallback.onSuccess(result));
            }
        } catch (IOException e) {
            e.printStackTrace();
            mainHandler.post(() -> responseCallback.onError(e));
        }
    }
}
