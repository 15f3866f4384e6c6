/*
 * Validates and submits a feedback form, then closes the screen once the server accepts it.
 * Subject and content must be non-empty or a tip is shown and nothing is sent; images is added
 * only when present, while contact is always put in the map. On success the view shows a countdown
 * tip whose finish callback closes the host activity.
 */
package app.presenter;

import app.api.ConfigApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.ConfigRepository2;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import view.FeedbackView;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public ConfigApi feedbackApi = new ConfigRepository2();



    public void submitFeedback(String subject, String content, String images, String returnPhone) {
        // Validation runs before the dialog is shown, so a rejected form never opens it.
        if (StringUtils.isEmpty(subject)) {
            view.showTip("請選擇你要反饋的問題類型", false);
            return;
        }

        if (StringUtils.isEmpty(content)) {
            view.showTip("請輸入您想反饋的內容", false);
            return;
        }

        Map<String, Object> param = new HashMap<>(4);
        param.put("question", subject);
        param.put("content", content);
        if (!StringUtils.isEmpty(images)) {
            param.put("images", images);
        }
        // returnPhone is put in even when null or empty; images is the only optional key.
        param.put("contact", returnPhone);

        view.getDialog().show();
        feedbackApi.saveConfig(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    // The countdown drives closing: onTick does nothing, and onFinish finishes the
                    // host activity whether the countdown ran out or was ended by hand, unless the
                    // view has detached.
                    view.showResultTip(codeBean.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean isManualFinish) {
                            if (view == null) {
                                return;
                            }
                            view.getHostActivity().finish();
                        }

                    });
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // Transport failures show a toast, while an unsuccessful response uses showTip and
                // keeps the form open for another try.
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }
}
