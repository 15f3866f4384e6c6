package app.refresh.listener;

import android.view.View;

/**
 * 判断列表是否能够滚动
 */
public interface ScrollChecker {
    
    /**
     * 判断是否可以下拉
     *
     * @param target 滚动视图
     * @return 是否可以下拉
     */
    boolean canScrollUp(View target);
    
    
    /**
     * 判断是否可以上拉
     *
     * @param target 滚动视图
     * @return 是否可以上拉
     */
    boolean canScrollDown(View target);
    
}
