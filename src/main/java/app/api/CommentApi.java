/*
 * Declares comment calls. getComments and getCommentDetail return typed beans, while the top,
 * reply, switch and visibility changes send a parameter map and answer with an untyped CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;

import java.util.Map;

/**
 * Group-buy comment requests; implemented by GroupRequester.
 */
public interface CommentApi {

    void setCommentTop(Activity activity, Map<String, Object> queryParams, ResultCallback<CodeBean> callback);

    void replyComment(Activity activity, Map<String, Object> queryParams, ResultCallback<CodeBean> callback);

    /**
     * Takes the comment id as a bare string rather than a map.
     */
    void getCommentDetail(Activity activity, String id, ResultCallback<CodeBean<GroupComDetEntity>> callback);

    /**
     * Returns a single GroupComEntity rather than a List.
     */
    void getComments(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GroupComEntity>> callback);

    void updateSwitch(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    void setCommentVisible(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
