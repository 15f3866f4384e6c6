/*
 * Handles custom-scheme links from a WebView and loads the current user for a view. handleUrl acts
 * only when the link's scheme is "shanfeng", the link has a host and view is attached. It then
 * picks an action by host: finish after a countdown tip, finish at once, show an expiry tip, or
 * fill the caller's text views from the query parameters. loadUserInfo follows the usual order of
 * showing the loading dialog, making the request, then dismissing the dialog in the callback.
 * setup starts an activity of the given class from the host activity.
 */
package app.presenter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.User;

import app.api.ResultCallback;
import app.api.UserApi;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.CurrentUserRequest;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.UserTextView;

/**
 * 类描述: WebView控制器
 */
public class WebViewPresenter extends BasePresenter<UserTextView> {

    public UserApi repository = new CurrentUserRequest();

    /**
     * 处理WebView中 shanfeng 协议的链接
     *
     * @param webView  WebView
     * @param request  Request
     * @param textView TextView
     */
    public boolean handleUrl(WebView webView, WebResourceRequest request, TextView textView, TextView textView2, TextView textView3) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Links that fail these checks, and hosts not named in the switch, fall through without
        // any action.
        if (scheme.equals("shanfeng") && !StringUtils.isEmpty(request.getUrl().getHost()) && view != null) {
            String host = request.getUrl().getHost();
            switch (host) {
                case "activitySuccess":
                    //报名成功提示
                    view.showResultTip("報名成功！", true, new CountdownCallback() {
                        @Override
                        public void onTick(long tick) {

                        }

                        @Override
                        public void onFinish(boolean finish) {
                            if (view == null) return;
                            view.getHostActivity().finish();
                        }
                    });
                    break;
                case "toback":
                    // Closes the host activity at once, with no tip.
                    view.getHostActivity().finish();
                    break;
                case "login":
                    //失效提示
                    view.showTip("賬號已過期，請重新登錄！", false);
                    break;
                case "activityTitle":
                    // A missing title or type becomes an empty string before reaching the view,
                    // and all three caller-supplied text views are passed on for it to fill.
                    String title = request.getUrl().getQueryParameter("title");
                    String type = request.getUrl().getQueryParameter("type");
                    view.showTextViews(
                            StringUtils.nullToEmpty(title), StringUtils.nullToEmpty(type), textView, textView2, textView3);
                    break;
            }
        }
        // True is returned on every path, whether or not a host was handled.
        return true;
    }

    /**
     * 获取当前用户账户
     */
    public void loadUserInfo() {
        view.getDialog().show();
        // On success the user is shown only if the response reports success; otherwise the dialog
        // is dismissed and nothing else happens.
        repository.getUserInfo(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showUser(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                // Like onSuccess, this returns early once the view is detached.
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class cls) {
        // Does nothing while the view is detached, since the host activity is needed both to build
        // the intent and to start it.
        if (view == null) return;
        Intent intent = new Intent(view.getHostActivity(), cls);
        view.getHostActivity().startActivity(intent);
    }
}
