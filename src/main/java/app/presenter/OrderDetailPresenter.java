/*
 * Drives an order screen: it builds paging parameters from the view's tab and type, sends list,
 * detail and state-change requests through orderApi, and hands each result back to the attached
 * view. Most actions follow the same shape: show the view's progress dialog, call one orderApi
 * method with an anonymous ResultCallback, then in the callback return early if the view is gone,
 * dismiss the dialog, and on success dismiss the optional countDialog and pass the order to
 * showOrderResult before showing a tip. mPage is the shared state, so execute must run first for
 * loadOrderList and refreshOrderCount to work, and loadOrderList moves its page forward after each
 * non-empty result. Printing and photo upload branch off this flow: a detail load can trigger
 * printOrderData, and uploadPhoto fetches an OSS token, builds an uploader and adds the uploaded
 * URL to the photo dialog.
 */
package app.presenter;

import android.app.Dialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OSSBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.PrintBean;
import com.dalmezo.business.bean.params.CancelParam;
import com.dalmezo.business.bean.params.PageParam;
import com.dalmezo.business.dialog.TakePhotoDialog;
import com.dalmezo.business.event.BusEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrderActionApi;
import app.api.ResultCallback;
import app.device.PrinterManager;
import com.dalmezo.business.event.BusEvent;
import org.greenrobot.eventbus.EventBus;
import app.mvp.BasePresenter;
import app.oss.OssClientHolder;
import app.oss.OssUploader;
import app.printer.ReceiptPrinter;
import app.remote.OrderRemoteImpl;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.OrderDetailView;

/**
 * Presenter for the order list and order actions
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Every server call in this class goes through this field; being public and non-final, it can
     * be replaced with another OrderActionApi implementation before any request is made.
     */
    public OrderActionApi orderApi = new OrderRemoteImpl();
    /**
     * Paging and filter state shared by loadOrderList and refreshOrderCount; it is null until
     * initPageParam runs, and loadOrderList advances its page number, so both requests send
     * whatever page it currently holds.
     */
    public PageParam mPage;

    @Override
    public void execute() {
        // Must run before loadOrderList or refreshOrderCount, since both read mPage without a null
        // check.
        initPageParam();
    }

    /**
     * The body is empty, so the event class passed in is ignored.
     */
    @Override
    public void setup(Class event) {
    }

    /**
     * Start and end dates of the month range, set only when the tab is History; for other tabs it
     * stays null, so any reader must check before indexing it.
     */
    public String[] dateRange = null;

    /**
     * Initialize paging parameters
     */
    public final void initPageParam() {
        // A new PageParam replaces the previous one, so page numbers and dates set earlier are not
        // carried over when this runs again.
        mPage = new PageParam();
        mPage.setTab(view.getTabValue());
        mPage.setType(view.getType());
        // Only the History tab is date-filtered: the first entry of the range from
        // DateUtils.getMonthRange(null) becomes the start date and the second the end date.
        if (view.getTabValue().equals("History")) {
            dateRange = DateUtils.getMonthRange(null);
            mPage.setStartDate(dateRange[0]);
            mPage.setEndDate(dateRange[1]);
        }
    }

    /**
     * Load order list data
     *
     * @param reload start again from the first page
     */
    public void loadOrderList(boolean reload) {
        // Returns without a request when the view is detached, since every later step reads from
        // it.
        if (view == null) {
            return;
        }
        view.getDialog().show();
        // setLoading(false) here and setLoading(true) in both callbacks bracket the request, so
        // the flag is restored on error paths as well as success.
        view.setLoading(false);
        // A reload rewinds to page 1; without it the request uses the page left by the last
        // non-empty result.
        if (reload) {
            mPage.setPage(1);
        }
        if (view.getTabValue().equals("Todo")) {
            mPage.setPageSize(0);
        } else {
            mPage.setPageSize(10);
        }
        // mPage is turned into the request map by StringUtils.toMap, so the tab, type, page, size
        // and any History dates set above travel with it.
        orderApi.listOrderEntities(view.getHostActivity(), StringUtils.toMap(mPage), new ResultCallback<CodeBean<OrderEntity>>() {
            @Override
            public void onSuccess(final CodeBean<OrderEntity> model) {
                if (view == null) {
                    return;
                }
                if (view.getDialog().isShowing()) {
                    view.getDialog().dismiss();
                }
                if (model.isSuccess()) {
                    // The flag is true when the page just loaded is page 1 or lower, marking a
                    // fresh list; the counter moves only afterwards. Example: reload sets page 1,
                    // ten items return, showOrderInfo gets true and page becomes 2; the next call
                    // without reload sends page 2 and passes false.
                    view.showOrderInfo(mPage.getPage() <= 1, model.getData());
                    // An empty page leaves the counter unchanged, so the next call asks for the
                    // same page again instead of moving past the end.
                    if (!model.getData().getList().isEmpty()) {
                        mPage.setPage(mPage.getPage() + 1);
                    }
                } else {
                    view.showTip(model.getmsg(), false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                if (view.getDialog().isShowing()) {
                    view.getDialog().dismiss();
                }
                // Failure messages containing "interceptor" are not shown; any other message
                // becomes an error tip.
                if (!msg.contains("interceptor")) {
                    view.showTip(msg, false);
                }
                view.setLoading(true);
            }
        });
    }

    /**
     * Confirm order
     *
     * @param id          orderNo param
     * @param no          orderNo param
     * @param countDialog dialog dismissed on success
     */
    public void confirmOrder(final String id, final String no, final Dialog countDialog) {
        // Assumes an attached view, because view is dereferenced here before any null check.
        view.getDialog().show();
        // On success the view gets the returned order keyed by no, and in both outcomes a tip
        // carries the response message and its success flag.
        orderApi.refreshOrder(view.getHostActivity(), id, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(final CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    view.showOrderResult(no, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * Submission of order status and the image data
     *
     * @param id          orderNo param
     * @param status      order status param
     * @param images      photo url
     * @param countDialog dialog dismissed on success
     */
    public void updateOrderStatus(final String id, String status, String images, final Dialog countDialog) {
        view.getDialog().show();
        // The capacity is only a sizing hint; the map grows when the third key is added.
        Map<String, Object> map = new HashMap<>(2);
        map.put("orderId", id);
        map.put("status", status);
        // Images are attached only when status is exactly "2"; for any other status the images
        // argument is ignored and only orderId and status are sent.
        if (status.equals("2")) {
            map.put("images", images);
        }
        orderApi.closeOrder(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(final CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    // The result is keyed by id, since this method receives no separate order
                    // number.
                    view.showOrderResult(id, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * Remove order
     *
     * @param id          orderNo param
     * @param countDialog dialog dismissed when the request ends
     */
    public final void removeOrder(String id, final Dialog countDialog) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderApi.deleteOrder(view.getHostActivity(), id, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // countDialog is closed here and again on failure, unlike most actions in this
                // class, which close it only on success.
                if (countDialog != null) {
                    countDialog.dismiss();
                }
                // The tip is shown whatever the response reports; no order data is refreshed in
                // the view on removal.
                view.showTip(model.getmsg(), model.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (countDialog != null) {
                    countDialog.dismiss();
                }
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Load order detail data
     *
     * @param id          orderNo param
     * @param no          orderNo param
     * @param countDialog dialog dismissed on success
     */
    public void loadOrderDetail(final String id, final String no, final Dialog countDialog) {
        // An empty id returns before the dialog is shown, so neither a request nor any visible
        // change happens.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("orderId", id);
        orderApi.searchOrder(view.getHostActivity(), map,
                new ResultCallback<CodeBean<OrderEntity.Order>>() {
                    @Override
                    public void onSuccess(final CodeBean<OrderEntity.Order> model) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        if (model.isSuccess()) {
                            if (countDialog != null) {
                                countDialog.dismiss();
                            }
                            view.showOrderResult(no, model.getData(), false);
                            // With printing enabled, an order whose getTimeType() equals "1" is
                            // printed right after its detail appears; printOrderData gets a null
                            // countDialog, since it was dismissed above, and isOnce false, so
                            // printOrder or enqueueOrder runs rather than printOrderNow or
                            // printOrderOnce.
                            if (StringUtils.isPrintEnabled()) {
                                if (model.getData().getTimeType().equals("1")) {
                                    printOrderData(id, null, false);
                                }
                            }
                        } else {
                            view.showTip(model.getmsg(), false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        view.showTip(msg, false);
                    }
                });
    }

    /**
     * Submission of return order status
     *
     * @param id          orderNo param
     * @param status      order return status param
     * @param reason      reason for rejection
     * @param recStatus   receive refund status
     * @param no          orderNo param
     * @param countDialog dialog dismissed on success
     */
    public void submitReturn(String id, String status, String reason, String recStatus, final String no, final Dialog countDialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        // Return actions are keyed by backId, not orderId.
        map.put("backId", id);
        map.put("status", status);
        // recStatus and reason are added only when non-empty, so a blank reason is left out of the
        // request instead of being sent empty.
        if (!StringUtils.isEmpty(recStatus)) {
            map.put("recStatus", recStatus);
        }
        if (!StringUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        orderApi.findOrder(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    // This is the only showOrderResult call in this class that passes true as the
                    // third argument.
                    view.showOrderResult(no, model.getData(), true);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * Submission of audit refund status
     */
    public void auditReturn(String id, String status, final String no, final Dialog countDialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("backId", id);
        // The status argument travels as recStatus under backId; no status key is sent.
        map.put("recStatus", status);
        orderApi.payOrder(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    // countDialog is dismissed only if it is still showing, and the failure path
                    // below does the same, so it closes on both outcomes.
                    if (countDialog != null && countDialog.isShowing()) {
                        countDialog.dismiss();
                    }
                    view.showOrderResult(no, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                if (countDialog != null && countDialog.isShowing()) {
                    countDialog.dismiss();
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }


    /**
     * Load system config data
     */
    public void loadConfig() {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderApi.getConfig(view.getHostActivity(), new ResultCallback<CodeBean<ConfigEntity>>() {
            @Override
            public void onSuccess(CodeBean<ConfigEntity> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // An unsuccessful response still reaches the view as showConfig(null), while a
                // transport failure only closes the progress dialog and calls nothing on the view.
                if (model.isSuccess()) {
                    view.showConfig(model.getData());
                } else {
                    view.showConfig(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }

    /**
     * Finish order
     */
    public void finishOrder(final String id, final Dialog countDialog) {
        view.getDialog().show();
        // Fetches the order by id and reports it keyed by id; checkOrder calls this when its
        // response code is "1117".
        orderApi.getOrderById(view.getHostActivity(), id, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(final CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    view.showOrderResult(id, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * Print the order when auto print is on, otherwise remove it
     */
    public void printOrder(String id, Dialog countDialog) {
        // With printing enabled the order goes to printOrderData with isOnce true; otherwise
        // removeOrder runs instead, so the same call either prints or deletes depending on the
        // setting.
        if (StringUtils.isPrintEnabled()) {
            printOrderData(id, countDialog, true);
        } else {
            removeOrder(id, countDialog);
        }
    }

    /**
     * Print order detail data
     */
    public final void printOrderData(final String id, final Dialog countDialog, final boolean isOnce) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        orderApi.getPrintData(view.getHostActivity(), id, new ResultCallback<CodeBean<OrderPrintEntity>>() {
            @Override
            public void onSuccess(final CodeBean<OrderPrintEntity> model) {
                // Any exception thrown in this callback, including from the printer calls, is
                // caught and ends the callback with no tip.
                try {
                    if (view == null) {
                        return;
                    }
                    // Both dialogs close before the print outcome is known, so a printer problem
                    // reaches the user only as a tip.
                    view.getDialog().dismiss();
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    if (model.isSuccess()) {
                        // The receipt printer takes precedence when both kinds are enabled: its
                        // status is queried first and a non-normal status shows its message
                        // instead of printing. With neither enabled, nothing is printed and no tip
                        // appears.
                        if (StringUtils.isReceiptPrinterEnabled()) {
                            PrintBean printBean = ReceiptPrinter.getInstance().queryPrinterStatus();
                            if (printBean.isNormal()) {
                                // isOnce selects printOrderNow over printOrder; printOrder in this
                                // class passes true and loadOrderDetail passes false.
                                if (isOnce) {
                                    ReceiptPrinter.getInstance().printOrderNow(view.getHostActivity(), model.getData());
                                } else {
                                    ReceiptPrinter.getInstance().printOrder(view.getHostActivity(), model.getData());
                                }
                            } else {
                                view.showTip(printBean.getMsg(), false);
                            }
                        } else if (StringUtils.isDevicePrinterEnabled()) {
                            // The same isOnce choice for the device printer: printOrderOnce versus
                            // enqueueOrder.
                            if (isOnce) {
                                PrinterManager.getInstance().printOrderOnce(view.getHostActivity(), model.getData());
                            } else {
                                PrinterManager.getInstance().enqueueOrder(view.getHostActivity(), model.getData());
                            }
                        }
                    } else {
                        view.showTip(model.getmsg(), false);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (countDialog != null) {
                    countDialog.dismiss();
                }
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Load order map list
     */
    public void loadMapList(final String id, final String status) {
        view.getDialog().show();
        orderApi.listOrderMaps(view.getHostActivity(), id, new ResultCallback<CodeBean<List<MapEntity>>>() {
            @Override
            public void onSuccess(final CodeBean<List<MapEntity>> model) {
                // Like the others, these callbacks check that the view is still attached.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    // A null list is replaced by an empty one so the extra entry can always be
                    // appended.
                    if (model.getData() == null) {
                        model.setData(new ArrayList<MapEntity>());
                    }
                    // Every outcome ends with an entry named "" and valued "OTHERS" as the last
                    // item: a server list of 3 entries reaches the view as 4, and an unsuccessful
                    // response or failure yields a list holding only that entry.
                    MapEntity mapEntity = new MapEntity();
                    mapEntity.setName("");
                    mapEntity.setValue("OTHERS");
                    model.getData().add(mapEntity);
                    view.showOrderMap(id, status, model.getData());
                } else {
                    List<MapEntity> mapEntityList = new ArrayList<>();
                    MapEntity mapEntity = new MapEntity();
                    mapEntity.setName("");
                    mapEntity.setValue("OTHERS");
                    mapEntityList.add(mapEntity);
                    view.showOrderMap(id, status, mapEntityList);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                List<MapEntity> mapEntityList = new ArrayList<>();
                MapEntity mapEntity = new MapEntity();
                mapEntity.setName("");
                mapEntity.setValue("OTHERS");
                mapEntityList.add(mapEntity);
                view.showOrderMap(id, status, mapEntityList);
            }
        });
    }

    /**
     * check order with MapStatus
     */
    public void checkOrder(final String id, final String mapStatus, final String status, final Dialog countDialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("orderId", id);
        // mapStatus is sent as checkStatus; the status argument is not sent and only travels back
        // to showOrderStatus.
        map.put("checkStatus", mapStatus);
        orderApi.shipOrder(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(final CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    // The flag is true only when mapStatus equals "2".
                    view.showOrderStatus(status, model.getData(), mapStatus.equals("2") ? true : false);
                    view.showTip(model.getmsg(), model.isSuccess());
                } else {
                    // Response code "1117" is not shown as a tip; it chains into finishOrder,
                    // which shows the progress dialog again and reports the order through
                    // showOrderResult.
                    if (model.getCode().equals("1117")) {
                        finishOrder(id, countDialog);
                    } else {
                        view.showTip(model.getmsg(), model.isSuccess());
                    }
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
     * Sign order
     *
     * @param id orderNo param
     * @param no orderNo param
     */
    public void signOrder(String id, final String no, final Dialog countDialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("orderId", id);
        // Same flow as deliverOrder but through getOrderByParams; only orderId is sent.
        orderApi.getOrderByParams(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    view.showOrderResult(no, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * refresh order counts data
     */
    public void refreshOrderCount() {
        if (view == null) {
            return;
        }
        // Reuses mPage as it stands, without rewinding the page or setting the page size, and
        // shows no progress dialog; only the header counts of the response are used.
        orderApi.listOrderEntities(view.getHostActivity(), StringUtils.toMap(mPage), new ResultCallback<CodeBean<OrderEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity> model) {
                if (view == null) {
                    return;
                }
                if (model.isSuccess()) {
                    // The headers are posted on the default EventBus as a REFRESH_COUNT event for
                    // any subscriber; failures are ignored without a message.
                    BusEvent busEvent = new BusEvent<>();
                    busEvent.setType(BusEnum.REFRESH_COUNT);
                    busEvent.setData(model.getData().getHeaders());
                    EventBus.getDefault().post(busEvent);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Deliver order
     */
    public void deliverOrder(String id, final String no, final Dialog countDialog) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("orderId", id);
        orderApi.createOrder(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    view.showOrderResult(no, model.getData(), false);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * cancel order with reason
     */
    public void cancelOrder(CancelParam param, final String no, final Dialog countDialog) {
        view.getDialog().show();
        orderApi.cancelOrder(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean model) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (model.isSuccess()) {
                    if (countDialog != null) {
                        countDialog.dismiss();
                    }
                    // The response carries no order, so success reports only the order number
                    // through showOrderMessage instead of showOrderResult.
                    view.showOrderMessage(no);
                }
                view.showTip(model.getmsg(), model.isSuccess());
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
     * Create OSS uploader
     */
    public OssUploader createOssUploader(String endpoint, String bucketName, String accessKeyId, String accessKeySecret,
                                         String securityToken, String prefixUrl, OssClientHolder holder) {
        // Temporary STS credentials (key id, secret and security token) back the client; the view
        // must be attached, because the client is built with the host activity.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient client = new OSSClient(view.getHostActivity(), endpoint, credentialProvider, conf);
        // Switches on the OSS SDK's logging each time an uploader is created.
        OSSLog.enableLog();
        // The uploader wraps the client with the bucket, key pair, URL prefix and the holder
        // passed in by uploadPhoto.
        OssUploader uploader = new OssUploader(client, bucketName, accessKeyId,
                accessKeySecret, prefixUrl, holder);
        return uploader;
    }

    /**
     * Upload photo to OSS
     */
    public void uploadPhoto(final File file, final String type, final TakePhotoDialog photoDialog) {
        // This method never shows the progress dialog itself; each outcome below only dismisses
        // view.getDialog().
        if (view == null) {
            return;
        }
        // The holder is created before the token request and shared with the uploader; it is also
        // where the upload result callback is attached.
        final OssClientHolder holder = new OssClientHolder(null, null, null, view.getHostActivity());
        // Every upload fetches fresh OSS credentials with the client type "android"; no uploader
        // is kept between calls.
        orderApi.getOssToken(view.getHostActivity(), "android", new ResultCallback<CodeBean<OSSBean>>() {
            @Override
            public void onSuccess(CodeBean<OSSBean> model) {
                if (view == null) {
                    return;
                }
                if (model.isSuccess()) {
                    try {
                        OssUploader uploader = createOssUploader(model.getData().getEndpoint(), model.getData().getBucketName(), model.getData().getAccessKeyId(),
                                model.getData().getAccessKeySecret(), model.getData().getSecurityToken(), model.getData().getUrlPrefix(), holder);
                        // The object key is type, the year, the month padded to two digits and the
                        // current millis plus ".png". Calendar months start at 0, so 1 is added:
                        // index 2 gives 3, under 10, so "/0" is used and the key holds "/03/";
                        // index 10 gives 11 and "/11/".
                        uploader.upload(type + Calendar.getInstance().get(Calendar.YEAR) +
                                (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10 ? "/0" : "/") +
                                (Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + System.currentTimeMillis() + ".png", file);
                        // On success the returned string is added to the photo dialog's adapter;
                        // on failure its message is shown as a toast; both close the progress
                        // dialog.
                        holder.setUploadCallback(new OssClientHolder.UploadCallback() {
                            @Override
                            public void onSuccess(String result) {
                                if (view == null) {
                                    return;
                                }
                                view.getDialog().dismiss();
                                photoDialog.getPhotoAdapter().addPhotoUrl(result);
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
                    } catch (Exception ex) {
                        // Errors thrown while building the uploader or starting the upload close
                        // the dialog and show the exception message.
                        view.getDialog().dismiss();
                        ToastUtils.show(view.getHostActivity(), ex.getMessage());
                    }
                } else {
                    // An unsuccessful token response shows its message and starts no upload.
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), model.getmsg());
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
}
