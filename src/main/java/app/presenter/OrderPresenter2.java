/*
 * Drives a consume-order screen through remote calls: the request methods show the view's loading
 * dialog, call one method of the api, and on callback dismiss it and either hand data to the view
 * or report the message as a tip or toast. Scanned codes enter through onImageCode, which routes
 * by the host intent's "tuan" extra to the tuan-code flow or the pickup check. submitCode chooses
 * between confirming a code and fetching print data, and printOrder sends that data to whichever
 * printer is enabled. Callbacks recheck the view field, so a response that lands after detach does
 * nothing.
 */
package app.presenter;

import android.app.Dialog;
import android.content.Intent;

import app.api.CashCodeApi2;
import app.api.ResultCallback;
import app.device.PrinterManager;
import app.mvp.BasePresenter;
import app.printer.ReceiptPrinter;
import app.remote.OrderRepository;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.ConsumeOrderView;

import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.PrintBean;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter2 extends BasePresenter<ConsumeOrderView> {
    /**
     * Defaults to an OrderRepository; every request method goes through this public field, so
     * replacing it before a call changes where all requests go.
     */
    public CashCodeApi2 api = new OrderRepository();

    /**
     * Looks up a tuan code; on success the entity and the original code both go to showCashCode,
     * while a server refusal or a transport failure shows the message and closes the view, so a
     * bad code ends the screen.
     */
    public void onTuanCode(String code) {
        if (view == null) return;
        view.getDialog().show();
        api.getCashCode(view.getHostActivity(), code, new ResultCallback<CodeBean<CashCodeEntity>>() {
            @Override
            public void onSuccess(CodeBean<CashCodeEntity> resp) {
                // Rechecked inside the callback because the response arrives after the request
                // returns and the view may have been detached in between.
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    view.showCashCode(resp.getData(), code);
                } else {
                    view.showTip(resp.getmsg(), false);
                    view.closeView();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.showTip(errMsg, false);
                view.closeView();
            }
        });

    }

    /**
     * Fetches the order for a code but, unlike onNormalCode, keeps the screen open on errors;
     * refreshOrder runs on success, refusal and transport failure alike, so the view's refresh
     * hook fires whichever way the request ends.
     */
    public void loadOrder(String code) {
        if (view == null) return;
        view.getDialog().show();
        api.getCashOrder(view.getHostActivity(), code, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    view.showOrder(resp.getData());
                } else {
                    view.showTip(resp.getmsg(),false);
                }
                view.refreshOrder();
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                // Transport errors go to a toast on the host activity rather than through showTip.
                ToastUtils.show(view.getHostActivity(), errMsg);
                view.refreshOrder();
            }
        });
    }

    /**
     * Queries with an orderId parameter map instead of passing the id directly; the map holds one
     * entry, hence the initial capacity of 1.
     */
    public void queryOrder(String orderId) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("orderId", orderId);
        api.getCashOrderByParams(view.getHostActivity(), params, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    // On success, the queried id is passed on, and the returned order is not used.
                    view.showOrderStatus(orderId);
                } else {
                    view.showTip(resp.getmsg(), resp.isSuccess());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    /**
     * Same getCashOrder lookup as onNormalCode, but success opens the order detail for the id and
     * errors only report, leaving the screen open.
     */
    public void checkPickupCode(final String orderId) {
        if (view == null) return;
        view.getDialog().show();
        api.getCashOrder(view.getHostActivity(), orderId, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    view.showOrderDetail(orderId);
                } else {
                    view.showTip(resp.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    /**
     * A code read from a picked image goes the way a camera code does: to the tuan flow when the
     * screen was opened with the "tuan" extra, otherwise to the pickup code check.
     */
    public void onImageCode(String code) {
        if (view == null) return;
        // Only the presence of the extra matters; its value is never read.
        if (view.getHostActivity().getIntent().hasExtra("tuan")) {
            onTuanCode(code);
        } else {
            onNormalCode(code);
        }
    }

    /**
     * Pickup check for a scanned id: the returned order is not used, success shows the status for
     * the id itself, and both a refusal and a transport failure report the message and then close
     * the view.
     */
    public void onNormalCode(String orderId) {
        if (view == null) return;
        view.getDialog().show();
        api.getCashOrder(view.getHostActivity(), orderId, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    view.showOrderStatus(orderId);
                } else {
                    view.showTip(resp.getmsg(), false);
                    view.closeView();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
                view.closeView();
            }
        });
    }

    /**
     * With printing enabled the code goes to printOrder with once set to true and the confirm
     * endpoint is not called; otherwise it is confirmed through checkCode.
     */
    public void submitCode(String code, Dialog progressDialog) {
        if (StringUtils.isPrintEnabled()) {
            printOrder(code, progressDialog, true);
        } else {
            checkCode(code, progressDialog);
        }
    }

    /**
     * Confirms a code; progressDialog is an optional caller-owned dialog, may be null, and is
     * dismissed together with the view's own dialog on both outcomes. On success or refusal the
     * server message is shown, flagged with its success state.
     */
    public final void checkCode(String code, Dialog progressDialog) {
        if (view == null) return;
        view.getDialog().show();
        api.confirmCashCode(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (progressDialog != null) progressDialog.dismiss();
                view.showTip(resp.getmsg(), resp.isSuccess());
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (progressDialog != null) progressDialog.dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });

    }

    /**
     * Fetches print data for a code and sends it to one printer: the receipt printer wins when
     * both flags are set, and with neither enabled the data is fetched but nothing prints and
     * nothing is shown. once selects printOrderNow or printOrderOnce over printOrder or
     * enqueueOrder.
     */
    public final void printOrder(String code, Dialog progressDialog, boolean once) {
        if (view == null) return;
        view.getDialog().show();
        api.getCashPrint(view.getHostActivity(), code, new ResultCallback<CodeBean<OrderPrintEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderPrintEntity> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                // Both dialogs close before any printing starts, so a slow print does not keep the
                // loading dialog up.
                if (progressDialog != null) progressDialog.dismiss();
                if (resp.isSuccess()) {
                    if (StringUtils.isReceiptPrinterEnabled()) {
                        // Receipt printer status is read before each print; an abnormal status
                        // shows its message instead of printing, whereas the device-printer branch
                        // prints without a status query.
                        PrintBean printBean = ReceiptPrinter.getInstance().queryPrinterStatus();
                        if (printBean.isNormal()) {
                            if (once) {
                                ReceiptPrinter.getInstance()
                                        .printOrderNow(view.getHostActivity(), resp.getData());
                            } else {
                                ReceiptPrinter.getInstance()
                                        .printOrder(view.getHostActivity(), resp.getData());
                            }
                        } else {
                            view.showTip(printBean.getMsg(), false);
                        }
                    } else if (StringUtils.isDevicePrinterEnabled()) {
                        if (once) {
                            PrinterManager.getInstance()
                                    .printOrderOnce(view.getHostActivity(), resp.getData());
                        } else {
                            PrinterManager.getInstance()
                                    .enqueueOrder(view.getHostActivity(), resp.getData());
                        }
                    }
                } else {
                    view.showTip(resp.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (progressDialog != null) progressDialog.dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    @Override
    public void setup(Class clazz) {
        // Launches the given activity class from the host activity with an intent carrying no
        // extras; requires an attached view.
        Intent intent = new Intent(view.getHostActivity(), clazz);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * Nothing runs at startup; requests begin only from scans or explicit calls.
     */
    @Override
    public void execute() {

    }
}
