package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;

import java.util.List;

/**
 * Every method is abstract, including all the list, detail and reply callbacks.
 */
public interface CommentListView extends BaseView {
    void showCommonList(List<CommonEntity> list, String message, int index);

    void onCountChanged(int count, int position);

    void showCommentError(int index, String message);

    void showCommentStatus(String status, int count);

    void showMessage(String message);

    void showCommentDetail(CommentDetailEntity entity);

    /**
     * The first flag is named hasData here, not isSuccess.
     */
    void showCommentResult(boolean hasData, CommentEntity entity);

    void onLoadComplete();

    void setLoading(boolean isLoading);

    /**
     * The replyId is a String while the parentId is an int.
     */
    void showReplyResult(int position, String replyId, int parentId);
}
