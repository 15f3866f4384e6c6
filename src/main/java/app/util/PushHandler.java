/*
 * Dispatches server push messages by type. For each message it posts an EventBus event to the UI
 * and plays notification sounds when sound is enabled. For new orders and refunds it also fetches
 * print details from the shop API and sends them to the receipt printer or to the device printer.
 * handlePushMessage is the entry point, and order pushes pass through fetchOrder to
 * fetchOrderPrint, which skips an order equal to the last one fetched and retries failed requests.
 * lastOrderId and retryCount are static and shared by all orders, and network results arrive on
 * the main thread.
 */
package app.util;

import android.content.Context;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.PrintRefundBean;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.request.OkHttpUtils;

import org.json.JSONObject;

import app.device.PrinterManager;
import com.dalmezo.business.event.BusEvent;
import app.net.ApiObserver;
import app.net.ShopApi;
import app.printer.ReceiptPrinter;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PushHandler {

    /**
     * 处理推送时置为 true
     */
    public static boolean pushInProgress = false;
    /**
     * Counts retries of failed order fetches across all orders, not per order.
     */
    public static int retryCount = 0;

    /**
     * Id of the most recently requested order; only an immediate repeat of it is skipped, so the
     * sequence A, B, A fetches A twice.
     */
    public static String lastOrderId = "";

    /**
     * 推送订单
     */
    public static void fetchOrder(Context context, String orderId, String time) {
        fetchOrderPrint(context, orderId, time);
    }


    /**
     * Synchronized so that the duplicate check and the update of lastOrderId cannot interleave
     * between callers; nothing happens when printing is disabled.
     */
    public synchronized static void fetchOrderPrint(Context context, String orderId, String time) {
        if (!StringUtils.isPrintEnabled()) {
            return;
        }

        if (lastOrderId.equals(orderId)) {
            return;  // 同一订单不重复获取
        }
        // Recorded before the request is made, so a second push for this order that arrives while
        // the first is in flight is also skipped.
        lastOrderId = orderId;

        ApiObserver<CodeBean<OrderPrintEntity>> observer = new ApiObserver<CodeBean<OrderPrintEntity>>() {
            @Override
            public void onResult(CodeBean<OrderPrintEntity> res) {
                try {
                    if (res.isSuccess()) {
                        // Stamps the order with the push time before printing; the receipt printer
                        // takes precedence, and the device printer is used only when the receipt
                        // printer is off.
                        res.getData().setPushTime(time);
                        if (StringUtils.isReceiptPrinterEnabled()) {
                            ReceiptPrinter.getInstance().printOrder(context, res.getData());
                        } else if (StringUtils.isDevicePrinterEnabled()) {
                            PrinterManager.getInstance().enqueueOrder(context, res.getData());
                        }
                    }
                } catch (Exception e) {
                    StringUtils.saveLog("res:" + System.currentTimeMillis() + e.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Counts 0, 1 and 2 each trigger a new fetch, and at 3 the count resets and the
                // order is dropped, so starting from zero an order gets at most four attempts;
                // lastOrderId is cleared so the retry passes the duplicate check.
                if (retryCount < 3) {
                    ++retryCount;
                    lastOrderId = "";
                    fetchOrder(context, orderId, time); }
                else
                    retryCount = 0;
                StringUtils.saveLog("ord:" + System.currentTimeMillis() + e.getMessage());
            }
        };

        ShopApi apiService = OkHttpUtils.getRetrofit(context).create(ShopApi.class);
        // Requests run on the IO scheduler and results are delivered on the main thread, so
        // printing starts on the UI thread.
        apiService.getOrderPrintInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 退单推送
     */
    public static void fetchRefund(Context context, String backId) {
        // Fetches refund details and prints them with the same printer precedence as orders;
        // unlike orders, refunds have no duplicate check, and errors are ignored without any
        // retry.
        if (!StringUtils.isPrintEnabled()) {
            return;
        }
        ApiObserver<CodeBean<PrintRefundBean>> observer = new ApiObserver<CodeBean<PrintRefundBean>>() {
            @Override
            public void onResult(CodeBean<PrintRefundBean> res) {
                try {
                    if (res.isSuccess()) {
                        if (StringUtils.isReceiptPrinterEnabled()) {
                            ReceiptPrinter.getInstance().printRefundReceipt(context, res.getData());
                        } else if (StringUtils.isDevicePrinterEnabled()) {
                            PrinterManager.getInstance().printRefund(context, res.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ShopApi apiService = OkHttpUtils.getRetrofit(context).create(ShopApi.class);
        apiService.getBackInfo(backId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 处理推送信息
     */
    public synchronized static void handlePushMessage(Context context, String jsonString) {

        // Reads msgType, params and pushTime, where params is itself a JSON string parsed again in
        // each case; a missing msgType reads as 0 and matches no case, and any parse failure or
        // other throwable is swallowed by the outer catch.
        try {
            int msgType;
            // Set on every message; nothing in this class resets it.
            pushInProgress = true;

            msgType = new JSONObject(jsonString).optInt("msgType");
            String params = new JSONObject(jsonString).optString("params");
            String time = new JSONObject(jsonString).optString("pushTime");

            switch (msgType) {
                case 11:
                    // Parsed before the inner try, so invalid params abandon the case before any
                    // event, sound or fetch happens.
                    String orderId = new JSONObject(params).optString("orderId");
                    try {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.PUSH);
                        busEvent.setMessage("Order");
                        busEvent.setData(orderId);
                        EventBus.getDefault().post(busEvent);
                        if (StringUtils.isSoundEnabled(context)) {
                            // The new-order sound repeats as many times as getOrderSoundTimes
                            // returns.
                            for (int i = 0; i < StringUtils.getOrderSoundTimes(context); i++) {
                                SoundPlayer.getInstance().play(context, R.raw.store_order);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // Sits outside the inner try, so the order is still fetched for printing even
                    // if posting the event or playing the sound failed.
                    fetchOrder(context, orderId, time);
                    break;
                case 12:
                    String backId = new JSONObject(params).optString("backId");
                    try {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.PUSH);
                        busEvent.setMessage("Refund");
                        busEvent.setData(backId);
                        EventBus.getDefault().post(busEvent);
                    } catch (Throwable ignored) {
                    }
                    // The refund sound always plays twice and sits outside any try, so a failure
                    // here ends handling before fetchRefund runs.
                    if (StringUtils.isSoundEnabled(context)) {
                        for (int i = 0; i < 2; i++) {
                            SoundPlayer.getInstance().play(context, R.raw.store_refund);
                        }
                    }
                    fetchRefund(context, backId);
                    break;
                // Cancellations only notify listeners and play a sound; nothing is fetched or
                // printed.
                case 13:
                    try {
                        String orderID = new JSONObject(params).optString("orderId");
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.PUSH);
                        busEvent.setMessage("Cancel");
                        busEvent.setData(orderID);
                        EventBus.getDefault().post(busEvent);
                    } catch (Throwable ignored) {
                    }
                    if (StringUtils.isSoundEnabled(context)) {
                        for (int i = 0; i < 2; i++) {
                            SoundPlayer.getInstance().play(context, R.raw.order_cancel);
                        }
                    }
                    break;
                // Types 14 and 15 only play their sound.
                case 14:
                    if (StringUtils.isSoundEnabled(context)) {
                        SoundPlayer.getInstance().play(context, R.raw.store_reminder);
                    }
                    break;
                case 15:
                    if (StringUtils.isSoundEnabled(context)) {
                        SoundPlayer.getInstance().play(context, R.raw.store_overtime);
                    }
                    break;
                case 16:
                    String orderManual = new JSONObject(params).optString("orderId");
                    try {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.PUSH);
                        busEvent.setMessage("Manual");
                        busEvent.setData(orderManual);
                        EventBus.getDefault().post(busEvent);
                    } catch (Throwable ignored) {
                    }

                    if (StringUtils.isSoundEnabled(context)) {
                        SoundPlayer.getInstance().play(context, R.raw.store_manual);
                    }
                    break;
                // Handled like type 11 but with its own sound, and posted with the same Order
                // message as type 11.
                case 17:
                    String orderWill = new JSONObject(params).optString("orderId");
                    try {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.PUSH);
                        busEvent.setMessage("Order");
                        busEvent.setData(orderWill);
                        EventBus.getDefault().post(busEvent);
                        if (StringUtils.isSoundEnabled(context)) {
                            for (int i = 0; i < StringUtils.getOrderSoundTimes(context); i++) {
                                SoundPlayer.getInstance().play(context, R.raw.pre_order_warn);
                            }
                        }
                    } catch (Throwable ignored) {
                    }

                    fetchOrder(context, orderWill, time);
                    break;
                case 18: //新预定单

                    if (StringUtils.isSoundEnabled(context)) {
                        SoundPlayer.getInstance().play(context, R.raw.pre_order);
                    }
                    break;
                // Group-meal messages carry title and subtitle at the top level rather than in
                // params, and the two are joined with a comma as the event message.
                case 51: //新退团餐单
                    try {
                        String title = new JSONObject(jsonString).optString("title");
                        String subtitle = new JSONObject(jsonString).optString("subtitle");
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.TUAN_REFUND);
                        busEvent.setMessage(title + "," + subtitle);

                        EventBus.getDefault().post(busEvent);
                        if (StringUtils.isSoundEnabled(context)) {
                            for (int i = 0; i < 2; i++) {
                                SoundPlayer.getInstance().play(context, R.raw.store_group_refund);
                            }
                        }

                        TimerHelper.start(context, 500);
                    } catch (Exception ignored) {
                    }

                    break;
                case 52: //新团餐单
                    try {
                        String title = new JSONObject(jsonString).optString("title");
                        String subtitle = new JSONObject(jsonString).optString("subtitle");
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.TUAN_ORDER);
                        busEvent.setMessage(title + "," + subtitle);
                        EventBus.getDefault().post(busEvent);
                        if (StringUtils.isSoundEnabled(context)) {
                            for (int i = 0; i < 2; i++) {
                                SoundPlayer.getInstance().play(context, R.raw.store_group_book);
                            }
                        }

                        TimerHelper.start(context, 500);

                    } catch (Exception ignored) {
                    }
                    break;
                case 19:
                    if (StringUtils.isSoundEnabled(context)) {
                        SoundPlayer.getInstance().play(context, R.raw.order_catering);
                    }
                    break;
                case 101:
                    try {
                        String title = new JSONObject(jsonString).optString("title");
                        String subtitle = new JSONObject(jsonString).optString("subtitle");
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.REFRESH_SPECIAL);
                        busEvent.setMessage(title + "," + subtitle);
                        EventBus.getDefault().post(busEvent);
                    } catch (Exception e) {
                    }
                    break;
                // When alerts are suppressed, this alert is skipped and the flag is cleared, so
                // each suppression swallows only one alert.
                case 401:
                    if (!StringUtils.isAlertSuppressed()) {
                        String content = new JSONObject(jsonString).optString("content");
                        BusEvent busEvent = new BusEvent();
                        busEvent.setType(BusEnum.ALERT);
                        busEvent.setData(content);
                        EventBus.getDefault().post(busEvent);
                    } else {
                        StringUtils.setAlertSuppressed(false);
                    }

                    break;
            }

        } catch (Throwable t) {
            // avoid ill-formated data
        }
    }

}
