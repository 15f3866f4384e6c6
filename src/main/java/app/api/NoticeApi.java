/*
 * Fetches a notice whose payload is a plain String inside CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;

public interface NoticeApi {
    /**
     * 获取通知
     * @param activity
     * @param callBack
     */
    void getNotice(Activity activity, ResultCallback<CodeBean<String>> callBack);
}
