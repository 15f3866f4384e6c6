/*
 * Turns order screen actions into OrderApi calls and sends the replies back to the
 * OrderListCallback view. Each request method builds or receives a parameter map and usually shows
 * the view's shared dialog. It then calls one orderModel method, and the callback dismisses the
 * dialog, shows a tip or toast, and passes data to the view. Every callback first returns if view
 * is null, because replies arrive asynchronously. Paging state lives in page, startDate and
 * endDate, which loadOrderPage reads and advances between calls.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.bean.params.RevokeCodeParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrderApi;
import app.api.ResultCallback;
import app.device.PrinterManager;
import app.mvp.BasePresenter;
import app.printer.ReceiptPrinter;
import app.remote.OrderRemoteSource;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.OrderListCallback;

public class OrderPresenter extends BasePresenter<OrderListCallback> {
    /**
     * Set to an OrderRemoteSource in the constructor. It is public, so it can be reassigned before
     * any request is made.
     */
    public OrderApi orderModel;
    /**
     * startDate and endDate are sent unchanged in every loadOrderPage request. When nothing has
     * set them, empty strings are sent.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Next page number to request. It starts at 1, is reset to 1 when loadOrderPage gets isInit
     * true, and is incremented only after a successful, non-empty page.
     */
    public int page = 1;

    public OrderPresenter() {
        this.orderModel = new OrderRemoteSource();
    }

    /**
     * Requests the order summary with the single parameter type=all. Successful data goes to
     * showOrderDetail, and an unsuccessful reply shows its message as a failed tip. No view-null
     * check or dialog show happens before the call, so view must be attached when this is called.
     */
    public void loadAllOrders() {
        Map<String, Object> values = new HashMap<>(1);
        values.put("type", "all");

        orderModel.loadOrderSummary(view.getHostActivity(), values, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                // The reply can arrive after the view has been cleared, and returning early avoids
                // calling into a null view.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (body.isSuccess()) {
                    view.showOrderDetail(body.getData());
                } else {
                    view.showTip(body.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Loads the map list and appends one extra entry with an empty name and value OTHERS, so the
     * shown list always ends with it. For example, a server list of two entries is shown as three.
     * Null data becomes an empty list first, so the view then gets just that one entry. An
     * unsuccessful reply shows nothing.
     */
    public void loadMapList() {
        orderModel.loadMaps(view.getHostActivity(), new ResultCallback<CodeBean<List<MapEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MapEntity>> body) {
                if (view == null) {
                    return;
                }
                if (body.isSuccess()) {
                    if (body.getData() == null) {
                        body.setData(new ArrayList<>());
                    }
                    MapEntity other = new MapEntity();
                    other.setName("");
                    other.setValue("OTHERS");
                    body.getData().add(other);
                    view.showMapList(body.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends the map through orderModel.getOrder while the shared dialog is shown. The reply's
     * message is always shown as a tip flagged with its success state. Only a successful reply's
     * data is passed to showOrderList.
     */
    public void settleOrder(Map<String, Object> value, Dialog dialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.getOrder(view.getHostActivity(), value, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(body.getmsg(), body.isSuccess());
                if (body.isSuccess()) {
                    view.showOrderList(body.getData());
                }
            }

            // On a transport failure the dialog is dismissed and the message is toasted. No tip is
            // shown and the list is left unchanged.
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
     * Same flow as settleOrder, but through orderModel.updateOrder.
     */
    public void refundOrder(Map<String, Object> value, Dialog dialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.updateOrder(view.getHostActivity(), value, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(body.getmsg(), body.isSuccess());
                if (body.isSuccess()) {
                    view.showOrderList(body.getData());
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
     * Same flow as settleOrder, but it takes a RevokeCodeParam object instead of a map and goes
     * through orderModel.revokeCode.
     */
    public void revokeCode(RevokeCodeParam value, Dialog dialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.revokeCode(view.getHostActivity(), value, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(body.getmsg(), body.isSuccess());
                if (body.isSuccess()) {
                    view.showOrderList(body.getData());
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
     * Same flow as settleOrder, but through orderModel.checkOrder.
     */
    public void updateOrderStatus(Map<String, Object> value, Dialog dialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.checkOrder(view.getHostActivity(), value, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(body.getmsg(), body.isSuccess());
                if (body.isSuccess()) {
                    view.showOrderList(body.getData());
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
     * Same flow as settleOrder, but through orderModel.confirmOrder. The reply data goes to
     * showOrderList like the others.
     */
    public void loadOrderDetail(Map<String, Object> values, Dialog dialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.confirmOrder(view.getHostActivity(), values, new ResultCallback<CodeBean<OrderListEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderListEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(body.getmsg(), body.isSuccess());
                if (body.isSuccess()) {
                    view.showOrderList(body.getData());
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
     * Requests one page of 10 orders of the given type between startDate and endDate. Example:
     * isInit true resets page to 1 and requests page 1. A successful reply with 10 entries
     * advances page to 2, so the next call with isInit false requests page 2. If that reply is
     * empty, page stays at 2 and repeated calls re-request the same page instead of moving past
     * the end.
     */
    public void loadOrderPage(String type, boolean isInit) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        if (isInit) {
            page = 1;
        }
        // The capacity of 5 matches the five keys put below.
        Map<String, Object> map = new HashMap<>(5);
        map.put("type", type);
        map.put("page", page);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("pageSize", 10);

        orderModel.listOrders(view.getHostActivity(), map, new ResultCallback<CodeBean<List<OrderListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<OrderListEntity>> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (body.isSuccess()) {
                    // isInit is passed through so the view can replace its list on a first load
                    // and append on later loads; a null data list is treated as empty.
                    if (body.getData() == null) {
                        body.setData(new ArrayList<>());
                    }
                    view.appendOrderList(body.getData(), isInit);
                    // Advancing only on a non-empty page keeps page pointing at the first page not
                    // yet received.
                    if (!body.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(body.getmsg(), false);
                }
                // setLoading(true) is reached on every path once the view is present: a successful
                // reply, an unsuccessful reply and a transport failure.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.setLoading(true);
            }
        });
    }

    /**
     * Fetches print data for the given order and prints it. If StringUtils.isPrintEnabled is false
     * it returns before the view check, so no dialog appears. On success the receipt printer is
     * used when enabled, otherwise the device printer when enabled. If neither is enabled, the
     * data is fetched but nothing is printed.
     */
    public void printCoupon(String order) {
        if (!StringUtils.isPrintEnabled()) {
            return;
        }
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderModel.printCoupon(view.getHostActivity(), order, new ResultCallback<CodeBean<CouponPrintEntity>>() {
            @Override
            public void onSuccess(CodeBean<CouponPrintEntity> body) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (body.isSuccess()) {
                    if (StringUtils.isReceiptPrinterEnabled()) {
                        ReceiptPrinter.getInstance().printCouponAsync(view.getHostActivity(), body.getData());
                    } else if (StringUtils.isDevicePrinterEnabled()) {
                        PrinterManager.getInstance().printCoupon(view.getHostActivity(), body.getData(), 1);
                    }
                } else {
                    view.showTip(body.getmsg(), false);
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
     * Empty, because this presenter needs no setup from a class argument.
     */
    @Override
    public void setup(Class cls) {}

    /**
     * Empty, so execute triggers no request. Loading starts only when the request methods are
     * called directly.
     */
    @Override
    public void execute() {}
}
