/*
 * Sends group-comment management requests through a CommentApi and reports the results to the
 * attached CommentCallback view. Each public method shows the view's loading dialog, builds a
 * parameter map and hands it to the api with an anonymous ResultCallback. Both callback branches
 * return early if the view has gone null, dismiss the dialog, then forward data or a tip to the
 * view. The only state kept between calls is the page counter used by loadComments, so paging
 * depends on those calls arriving one after another.
 */
package app.presenter;

import android.app.Dialog;

import app.api.CommentApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GroupRequester;
import app.util.AppLog;
import com.google.gson.Gson;
import app.util.ToastUtils;
import view.CommentCallback;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;

import java.util.HashMap;
import java.util.Map;

public class GroupCommentPresenter extends BasePresenter<CommentCallback> {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful load
     * that returned a non-empty list, so an empty page makes the next call ask for the same page
     * again.
     */
    public int page= 1;
    /**
     * Public and assigned at construction, so callers may put another CommentApi implementation
     * here before issuing requests.
     */
    public CommentApi api = new GroupRequester();

    /**
     * Sends the flag string unchanged. On success the same string goes back to the view through
     * showMessage, and the server message is shown as a tip in either case.
     */
    public void updateSwitch(String swFlag) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("swFlag", swFlag);
        api.updateSwitch(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                // The view may have been detached while the request was in flight, and every later
                // line dereferences it.
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                if (result.isSuccess()){
                    view.showMessage(swFlag);
                }
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                view.showTip(message, false);
            }
        });
    }

    /**
     * The boolean is sent as 1 or 0. For example, isTop=true with commentId "c1" sends
     * {commentId:"c1", isTop:1}, and on success the view receives (true, "c1", position) so it can
     * update the row at that position.
     */
    public void setCommentTop(String commentId, boolean isTop, int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("commentId", commentId);
        map.put("isTop", isTop ? 1 : 0);

        api.setCommentTop(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                if (result.isSuccess())
                    view.onReplyResult(isTop, commentId, position);
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                view.showTip(message, false);
            }
        });
    }

    /**
     * Pages hold 20 items, and a refresh restarts at page 1. The view is still checked here
     * because the dialog is shown before any request is made.
     */
    public void loadComments(String scene, String filterType, boolean refresh) {
        if (view == null)
            return;
        view.getDialog().show();
        if (refresh)
            page =1;

        Map<String, Object> map = new HashMap<>(3);
        map.put("scene", scene);
        map.put("filterType", filterType);
        map.put("page", page);
        map.put("pageSize", 20);

        api.getComments(view.getHostActivity(), map, new ResultCallback<CodeBean<GroupComEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupComEntity> result) {
                if (view == null)
                    return;
                // Dismissed without the isShowing check the other methods use.
                view.getDialog().dismiss();
                if (result.isSuccess()){
                    view.showGroupComment(result.getData(),refresh);
                    // Example: with page at 3, a reply of 20 items moves page to 4, while an empty
                    // list leaves it at 3.
                    if (!result.getData().getDataList().isEmpty())
                        page++;
                }else {
                    view.showTip(result.getmsg(), result.isSuccess());
                }
                // Runs after both success and server error, and again in onFailure, so the view's
                // loading state is released whatever the outcome.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // Transport failures go to a toast here rather than through showTip.
                ToastUtils.show(view.getHostActivity(),message);
                view.setLoading(true);
            }
        });
    }


    /**
     * Takes the comment id directly instead of in a map. Server errors are shown as a tip marked
     * failed, and transport failures as a toast.
     */
    public void loadCommentDetail(String commentId) {
        view.getDialog().show();
        api.getCommentDetail(view.getHostActivity(), commentId, new ResultCallback<CodeBean<GroupComDetEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupComDetEntity> result) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                if (result.isSuccess()) {
                    view.showGroupCommentDetail(result.getData());
                } else {
                    view.showTip(result.getmsg(), false);
                }

            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }


    /**
     * On success, closes the caller's reply dialog if one was given and passes position and
     * content to showCommentError. The failure branch only dismisses the loading dialog and shows
     * no message.
     */
    public void replyComment(String content, String commentId, final Dialog replyDialog,int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("commentId", commentId);
        map.put("content", content);
        // Logs the request parameters as JSON under the "params" tag before the call is made.
        AppLog.debug("params", new Gson().toJson(map));
        api.replyComment(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();

                if (result.isSuccess()) {
                    if(replyDialog != null)replyDialog.dismiss();
                    view.showCommentError(position,content);
                }
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
            }
        });
    }

    /**
     * isShow is sent unchanged. On success the passed dialog is closed if non-null, and
     * onCommentCountChanged receives the position and the same isShow value.
     */
    public void setCommentVisible(String commentId, int isShow,int position,Dialog dialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("commentId", commentId);
        map.put("isShow", isShow);

        api.setCommentVisible(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
                if (result.isSuccess()) {
                    if (dialog != null)
                        dialog.dismiss();
                    view.onCommentCountChanged(position,isShow);
                }
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                if (view.getDialog().isShowing())
                    view.getDialog().dismiss();
            }
        });
    }

    @Override
    public void setup(Class type) {

    }

    @Override
    public void execute() {

    }
}
