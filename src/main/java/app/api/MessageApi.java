package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MessageEntity;

import java.util.List;
import java.util.Map;

/**
 * Message list, mark-as-read and clear-all.
 */
public interface MessageApi {
    /**
     * 获取消息列表
     * @param activity
     * @param params
     * @param callBack
     */
    void getMessages(Activity activity, Map<String,Object> params, ResultCallback<CodeBean<List<MessageEntity>>> callBack);
    /**
     * 已读消息
     * @param activity
     * @param params
     * @param callBack
     */
    void readMessages(Activity activity, Map<String,Object> params, ResultCallback<CodeBean> callBack);
    /**
     * 清空消息
     * @param activity
     * @param callBack
     */
    void clearMessages(Activity activity, ResultCallback<CodeBean> callBack);



}
