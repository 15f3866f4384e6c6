/*
 * Drives the ad screens. Each public method shows the AdView's progress dialog, calls AdRemoteApi
 * with the host activity, and dismisses that dialog in the async callback before passing data or
 * messages back to the view. Every callback re-checks view, since the view can be detached while a
 * request is in flight. Delete, save and status change share one result pattern: a success with a
 * confirmation dialog closes that dialog and shows a result tip carrying the countdown callback,
 * and any other response shows the server message as a failure tip.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.ADParam;

import app.api.AdRemoteApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.AdRemoteSource;
import view.AdView;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告推广
 */
public class AdPresenter extends BasePresenter<AdView> {
    /**
     * Public and non-final, so another AdRemoteApi can be assigned; every method reads this field
     * at call time.
     */
    public AdRemoteApi api = new AdRemoteSource();

    @Override
    public void execute() {
        // loadAd has no null check on view, so execute must run only after the view is attached.
        loadAd();
    }

    @Override
    public void setup(Class clazz) {

    }

    /**
     * 拉取广告列表
     *
     */
    public void loadAd() {
        // Shown before the request and dismissed in both callbacks, so the spinner closes
        // whichever way the call ends.
        view.getDialog().show();
        api.getAdEntity(view.getHostActivity(), new ResultCallback<CodeBean<ADEntity>>() {
            @Override
            public void onSuccess(CodeBean<ADEntity> bean) {
                // The view may be gone by the time the response arrives; returning early avoids a
                // NullPointerException on view.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // An unsuccessful response code only closes the dialog; nothing else is shown.
                if (bean.isSuccess()) {
                    view.showAd(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // The failure message becomes a toast on the host activity.
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * 根据广告ID提交请求，成功后关闭弹窗并提示
     * @param countdownCallback 成功的回调
     */

    public void deleteAd(String adID, Dialog confimDlg, CountdownCallback countdownCallback) {
        view.getDialog().show();
        Map<String,Object> params = new HashMap<>(1);
        params.put("id",adID);
        api.deleteAd(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                // Both conditions are needed for the success path, so a successful response with a
                // null confimDlg falls to the else branch and its message is shown with false.
                if(bean.isSuccess() && confimDlg != null){
                    confimDlg.dismiss();
                    view.showResultTip(bean.getmsg(),true,countdownCallback);
                } else {
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }
                // Failure only closes the progress dialog; unlike loadAd, no message is shown.
                view.getDialog().dismiss();
            }
        });
    }
    /**
     * 保存&更新广告
     */
    public void saveAd(ADParam paramAd, Dialog confimDlg, CountdownCallback countdownCallback) {
        view.getDialog().show();
        api.submitAd(view.getHostActivity(), paramAd, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                // Same outcome rule as deleteAd: success needs a non-null confimDlg, otherwise the
                // message is shown as a failure tip.
                if(bean.isSuccess() && confimDlg != null){
                    confimDlg.dismiss();
                    view.showResultTip(bean.getmsg(),true, countdownCallback);
                } else {
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }


    /**
     * 更改广告状态
     */
    public void changeAdStatus(String id, String status, Dialog confimDlg, CountdownCallback countdownCallback ) {
        view.getDialog().show();
        // The id and the new status go in a two-entry map sent through getAdByParams, and the
        // response is handled like deleteAd and saveAd.
        Map<String,Object> params = new HashMap<>(2);
        params.put("id",id);
        params.put("status",status);
        api.getAdByParams(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                if(bean.isSuccess() && confimDlg != null){
                    confimDlg.dismiss();
                    view.showResultTip(bean.getmsg(),true,countdownCallback);
                } else {
                    view.showTip(bean.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }

}
