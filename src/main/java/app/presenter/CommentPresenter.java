/*
 * Drives a comment screen: each request method shows the view's progress dialog, passes a
 * parameter map or param object to the CommentApi2 model, and handles the asynchronous
 * ResultCallback by dismissing that dialog and forwarding data or a message to the
 * CommentListView. Every onSuccess and onFailure returns at once when view is null, so results
 * that arrive after the view is gone are dropped. The only state kept between calls is the page
 * counter used by loadComments, which execute starts from page 1 with type "whole".
 */
package app.presenter;

import android.app.Dialog;

import app.api.CommentApi2;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.CommentRequest;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.params.PeerTackParam;
import view.CommentListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPresenter extends BasePresenter<CommentListView> {

    /**
     * Public and reassignable. Every request goes through this one instance, so replacing it after
     * construction redirects all later calls.
     */
    public CommentApi2 model;

    /**
     * 1-based page number sent with the next loadComments call. A refresh resets it to 1, and it
     * is incremented only after a successful page that contained items.
     */
    public int page = 1;
    /**
     * Sent unchanged as pageSize. The returned count is never compared with it, so a short but
     * non-empty last page still advances page. Example: pages 1 and 2 full and page 3 with 4 items
     * leaves page at 4; a request for page 4 that comes back empty leaves it at 4.
     */
    public int pageSize = 10;

    public CommentPresenter() {
        model = new CommentRequest();
    }

    /**
     * Performs no work; the model is already created in the constructor.
     */
    @Override
    public void setup(Class clazz) {

    }

    /**
     * Initial load: type "whole" as a refresh, so page is reset to 1 before the request is built.
     */
    @Override
    public void execute() {
        loadComments("whole", true);
    }

    /**
     * Fetches one page of comments of the given type. The refresh flag both decides whether page
     * restarts at 1 and is passed through to showComments. Example: after two successful non-empty
     * loads page is 3; a refresh sends page 1 and, if items come back, leaves page at 2.
     */
    public void loadComments(String type, final boolean refresh) {
        // Requires an attached view: unlike the callbacks, the request methods do not check view
        // for null before showing the dialog.
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("type", type);
        if(refresh) {
            page = 1;
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.getCommentEntity(view.getHostActivity(), map, new ResultCallback<CodeBean<CommentEntity>>() {
            @Override
            public void onSuccess(CodeBean<CommentEntity> response) {
                if(view == null) return;
                // Checked first so dismiss runs only while the dialog is still visible.
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.showComments(refresh, response.getData());
                    // advance to the next page only when this one returned items
                    if(!response.getData().getList().isEmpty()) {
                        page ++;
                    }
                } else {
                    view.showTip(response.getmsg(), false);
                }

                // Runs after both a successful response and a server-reported error, so the view's
                // loading state ends either way; the failure path below does the same.
                view.finishLoading(true);
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                // Transport errors appear as a toast on the host activity, while server-side
                // rejections above go through showTip.
                ToastUtils.show(view.getHostActivity(), err);
                view.finishLoading(true);
            }
        });
    }

    /**
     * Fetches the whole list with no parameters. The id and position are not sent; they are handed
     * back to showCommonList so the view can tie the list to the row that asked for it.
     */
    public void loadList(final String id, final int position) {
        view.getDialog().show();
        model.getCommentsAll(view.getHostActivity(), new ResultCallback<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CommonEntity>> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.showCommonList(response.getData(), id, position);
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Posts a reply with commentId and comment text. On success the optional input dialog is
     * closed and the view receives the position and the text that was sent, not anything read from
     * the response. The server message is shown for both outcomes, with the success flag as the
     * second argument. On a transport failure only the progress dialog is dismissed.
     */
    public void addComment(String comment, String commentId, final Dialog dialogToClose, final int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("commentId", commentId);
        map.put("comment", comment);
        model.replyComment(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    // Null is allowed; then nothing besides the progress dialog is closed.
                    if(dialogToClose != null) {
                        dialogToClose.dismiss();
                    }

                    view.onCommentAdded(position, comment);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
            }
        });
    }

    /**
     * Loads one comment's detail by commentId and hands the data to showCommentDetail; server
     * errors go to showTip, transport failures to a toast.
     */
    public void loadCommentDetail(String commentId) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("commentId", commentId);
        model.getCommentDetail(view.getHostActivity(), map, new ResultCallback<CodeBean<CommentDetailEntity>>() {
            @Override
            public void onSuccess(CodeBean<CommentDetailEntity> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.showCommentDetail(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                ToastUtils.show(view.getHostActivity(), err);
            }
        });
    }

    /**
     * Sends the comment value through the model's hideComment call. On success only the progress
     * dialog is dismissed and the view is not called; failures show the error through showTip.
     */
    public void reportComment(String comment) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("comment", comment);
        model.hideComment(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                response.isSuccess();
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Deletes by id. On success the view gets both the id and the list position so it can remove
     * the row; the server message is shown for both outcomes.
     */
    public void deleteComment(final String id, final int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("id", id);
        model.deleteComment(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onCommentDeleted(id, position);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Submits the code through deleteCommentById; on success the same code string is passed back
     * to onCodeChecked.
     */
    public void checkCode(final String code) {
        view.getDialog().show();
        model.deleteCommentById(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onCodeChecked(code);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Sends param and, on success, reports state 0 for the row at position. Only the response's
     * success flag and message are read; its list is ignored.
     */
    public void trackPeer(PeerTackParam param, final int position) {
        view.getDialog().show();
        model.getPeerComments(view.getHostActivity(), param, new ResultCallback<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CommonEntity>> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onPeerTrackChanged(0, position);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Same flow as trackPeer but through getPeerCommentsAlt; the 1 passed to onPeerTrackChanged
     * distinguishes it from trackPeer's 0.
     */
    public void untrackPeer(PeerTackParam param, final int position) {
        view.getDialog().show();
        model.getPeerCommentsAlt(view.getHostActivity(), param, new ResultCallback<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CommonEntity>> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onPeerTrackChanged(1, position);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Sends commentId and isTop through getComments. The state given to onTopStateChanged comes
     * from the isTop argument, not from the response: true gives 2, false gives 1. Example:
     * pinComment("c1", true, 5) that succeeds calls onTopStateChanged(2, "c1", 5).
     */
    public void pinComment(final String commentId, final boolean isTop, final int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("commentId", commentId);
        map.put("isTop", isTop);
        model.getComments(view.getHostActivity(), map, new ResultCallback<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CommonEntity>> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onTopStateChanged(isTop ? 2 : 1, commentId, position);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }

    /**
     * Same flow as pinComment but through getCommentsFiltered. The caller's isTop alone selects 2
     * or 1, so unpinComment("c1", false, 5) reports 1 exactly as pinComment with false would.
     */
    public void unpinComment(final String commentId, final boolean isTop, final int position) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("commentId", commentId);
        map.put("isTop", isTop);
        model.getCommentsFiltered(view.getHostActivity(), map, new ResultCallback<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CommonEntity>> response) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss();
                if(response.isSuccess()) {
                    view.onTopStateChanged(isTop ? 2 : 1, commentId, position);
                }
                view.showTip(response.getmsg(), response.isSuccess());
            }

            @Override
            public void onFailure(String err) {
                if(view == null) return;
                if(view.getDialog().isShowing()) view.getDialog().dismiss() ;
                view.showTip(err, false);
            }
        });
    }
}
