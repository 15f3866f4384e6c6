package app.net2;

/**
 * OkHttpRequester delivers both of these callbacks on the main thread through a Handler.
 */
public interface ResponseCallback {
    /**
     * 成功时回调
     *
     * @param response String
     */
    void onSuccess(String response);

    /**
     * 失败时回调
     *
     * @param throwable Throwable
     */
    void onError(Throwable throwable);
}
