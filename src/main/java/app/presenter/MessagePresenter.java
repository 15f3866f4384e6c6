/*
 * Drives a paged message list and two message actions for a MessageView. loadMessages keeps the
 * page counter as shared state: a refresh resets it to 1, each request sends page and pageSize,
 * and a successful non-empty page moves the counter on so the next call fetches the following
 * page. deleteMessage and markAllRead each show the view's dialog and call the repository. On
 * success they close the caller's dialog and notify the view, then show the server message as a
 * tip. Every callback returns early once view is null.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MessageEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.MessageApi;
import app.api.ResultCallback;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import app.mvp.BasePresenter;
import app.remote.MessageRepository;
import app.util.ToastUtils;
import view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessageApi model;
    /**
     * Next page to request, starting at 1 and changed only by loadMessages. With pageSize 10,
     * three successful non-empty loads after a refresh send pages 1, 2 and 3 and leave page at 4.
     * An empty page leaves it unchanged, so the same page is asked for again.
     */
    public int page = 1;
    public int pageSize = 10;
    public MessagePresenter() {
        this.model = new MessageRepository();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

    public void loadMessages(boolean isRefresh) {
        if (view == null) {
            return;
        }
        // setLoading(false) here is paired with setLoading(true) in both callbacks, so the flag is
        // restored whether the request succeeds or fails.
        this.view.setLoading(false);
        Map<String, Object> params = new HashMap<>(2);
        if (isRefresh) {
            page = 1;
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        this.model.getMessages(this.view.getHostActivity(), params, new ResultCallback<CodeBean<List<MessageEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MessageEntity>> listCodeBean) {
                if (view == null) {
                    return;
                }
                // The dialog is dismissed only if it is showing, because loadMessages never shows
                // it itself.
                if (view.getDialog().isShowing()) {
                    view.getDialog().dismiss();
                }
                if (listCodeBean.isSuccess()) {
                    // The first argument is read before page is incremented, so it is true only
                    // for a result requested as page 1, such as a refresh.
                    view.showMessages(page <= 1, listCodeBean.getData());
                    // advance only when this page returned items
                    if (!listCodeBean.getData().isEmpty()) {
                        page ++;
                    }
                } else {
                    view.showTip(listCodeBean.getmsg(), false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.setLoading(true);
                ToastUtils.show(view.getHostActivity(), message);
                if (view.getDialog() != null
                        && view.getDialog().isShowing()) {
                    view.getDialog().dismiss();
                }
            }
        });
    }

    /**
     * Sends the id through readMessages. On success it closes the caller's dialog and swipe menu,
     * each only if non-null, and passes position to onUnreadCount. The tip is shown for both
     * success and error responses.
     */
    public void deleteMessage(String id, int position, SwipeMenuBridge callback, Dialog dialog) {
        if (view == null) {
            return;
        }
        this.view.getDialog().show();

        Map<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        this.model.readMessages(this.view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean listCodeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (listCodeBean.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (callback != null) {
                        callback.closeMenu();
                    }
                    view.onUnreadCount(position);
                }
                view.showTip(listCodeBean.getmsg(), listCodeBean.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }

    /**
     * Calls clearMessages with no parameters. On success it closes the caller's dialog if one was
     * given and calls onMessageEmpty. A network failure only dismisses the progress dialog.
     */
    public void markAllRead(Dialog dialog) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        this.model.clearMessages(this.view.getHostActivity(), new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    view.onMessageEmpty();
                }
                view.showTip(codeBean.getmsg(), codeBean.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }
}
