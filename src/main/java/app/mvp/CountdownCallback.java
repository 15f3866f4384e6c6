/*
 * Receives timer ticks and, at the end, the tip's success flag.
 */
package app.mvp;

/**
 * @Description: 倒计时回调
 */
public interface CountdownCallback {
    void onTick(long tick);
    void onFinish(boolean isSuccess);
}
