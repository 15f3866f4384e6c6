package app.refresh.listener;

/**
 * 打开、关闭加载标志回调
 */
public interface FlagListener {

    /**
     * 是否开启加载更多与刷新的回调
     */
    public void onFlagChanged(boolean isEnableFresh, boolean isEnableLoadMore);
}
