/*
 * Declares view callbacks for comment counts, CommonEntity lists, comment errors, loading, group
 * comments and their details, reply results, messages and comment results. All ten methods have
 * empty default bodies, so an implementer overrides only what its screen handles, and a call to
 * any other method does nothing.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;

import java.util.List;

public interface CommentCallback extends BaseView {
    default void onCommentCountChanged(int index, int position) {
    }

    default void showCommonList(List<CommonEntity> commonEntityList, String message, int index) {
    }

    default void showCommentError(int index, String message) {
    }
    default void setLoading(boolean isLoading) {

    }
    default void showGroupComment(GroupComEntity entity,boolean isRefresh) {

    }
    default   void onLoadComplete(){

    }
    default void showGroupCommentDetail(GroupComDetEntity entity) {

    }
    /**
     * Carries a reply flag, a message and an int position together in one call.
     */
    default   void onReplyResult(boolean isReply,String message,int position){

    }
    default   void showMessage(String message){
    }
    default   void showCommentResult(boolean isSuccess, CommentEntity message){
    }


}
