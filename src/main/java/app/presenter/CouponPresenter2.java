/*
 * Drives a coupon screen by sending requests through the CouponApi model and turning each callback
 * into view updates. A shared progress dialog from view.getDialog() is shown before every request
 * and dismissed in both the success and failure callbacks. Deleting a coupon or changing its
 * status reloads the list through loadCoupon on success. Adding a coupon shows a countdown result
 * tip whose finish closes the host activity. Every callback returns early when view is null, so a
 * response that arrives after the view is gone does nothing, and failures come back as a plain
 * message shown in a toast.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.CouponParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.CouponApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.CouponRemoteSource;
import app.util.ToastUtils;
import view.CouponView;

/**
 * Presenter for the coupon list, categories, deleting, adding and status changes; execute starts
 * with the coupon list.
 */
public class CouponPresenter2 extends BasePresenter<CouponView> {
    /**
     * Every request goes through this object; being public and non-final, it can be reassigned to
     * another CouponApi before calls are made.
     */
    public CouponApi model = new CouponRemoteSource();

    @Override
    public void execute() {
        // Start-up fetches only the coupon list; categories load only when loadCategories is
        // called.
        loadCoupon();
    }

    @Override
    public void setup(Class type) {

    }

    /**
     * @param id                ID
     * @param loadingDialog     弹窗
     * @param countdownCallback 删除结果弹窗动画回调
     * @return void
     * @Description : 删除单个优惠券/
     */
    public void deleteCoupon(String id, Dialog loadingDialog, CountdownCallback countdownCallback) {
        // Unlike the callbacks, this line does not check view for null, so the method must be
        // called while a view is attached.
        view.getDialog().show();
        // The request body carries just the coupon id under the key "id".
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        model.deleteCoupon(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) return;
                // The dialog is dismissed before branching so it closes whatever the server
                // reports; on success loadCoupon shows it again for the reload.
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    // After a successful delete the list is reloaded so the deleted coupon is
                    // gone from it.
                    loadCoupon();
                    // loadingDialog belongs to the caller and may be null; it is closed only on
                    // success, so it stays open when the delete is refused.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // countdownCallback is handed to the view unchanged, so the caller decides
                    // what happens when the result tip's countdown ends.
                    view.showResultTip(result.getmsg(), result.isSuccess(), countdownCallback);
                } else {
                    view.showTip(result.getmsg(), result.isSuccess());
                }
                // Runs after either branch, with the server message and the success flag passed
                // through.
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * @return void
     * @Description : 优惠券列表/
     */
    public void loadCoupon() {
        // When called from deleteCoupon or changeCouponStatus, this reopens the same dialog their
        // callbacks have just dismissed.
        view.getDialog().show();
        model.getCoupon(view.getHostActivity(), new ResultCallback<CodeBean<CouponEntity>>() {
            @Override
            public void onSuccess(CodeBean<CouponEntity> result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    // Only a successful response reaches showCoupon; otherwise the server message
                    // is shown as a tip.
                    view.showCoupon(result.getData());
                } else {
                    view.showTip(result.getmsg(), result.isSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }


    /**
     * @return void
     * @Description : 类别列表/
     */
    public void loadCategories() {
        // Unlike the other request methods, this returns without touching the dialog when no view
        // is attached.
        if (view == null) return;
        view.getDialog().show();
        model.listCategories(view.getHostActivity(), new ResultCallback<CodeBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CategoryEntity>> result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    view.showCategories(result.getData());
                } else {
                    // false is passed directly because this branch is reached only when isSuccess
                    // is false.
                    view.showTip(result.getmsg(), false);
                }

            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }


    /**
     * @param params            添加数据
     * @param loadingDialog     弹窗
     * @return void
     * @Description : 添加优惠券/
     */
    public void addCoupon(CouponParams params, Dialog loadingDialog) {
        // params is forwarded to saveCoupon as given; nothing here checks it.
        view.getDialog().show();
        model.saveCoupon(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // On success the caller's loadingDialog closes, the result tip counts down
                    // with nothing done on each tick, and onFinish then finishes the host
                    // activity.
                    view.showResultTip(result.getmsg(), result.isSuccess(), new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean showTop) {
                            // This runs later, on the countdown, so view is checked for null
                            // first.
                            if (view == null) return;
                            view.getHostActivity().finish();
                        }
                    });
                } else {
                    // A refused save leaves both the host activity and loadingDialog open.
                    view.showTip(result.getmsg(), result.isSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * @return void
     * @Description : 上下架/停用
     */
    public void changeCouponStatus(String id, int status, Dialog loadingDialog) {
        // The request body holds "id" and the integer "status"; status is sent unchanged and its
        // range is not checked here.
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("status", status);
        model.updateCouponStatus(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    // Reloading shows the changed status; loadingDialog is closed only on this
                    // success path.
                    loadCoupon();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                // The tip is shown on both outcomes, with the success flag passed through.
                view.showTip(result.getmsg(), result.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }
}
