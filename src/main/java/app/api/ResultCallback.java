/*
 * Receives either a typed result on success or a failure message.
 */
package app.api;

/**
 * 回调
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(String msg);
}
