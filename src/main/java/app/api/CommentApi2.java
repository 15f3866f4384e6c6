/*
 * Reads, replies to, hides and deletes comments; each call takes the Activity and reports a
 * CodeBean through its callback instead of a return value. List queries return List<CommonEntity>
 * whether they take a map, peer parameters or nothing, while getCommentEntity and getCommentDetail
 * return single entities.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.params.PeerTackParam;

import java.util.List;
import java.util.Map;

public interface CommentApi2 {
    void getComments(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<CommonEntity>>> callback);

    void replyComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    void getCommentDetail(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<CommentDetailEntity>> callback);

    void getCommentsAll(Activity activity, ResultCallback<CodeBean<List<CommonEntity>>> callback);

    /**
     * getPeerComments and getPeerCommentsAlt share the same PeerTackParam input and list result
     * type.
     */
    void getPeerComments(Activity activity, PeerTackParam data, ResultCallback<CodeBean<List<CommonEntity>>> callback);

    void getCommentsFiltered(Activity activity, Map<String, Object> data, ResultCallback<CodeBean<List<CommonEntity>>> callback);

    void getPeerCommentsAlt(Activity activity, PeerTackParam data, ResultCallback<CodeBean<List<CommonEntity>>> callback);

    void getCommentEntity(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<CommentEntity>> callback);

    /**
     * Deletion comes in two forms: by a parameter map here, or by a bare id in deleteCommentById.
     */
    void deleteComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    void deleteCommentById(Activity activity, String id, ResultCallback<CodeBean> callback);

    void hideComment(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
