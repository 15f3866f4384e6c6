/*
 * Declares ten abstract callbacks that an implementing view must all provide. They cover
 * CommonEntity lists, peer-track and top-state changes, comments added or deleted at a position,
 * code checks, comment detail, comment data with a hasData flag, and loading state.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;

import java.util.List;

public interface CommentListView extends BaseView {
    void showCommonList(List<CommonEntity> list, String message, int index);

    void onPeerTrackChanged(int state, int position);

    void onCommentAdded(int position, String comment);

    /**
     * Identifies the deleted comment both by a String id and by an int position.
     */
    void onCommentDeleted(String id, int position);

    void onCodeChecked(String code);

    void showCommentDetail(CommentDetailEntity entity);

    void showComments(boolean hasData, CommentEntity entity);

    void onLoadComplete();

    void finishLoading(boolean isLoading);

    /**
     * The commentId is a String while the state and position are ints.
     */
    void onTopStateChanged(int state, String commentId, int position);
}
