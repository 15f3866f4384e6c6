/*
 * Presenter for coupon and assistance screens that runs each user action as one request through
 * dataSource and reports the outcome back to the attached view. Every public action follows the
 * same path: show the view's loading dialog, call one AssistanceApi method with the host activity,
 * then in the callback dismiss the dialog and either pass the payload to a view method or show the
 * server message. Failures from the API layer arrive as plain strings and are shown as toasts. A
 * successful redeem or status change triggers loadCoupon again, and a successful assistance
 * submission closes the host activity when its result countdown finishes.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.AssistanceParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.AssistanceApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.AssistanceService;
import app.util.ToastUtils;
import view.AssistanceCallback;

/**
 * Each action calls view.getDialog() before sending its request without checking view, so actions
 * must only be called while a view is attached; the null checks are only in the response
 * callbacks.
 */
public class CouponPresenter extends BasePresenter<AssistanceCallback> {

  /**
   * Public and non-final, so another AssistanceApi can be assigned before any action runs; every
   * request goes through this one reference.
   */
  public AssistanceApi dataSource = new AssistanceService();

  /**
   * The first load fetches only the coupon data; details, assistance and config are loaded on
   * demand.
   */
  @Override
  public void execute() {
    loadCoupon();
  }

  /**
   * Sends the code as the "id" entry through deleteAssistance. The dialog argument is the caller's
   * own dialog, separate from the view's loading dialog, and may be null; callback is handed to
   * the view's result tip.
   */
  public void redeemCode(String code, Dialog dialog, CountdownCallback callback) {
    view.getDialog().show();
    Map<String, Object> map = new HashMap<>(2);
    map.put("id", code);
    dataSource.deleteAssistance(
        view.getHostActivity(),
        map,
        new ResultCallback<CodeBean>() {
          @Override
          public void onSuccess(CodeBean data) {
            // A response can arrive after the view is gone; returning here skips every view call,
            // so nothing is dismissed or shown.
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            // On success the coupon list is reloaded first, then the caller's dialog is closed and
            // the result tip shown with the caller's countdown callback.
            if (data.isSuccess()) {
              loadCoupon();
              if (dialog != null) {
                dialog.dismiss();
              }
              view.showResultTip(data.getmsg(), data.isSuccess(), callback);
            } else {
              view.showTip(data.getmsg(), data.isSuccess());
            }
            view.showTip(data.getmsg(), data.isSuccess());
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            // Transport-level failures give only a toast of the message; the caller's dialog stays
            // open so the user can retry.
            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Fetches the submission parameters for a code and hands them to the view's submitAssistance,
   * which decides whether to pass them on to this presenter's submitAssistance.
   */
  public void loadAssistance(String code) {
    view.getDialog().show();
    dataSource.getAssistanceParam(
        view.getHostActivity(),
        code,
        new ResultCallback<CodeBean<AssistanceParam>>() {
          @Override
          public void onSuccess(CodeBean<AssistanceParam> data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            if (data.isSuccess()) {

              view.submitAssistance(data.getData());
            } else {

              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Loads one assistance record by id and passes the payload to showAssistance unchanged.
   */
  public void loadAssistanceDetail(String id) {
    view.getDialog().show();
    dataSource.getAssistance(
        view.getHostActivity(),
        id,
        new ResultCallback<CodeBean<AssistanceEntity>>() {
          @Override
          public void onSuccess(CodeBean<AssistanceEntity> data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            if (data.isSuccess()) {

              view.showAssistance(data.getData());
            } else {

              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * couponRuleDetailId is not sent with the request; it is forwarded with the config result so the
   * view knows which rule the config is for.
   */
  public void loadAssistanceConfig(int couponRuleDetailId) {
    view.getDialog().show();
    dataSource.getAssConList(
        view.getHostActivity(),
        new ResultCallback<CodeBean<AssConEntity>>() {
          @Override
          public void onSuccess(CodeBean<AssConEntity> data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            if (data.isSuccess()) {

              view.showAssistanceConfig(data.getData(), couponRuleDetailId);
            } else {

              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Also reused as the refresh step after a successful redeem or status update, so each of those
   * shows the loading dialog a second time.
   */
  public void loadCoupon() {
    view.getDialog().show();
    dataSource.getCoupon(
        view.getHostActivity(),
        new ResultCallback<CodeBean<CouponEntity>>() {
          @Override
          public void onSuccess(CodeBean<CouponEntity> data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            if (data.isSuccess()) {

              view.showCoupon(data.getData());
            } else {

              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * The list payload is passed to showCouponDetails as returned; an empty list is not treated
   * specially here.
   */
  public void loadCouponDetails() {
    view.getDialog().show();
    dataSource.getCouponDetails(
        view.getHostActivity(),
        new ResultCallback<CodeBean<List<CouponDetailEntity>>>() {
          @Override
          public void onSuccess(CodeBean<List<CouponDetailEntity>> data) {
            if (view == null) {
              return;
            }
            view.getDialog().dismiss();
            if (data.isSuccess()) {
              view.showCouponDetails(data.getData());
            } else {
              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }
            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Saves the parameters; on success the result tip's countdown decides when the screen closes.
   */
  public void submitAssistance(AssistanceParam data) {
    view.getDialog().show();
    dataSource.saveAssistance(
        view.getHostActivity(),
        data,
        new ResultCallback<CodeBean>() {
          // This callback parameter shadows the method's data argument, so data here is the server
          // response, not the submitted parameters.
          @Override
          public void onSuccess(CodeBean data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            if (data.isSuccess()) {
              view
                  .showResultTip(
                      data.getmsg(),
                      data.isSuccess(),
                      new CountdownCallback() {
                        // Ticks are ignored; only the end of the countdown matters.
                        @Override
                        public void onTick(long millisUntilFinished) {}

                        @Override
                        public void onFinish(boolean isFailed) {
                          // The countdown can end after the view is detached, so the activity is
                          // finished only if the view still exists.
                          if (view == null) {
                            return;
                          }
                          view.getHostActivity().finish();
                        }
                      });
            } else {
              view.showTip(data.getmsg(), data.isSuccess());
            }
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Builds the request body from two entries, for example updateCouponStatus("12", 1, d) sends
   * {id="12", status=1} to updateAssistance.
   */
  public void updateCouponStatus(String couponRuleDetailId, int states, Dialog dialog) {
    view.getDialog().show();
    Map<String, Object> map = new HashMap<>(2);
    map.put("id", couponRuleDetailId);
    map.put("status", states);
    dataSource.updateAssistance(
        view.getHostActivity(),
        map,
        new ResultCallback<CodeBean>() {
          @Override
          public void onSuccess(CodeBean data) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            // Only a successful update reloads coupons and closes the caller's dialog; the tip
            // below is shown for both outcomes, with isSuccess choosing its style.
            if (data.isSuccess()) {
              loadCoupon();
              if (dialog != null) {
                dialog.dismiss();
              }
            }
            view.showTip(data.getmsg(), data.isSuccess());
          }

          @Override
          public void onFailure(String msg) {
            if (view == null) {
              return;
            }

            view.getDialog().dismiss();
            ToastUtils.show(view.getHostActivity(), msg);
          }
        });
  }

  /**
   * Intentionally empty: this presenter needs no model class and keeps its API in dataSource.
   */
  @Override
  public void setup(Class modelClass) {}
}
