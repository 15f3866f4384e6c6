/*
 * Builds receipts for orders, coupons, refund requests and reconciliation reports and sends them
 * to the device printer. The device service and printer sit in static fields filled by either
 * service connection, and each print method returns early or binds first when the service is null.
 * Each print method fills one Bundle of layout keys, calls addText, addPicture, addBarCode or
 * addQrCode in output order, and finishes with startPrinter and a listener. Queued order printing
 * keeps pendingQueue and the printing flag in step: enqueueOrder starts the first job, and each
 * onFinish polls the next until the queue is empty. Failures appear as toasts posted to the main
 * looper.
 */
package app.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.newland.aidl.deviceService.AidlDeviceService;
import com.newland.aidl.printer.AidlPrinter;
import com.newland.aidl.printer.AidlPrinterListener;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.OrderPrintEntity;
import com.dalmezo.business.bean.PrintRefundBean;
import com.dalmezo.business.bean.ReconiliationBean;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.util.StringUtils;
import app.util.ToastUtils;

public class PrinterManager {
    /**
     * Returns the instance created eagerly in the static field below; that field is public and not
     * final, so callers can also read it directly.
     */
    public static PrinterManager getInstance() {
        return instance;
    }

    public static PrinterManager instance = new PrinterManager();
    /**
     * 設備服務
     */
    public static AidlDeviceService deviceService = null;
    /**
     * 打印服務
     */
    public static AidlPrinter printer = null;
    /**
     * 等待打印的訂單
     */
    public BlockingQueue<OrderPrintEntity> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * 是否有單子正在打印
     */
    public boolean printing;
    /**
     * Created on the main looper the first time an error path needs it, then reused, so each error
     * toast runs on the UI thread whichever thread the error is reported on.
     */
    public Handler handler;
    /**
     * Used only by bindDeviceService. It stores the service and printer and prints nothing, unlike
     * PrintServiceConnection, which also enqueues an order. deviceService is set before
     * fetchPrinter is called because fetchPrinter reads that field.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            deviceService = AidlDeviceService.Stub.asInterface(service);
            printer = fetchPrinter();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            deviceService = null;
            printer = null;
        }
    };

    /**
     * Returns its argument so a caller can assign and use it in one expression;
     * PrintServiceConnection uses this setter and setPrinter to publish and clear the shared
     * state.
     */
    public static AidlDeviceService setDeviceService(AidlDeviceService service) {
        deviceService = service;
        return service;
    }

    /**
     * Same pattern as setDeviceService; passing null is how a disconnect drops the printer.
     */
    public static AidlPrinter setPrinter(AidlPrinter aidlPrinter) {
        printer = aidlPrinter;
        return aidlPrinter;
    }

    /**
     * Maps the printer's numeric status to a constant name. Only 0, 1, 2, 3 and 8 have their own
     * names; any other code gives the generic error string. If printer is null or the remote call
     * throws, the exception's message is returned instead, and that message may itself be null.
     */
    public String getPrinterStatus() {
        try {
            int status = printer.getStatus();
            switch (status) {
                case 0:
                    return "PRINTER_NORMAL";  //正常
                case 1:
                    return "PRINTER_OUTOF_PAPER";  //缺纸
                case 2:
                    return "PRINTER_HEAT_LIMITED";  //过热
                case 3:
                    return "PRINTER_BUSY";  //忙
                case 8:
                    return "PRINTER_BLUETOOTH_NOT_CONNECTED";  //蓝牙打印机未连接
            }
            return "PRINTER_ERROE_OTHER";  //其他错误
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Binds through serviceConnection from a pool thread and does nothing when a service is
     * already stored. The null check runs when the task starts on the pool thread, not at the
     * moment of the call. A failure to submit the task is only logged.
     */
    public void bindDeviceService(Context context) {
        try {
            ThreadPools.getCachedPool().submit(new Runnable() {
                @Override
                public void run() {
                    if (deviceService == null) {
                        Intent intent = new Intent();
                        intent.setPackage("com.newland.mtype.service");
                        intent.setAction("com.newland.DeviceService");
                        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the bound device service for its printer binder and wraps it. Any exception, including
     * the NullPointerException from a null deviceService, is logged and gives null, so callers
     * cannot assume a usable printer after this call.
     */
    public AidlPrinter fetchPrinter() {
        try {
            return AidlPrinter.Stub.asInterface(deviceService.getPrinter());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 打印退款申請單
     */
    public void printRefund(final Context context, PrintRefundBean printRefundBean) {
        // With no service bound this returns silently; unlike order printing it neither binds nor
        // retries, so the refund slip is simply not printed.
        if (deviceService == null) {
            return;
        }
        try {
            //打印配置信息
            Bundle bundle = new Bundle();
            //打印內容
            bundle.putString("font", "normal");
            // One Bundle serves the whole slip, and every key stays in force once put until it is
            // put again. The hzFont 16 set here, for example, still applies many lines later, and
            // the zoom value put further down carries into later sections. Removing or reordering
            // a put changes every addText after it.
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 16);
            printer.addText(bundle, "*****退款申請單*****");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "center");
            bundle.putInt("zmFont", 18);
            bundle.putInt("hzFont", 15);
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getOrderNo()));

            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 16);
            printer.addText(bundle, "單號：" + printRefundBean.getOrderId());
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, "申請時間：" + printRefundBean.getCreateTime());
            printer.addText(bundle, "line");

            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 18);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, "退款原因：" + printRefundBean.getReason());
            // isIsAll picks the layout: a whole refund prints only the refund type, while a
            // partial refund also prints a header row and one row per returned item.
            if (printRefundBean.isIsAll()) {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, "退款类型：" + "整單退款");
            } else {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, "退款类型：" + "部分退款");

                bundle.putInt("zoom", 3);
                bundle.putInt("zmFont", 17);
                printer.addText(bundle, "line");

                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                // linefeed false keeps the next right-aligned cell on the same row as this
                // left-aligned one; putting linefeed true before the right cell ends the row. The
                // item rows below use the same two-cell pattern.
                bundle.putBoolean("linefeed", false);
                printer.addText(bundle, "商品/條碼");
                bundle.putString("font", "normal");
                bundle.putString("align", "right");
                bundle.putBoolean("linefeed", true);
                printer.addText(bundle, "退貨數量");
                printer.addText(bundle, "line");

                for (PrintRefundBean.OrderItemsBean orderItemsBean : printRefundBean.getOrderItems()) {
                    bundle.putString("font", "superlarge");
                    bundle.putString("align", "left");
                    bundle.putInt("zmFont", 17);
                    bundle.putInt("zoom", 2);
                    bundle.putBoolean("linefeed", false);
                    String goodsName = StringUtils.nullToEmpty(orderItemsBean.getGoodsName());
                    // Cuts the name to 25 width columns so it can share a row with the count.
                    // Example: thirteen double-width characters count 2, 4 … 24 for the first
                    // twelve; the thirteenth would reach 26, so twelve are kept.
                    String name1 = truncateToWidth(goodsName, 25);
                    printer.addText(bundle, name1);

                    bundle.putString("font", "normal");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    bundle.putInt("zmFont", 38);
                    printer.addText(bundle, "×" + orderItemsBean.getItemCount());

                    // When truncation dropped characters, the whole name is wrapped at 25 columns
                    // with wrapText and printed left-aligned on its own lines under the item row.
                    // A blank line then follows each item.
                    if (goodsName.length() > name1.length()) {
                        bundle.putString("align", "left");
                        bundle.putBoolean("linefeed", true);
                        String name2 = wrapText(goodsName, 25);
                        printer.addText(bundle, name2);
                    }
                    printer.addText(bundle, "\n");
                }
            }
            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "right");
            printer.addText(bundle, "申請退款合計：" + StringUtils.formatAmount(printRefundBean.getBackAmount()));
            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getConsignee()));
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getPhone()));
            bundle.putString("font", "large");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getAddress()));

            // Stamped from the current time in milliseconds and formatted as hours, minutes and
            // seconds.
            String printTime = "------打印時間：" + StringUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss") + "------";
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 15);
            bundle.putInt("zoom", 3);
            printer.addText(bundle, printTime);
            //條碼
            bundle.putString("align", "center");
            bundle.putInt("height", 90);
            bundle.putInt("width", 100);
            // The barcode gets getOrderId() unchanged, while the caption printed under it passes
            // the same id through nullToEmpty. The height and width keys stay in the Bundle for
            // the rest of the slip.
            printer.addBarCode(bundle, printRefundBean.getOrderId());
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getOrderId()));
            printer.addText(bundle, "\n");

            printer.addText(bundle, "\n");

            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printRefundBean.getBottomTip()));

            // A run of blank addText calls closes the slip; every print method in this class ends
            // the same way before startPrinter.
            bundle.putString("font", "normal");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");

            // startPrinter sends everything added above as one job. onError shows the message as a
            // toast half a second later on the main looper; onFinish does nothing because refund
            // slips are not queued and have no follow-up.
            printer.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onError(int i, final String s) throws RemoteException {
                    if (handler == null) {
                        handler = new Handler(context.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.show(context, "打印異常:" + s);
                        }
                    }, 500);
                }

                @Override
                public void onFinish() throws RemoteException {


                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending the slip, including a null printer, get the
            // same delayed toast. The catch parameter is never reassigned, so it is effectively
            // final and the anonymous Runnable can capture it.
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            handler.postDelayed(new Runnable() {
                public void run() {
                    ToastUtils.show(context, "打印異常:" + e.getMessage());
                }
            }, 500);
        }
    }

    //按指定宽度截取字符串
    public static String truncateToWidth(String text, int maxLength) {
        // count is the running width and end is the index of the last character that still fits. A
        // character in the regex range adds 2 and any other adds 1, and the loop stops at the
        // first character that would push count past maxLength.
        int count = 0;
        int end = 0;
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            // Matching a one-character string against the range U+0391 to U+FFE5 separates
            // double-width characters, such as CJK and fullwidth forms, from single-width ones
            // such as ASCII. The test runs per UTF-16 unit.
            if (c.matches("[Α-￥]")) {
                count += 2;
                if (count > maxLength) break;
            } else {
                count++;
                if (count > maxLength) break;
            }
            // end moves only after a character fits. Because it starts at 0, any non-empty text
            // keeps at least its first character.
            end = i;
        }
        // An empty text gives an empty result, since end + 1 is capped at the length.
        return text.substring(0, Math.min(end + 1, text.length()));
    }

    //按指定宽度格式化字符串
    public static String wrapText(String text, int maxWidth) {
        // Unlike truncateToWidth, this keeps every character: before any character that would push
        // the row past maxWidth it appends a newline and restarts the count at that character's
        // width. Example with maxWidth 12 and seven double-width characters: six fill 12 columns,
        // the seventh gets a newline first, giving six characters, a newline, then one.
        StringBuffer result = new StringBuffer();
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            if (c.matches("[Α-￥]")) {
                if (count + 2 > maxWidth) {
                    result.append("\n");
                    count = 0;
                }
                result.append(c);
                count += 2;
            } else {
                if (count + 1 > maxWidth) {
                    result.append("\n");
                    count = 0;
                }
                result.append(c);
                count++;
            }
        }
        return result.toString();
    }

    /**
     * 打印優惠券
     */
    public void printCoupon(final Context context, CouponPrintEntity printOrder, final int count) {
        // count is the number of copies still to print, including this one. Each further copy
        // starts only from the previous copy's onFinish. With no service bound the method returns
        // silently and does not bind.
        try {
            if (deviceService == null) {
                return;
            }
            //打印配置信息
            Bundle bundle = new Bundle();
            // The logo is decoded from resources on every call and added centred at the width and
            // height set just below. Those keys stay in the Bundle until the barcode puts its own.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo6);
            bundle.putString("align", "center");
            bundle.putInt("height", 100);
            bundle.putInt("width", 300);
            printer.addPicture(bundle, bitmap);
            printer.addText(bundle, "\n");

            String name = "套餐";
            // A null goods type is treated as 1. Types other than 1, 2 and 3 keep the label
            // assigned on the line above, so they print the same label as type 1.
            switch (printOrder.getGoodsType() != null ? printOrder.getGoodsType() : 1) {
                case 1:
                    name = "套餐";
                    break;
                case 2:
                    name = "代金券";
                    break;
                case 3:
                    name = "預訂單";
                    break;
            }
            bundle.putString("font", "superlarge");
            bundle.putString("align", "center");
            bundle.putInt("zmFont", 16);
            bundle.putInt("hzFont", 16);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, name);
            printer.addText(bundle, "\n");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "center");
            bundle.putInt("zmFont", 16);
            bundle.putInt("hzFont", 16);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getStoreName()));
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("zoom", 3);
            bundle.putInt("hzFont", 16);
            // The header holds three cells on one row: the first two are put with linefeed false
            // and the third with true, which ends the row. The goods row below repeats the same
            // left, centre, right pattern.
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "商品");
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "數量");
            bundle.putString("font", "normal");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, "金額");

            printer.addText(bundle, "line");

            // The goods row is printed only when a name exists. The name is cut to 12 columns so
            // quantity and price fit beside it.
            if (printOrder.getGoodsName() != null) {
                bundle.putString("font", "superlarge");
                bundle.putString("align", "left");
                bundle.putInt("zmFont", 18);
                bundle.putInt("zoom", 2);
                bundle.putBoolean("linefeed", false);

                String goodsName = StringUtils.nullToEmpty(printOrder.getGoodsName());
                String name1 = truncateToWidth(goodsName, 12);
                printer.addText(bundle, name1);

                bundle.putString("align", "center");
                bundle.putBoolean("linefeed", false);

                printer.addText(bundle, "x" + printOrder.getGoodsNum());

                bundle.putBoolean("linefeed", true);
                bundle.putString("align", "right");

                printer.addText(bundle, StringUtils.formatAmount(printOrder.getGoodsPrice()));
                // Text cut off by truncateToWidth is printed left-aligned below the row and
                // wrapped at 12 columns. Example: a ten-character double-width name keeps six
                // characters on the row, and the other four (8 columns) wrap onto a single line.
                if (goodsName.length() > name1.length()) {
                    bundle.putString("align", "left");
                    String name2 = goodsName.substring(name1.length());
                    printer.addText(bundle, wrapText(name2, 12));
                }
            }

            bundle.putBoolean("linefeed", true);
            bundle.putInt("hzFont", 16);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, "line");


            // The name and value pairs are optional; the divider that closes them is printed only
            // when the list exists.
            if (printOrder.getItems() != null) {
                for (CouponPrintEntity.ItemsBean itemsBean : printOrder.getItems()) {

                    bundle.putString("font", "normal");
                    bundle.putString("align", "left");
                    bundle.putBoolean("linefeed", false);
                    printer.addText(bundle, itemsBean.getName());
                    bundle.putString("font", "normal");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    printer.addText(bundle, StringUtils.nullToEmpty(itemsBean.getValue()));
                }
                printer.addText(bundle, "line");
            }


            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "用戶實付");
            bundle.putString("font", "normal");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, StringUtils.formatAmount(printOrder.getUserPayAmount()));

            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            String time = "核銷時間：" + printOrder.getCheckTime();
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 15);
            bundle.putInt("zoom", 3);
            printer.addText(bundle, time);

            printer.addText(bundle, "\n");
            //條碼
            bundle.putString("align", "center");
            bundle.putInt("height", 90);
            bundle.putInt("width", 100);
            printer.addBarCode(bundle, printOrder.getCouponCode());
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            printer.addText(bundle, "核銷碼：" + printOrder.getCouponCode());
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");


            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            // font is set to the value "center" here, which no other method in this class uses. It
            // stays in force for the footer lines until the reset to normal before the trailing
            // blank lines.
            bundle.putString("font", "center");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 18);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, "範例 SampleMart");
            bundle.putString("font", "center");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 15);
            bundle.putInt("zmFont", 14);
            bundle.putInt("zoom", 2);
            printer.addText(bundle, "本單據僅為簡約版本詳情請到APP內查看");
            bundle.putString("font", "center");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 15);
            printer.addText(bundle, "團購到家  玩轉澳門");

            bundle.putString("font", "normal");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");


            // onFinish drives the remaining copies. With count 3, the first run calls printCoupon
            // with 2, that run calls it with 1, and the third run stops, giving three slips.
            // onError makes no further call, so an error ends the chain.
            printer.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    //打印完成回调

                    if (count > 1) {
                        printCoupon(context, printOrder, count - 1);
                    }
                }

                @Override
                public void onError(int i, final String s) throws RemoteException {

                    if (handler == null) {
                        handler = new Handler(context.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.show(context, "打印異常:" + s);
                        }
                    }, 500);
                }
            });
        } catch (Exception e) {
            // Build or send failures, including a null printer or a failed logo decode passed on
            // to addPicture, give the same delayed toast on the main looper.
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            handler.postDelayed(new Runnable() {
                public void run() {
                    ToastUtils.show(context, "打印異常:" + e.getMessage());
                }
            }, 500);
        }
    }

    /**
     * 打印訂單單子
     */
    public synchronized void printOrderOnce(Context context, final OrderPrintEntity printOrder) {
        // Prints one copy at once. It neither reads nor sets printing and does not touch
        // pendingQueue. Because it shares the manager's lock with printOrderQueued, these two
        // methods never build content at the same time.
        try {
            if (deviceService == null) {
                // With no service bound, the order goes through bindThenPrintOrder, which ends in
                // enqueueOrder. The slip then comes from the queued path, with its copy count and
                // its print-time label, not as a single reprint.
                bindThenPrintOrder(context, printOrder);
                return;
            }

            //打印配置信息
            Bundle bundle = new Bundle();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo5);
            bundle.putString("align", "center");
            bundle.putInt("height", 100);
            bundle.putInt("width", 300);
            printer.addPicture(bundle, bitmap);
            bundle.putString("font", "superlarge");
            bundle.putString("align", "center");
            bundle.putInt("zoom", 0);
            bundle.putInt("zmFont", 22);
            bundle.putInt("hzFont", 16);

            // Order type 2 appends a suffix to the number. Further down, the same type switches
            // bag headers to centred item names.
            String orderNo = StringUtils.nullToEmpty(printOrder.getOrderNo());
            if (printOrder.getOrderType() == 2) orderNo += "(拼單)";
            printer.addText(bundle, orderNo);

            bundle.putString("align", "center");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTimeType()));
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("zoom", 2);
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 38);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTime()));
            printer.addText(bundle, "\n");

            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getStoreName()));

            String storePhone = "商家電話:" + StringUtils.nullToEmpty(printOrder.getStorePhone());
            bundle.putString("align", "left");
            printer.addText(bundle, storePhone);

            String createTime = "下單時間:" + printOrder.getCreateTime();

            bundle.putString("align", "left");
            printer.addText(bundle, createTime);

            // The remark block and its divider appear only for a non-empty comment. Its linefeed
            // true stays in the Bundle for the lines after it.
            if (!StringUtils.isEmpty(printOrder.getComment())) {
                printer.addText(bundle, "line");
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                bundle.putBoolean("linefeed", true);
                printer.addText(bundle, "★備註:" + printOrder.getComment());
            }

            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 15);
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "商品");
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "數量");
            bundle.putString("font", "normal");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, "價格");

            printer.addText(bundle, "line");

            // Bag headers are printed only when the order has more than one bag; with one bag, its
            // items follow the column header directly.
            if (printOrder.getOrderItems() != null && !printOrder.getOrderItems().isEmpty()) {
                for (OrderPrintEntity.OrderItemsBean orderItemsBean : printOrder.getOrderItems()) {
                    if (printOrder.getOrderItems().size() > 1) {
                        String title;
                        if (printOrder.getOrderType() == 2) {
                            // For type 2 the name is centred in 24 columns. A name 10 columns wide
                            // leaves 14, so 7 spaces go on each side. An odd remainder loses one
                            // column because remain / 2 rounds down. A name wider than 24 makes
                            // remain negative.
                            int remain = 24 - StringUtils.getDisplayWidth(orderItemsBean.getName());
                            title = StringUtils.spaces(remain / 2) + orderItemsBean.getName() + StringUtils.spaces(remain / 2);
                        } else {
                            title = "-------" + orderItemsBean.getBagNo() + "號口袋-------";
                        }
                        bundle.putString("font", "normal");
                        bundle.putString("align", "center");
                        bundle.putInt("zmFont", 38);
                        bundle.putInt("hzFont", 16);
                        printer.addText(bundle, title);
                    }

                    // Each item prints a name line, then any spec, free and charged lines, then
                    // quantity and amount on one shared row. A blank line separates items within a
                    // bag but is not added after the last one.
                    for (int i = 0; i < orderItemsBean.getItems().size(); i++) {
                        OrderPrintEntity.OrderItemsBean.ItemsBean itemsBean = orderItemsBean.getItems().get(i);

                        //子項目超大
                        bundle.putString("font", "superlarge");
                        bundle.putString("align", "left");
                        bundle.putInt("zmFont", 38);
                        bundle.putInt("hzFont", 16);
                        bundle.putBoolean("linefeed", true);
                        String s = "▲" + StringUtils.nullToEmpty(itemsBean.getGoodsName());
                        printer.addText(bundle, s);

                        // Props are sorted into three texts: one spec line, a free list and a
                        // charged list. Example: a spec prop with first value Large gives the spec
                        // line; a non-spec value Rice at price 0 goes to the free list; Egg at
                        // price 2 goes to the charged list.
                        if (itemsBean.getProps() != null && !itemsBean.getProps().isEmpty()) {
                            String specificationInfo = "";
                            String noCostInfo = "";
                            String costInfo = "";
                            for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean propsBean : itemsBean.getProps()) {
                                // Only the first value of a spec prop is shown, and each later
                                // spec prop replaces the text, so at most one spec line prints.
                                if (propsBean.isIsSpec()) {
                                    String info = propsBean.getName() + "：" + propsBean.getValues().get(0).getValue();
                                    specificationInfo = info;
                                } else {
                                    for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean valuesBean : propsBean.getValues()) {
                                        // A value that has child props prints with its children in
                                        // brackets. It counts as charged when its own price, or
                                        // any child's price, is above zero.
                                        if (
                                                valuesBean.getProps() != null
                                                        && valuesBean.getProps().size() > 0
                                        ) {
                                            boolean isNoCost = true;
                                            String children = "";
                                            for (int i1 = 0; i1 < valuesBean.getProps().size(); i1++) {
                                                OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean props = valuesBean.getProps().get(i1);
                                                for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean values : props.getValues()
                                                ) {
                                                    // children joins the values of one child prop with
                                                    // no separator and puts 、 only between child props.
                                                    // Example: child props [A, B] and [C] give "AB、C".
                                                    if (Double.valueOf(values.getPrice()) > 0) {
                                                        isNoCost = false;
                                                    }
                                                    children = children + values.getValue();
                                                }
                                                if (i1 < valuesBean.getProps().size() - 1) {
                                                    children = children + "、";
                                                }
                                            }
                                            // Continuing the example: a value Combo at price 0
                                            // whose child B costs 1 has isNoCost false, so
                                            // "Combo(AB、C)、" is added to the charged list.
                                            if (Double.valueOf(valuesBean.getPrice()) > 0 || !isNoCost) {
                                                costInfo = costInfo + valuesBean.getValue() + "(" + children + ")、";
                                            } else {
                                                noCostInfo = noCostInfo + valuesBean.getValue() + "(" + children + ")、";
                                            }
                                        } else {
                                            // Without children, price alone decides: above zero
                                            // goes to the charged list, and zero or below goes to
                                            // the free list.
                                            if (Double.valueOf(valuesBean.getPrice()) > 0) {
                                                costInfo = costInfo + valuesBean.getValue() + "、";
                                            } else {
                                                noCostInfo = noCostInfo + valuesBean.getValue() + "、";
                                            }
                                        }
                                    }
                                }
                            }

                            if (!specificationInfo.isEmpty()) {
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, specificationInfo);
                            }
                            if (!noCostInfo.isEmpty()) {
                                // Every entry was added with a trailing 、, so the last one is
                                // trimmed before the label is put in front.
                                if (noCostInfo.endsWith("、")) {
                                    noCostInfo = noCostInfo.substring(0, noCostInfo.length() - 1);
                                }
                                String info = "免費項：" + noCostInfo;
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, info);
                            }
                            if (!costInfo.isEmpty()) {
                                if (costInfo.endsWith("、")) {
                                    costInfo = costInfo.substring(0, costInfo.length() - 1);
                                }
                                String info = "收費項：" + costInfo;
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, info);
                            }
                        }

                        bundle.putString("align", "center");
                        bundle.putBoolean("linefeed", false);

                        printer.addText(bundle, "×" + itemsBean.getItemCount());

                        bundle.putBoolean("linefeed", true);
                        bundle.putString("align", "right");


                        printer.addText(bundle, StringUtils.formatAmount(itemsBean.getTotalAmount()));
                        // The spacer goes only between items, so the bag's last item runs straight
                        // into the next bag header or the divider.
                        if (i != orderItemsBean.getItems().size() - 1) {
                            printer.addText(bundle, "\n");
                        }
                    }
                }
            }

            bundle.putBoolean("linefeed", true);
            bundle.putInt("hzFont", 16);
            printer.addText(bundle, "line");


            if (printOrder.getMchItems() != null) {
                for (OrderPrintEntity.MchItemsBean itemsBean : printOrder.getMchItems()) {
                    bundle.putString("font", "normal");
                    bundle.putString("align", "left");
                    bundle.putInt("zmFont", 15);
                    bundle.putInt("zmFont", 38);
                    bundle.putBoolean("linefeed", false);
                    printer.addText(bundle, itemsBean.getName());

                    bundle.putString("font", "superlarge");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    bundle.putInt("zmFont", 38);
                    printer.addText(bundle, StringUtils.nullToEmpty(itemsBean.getValue()));
                }
            }
            // Puts back the smaller letter font after the merchant lines, whose values set 38.
            bundle.putInt("zmFont", 15);
            printer.addText(bundle, "line");

            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "小計");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "right");
            bundle.putInt("zmFont", 38);
            bundle.putBoolean("linefeed", true);
            // The subtotal, the merchant and platform values and the paid amount are printed as
            // given, with only a null guard, while item amounts go through formatAmount.
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTotalAmount()));

            bundle.putInt("zmFont", 15);

            printer.addText(bundle, "line");

            if (printOrder.getPlatItems() != null) {
                for (OrderPrintEntity.PlatItemsBean itemsBean : printOrder.getPlatItems()) {

                    bundle.putString("font", "normal");
                    bundle.putString("align", "left");
                    bundle.putInt("zmFont", 15);
                    bundle.putBoolean("linefeed", false);
                    printer.addText(bundle, itemsBean.getName());

                    bundle.putString("font", "superlarge");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    bundle.putInt("zmFont", 38);
                    printer.addText(bundle, StringUtils.nullToEmpty(itemsBean.getValue()));
                }
            }


            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "用戶實付");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            bundle.putInt("zmFont", 38);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getRealAmount()));


            printer.addText(bundle, "line");


            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getConsignee()));

            // Privacy orders print getPhone tagged 虛 and getTruthPhone tagged 實; other orders
            // print only getTruthPhone, without a tag.
            if (printOrder.isPrivacy()) {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getPhone()) + "（虛）");
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTruthPhone()) + "（實）");
            } else {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTruthPhone()));
            }


            bundle.putString("font", "large");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 15);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getAddress()));

            // The reprint is stamped with the current time from milliseconds through formatDate.
            // The queued layout instead formats its seconds value t with formatSeconds.
            String printTime = "------重印時間：" + StringUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss") + "------";
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 15);
            bundle.putInt("zoom", 3);
            printer.addText(bundle, printTime);
            printer.addText(bundle, "\n");
            //二维码
            bundle.putString("align", "center");
            bundle.putInt("height", 180);
            // The QR code and the caption under it both carry the order id, each passed through
            // nullToEmpty.
            printer.addQrCode(bundle, StringUtils.nullToEmpty(printOrder.getOrderId()));
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getOrderId()));

            bundle.putString("font", "normal");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            // Nothing follows a finished reprint, so onFinish is empty. Errors only show a toast
            // and leave the queue and the printing flag as they were.
            printer.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    //打印完成回调

                }

                @Override
                public void onError(int i, final String s) throws RemoteException {
                    if (handler == null) {
                        handler = new Handler(context.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.show(context, "打印異常:" + s);
                        }
                    }, 500);
                }
            });
        } catch (Exception e) {
            // Failures, including a null printer, show the delayed toast; the queue state is not
            // touched.
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            handler.postDelayed(new Runnable() {
                public void run() {
                    ToastUtils.show(context, "打印異常:" + e.getMessage());
                }
            }, 500);
        }
    }

    /**
     * 打印對賬單
     *
     * @param type    1---營業 其他---退款
     */
    public void printReconciliation(final Context context, ReconiliationBean bean, String type) {

        // Returns silently when no service is bound. Only RemoteException is caught below, so
        // runtime exceptions such as those from a null type or null bean data reach the caller.
        if (deviceService == null) {
            return;
        }
        try {
            //打印配置信息
            Bundle bundle = new Bundle();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo5);
            bundle.putString("align", "center");
            bundle.putInt("height", 100);
            bundle.putInt("width", 300);
            printer.addPicture(bundle, bitmap);
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 17);
            bundle.putInt("zmFont", 15);
            bundle.putInt("zoom", 2);

            printer.addText(bundle, StringUtils.nullToEmpty(bean.getSummaryData().getStoreName()));
            printer.addText(bundle, "\n");

            // The value "1" selects the revenue report; any other string selects the refund
            // report. Both branches share the header and the per-row divider.
            if (type.equals("1")) {
                bundle.putString("align", "left");
                printer.addText(bundle, "營業額：" + StringUtils.formatAmount(bean.getSummaryData().getRevenueAmount()));
                printer.addText(bundle, "預計收入：" + StringUtils.formatAmount(bean.getSummaryData().getSettleAmount()));

                bundle.putInt("hzFont", 16);

                bundle.putInt("zoom", 3);
                String time = "打印时间：";
                time += StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                printer.addText(bundle, time);
                printer.addText(bundle, "\n");

                if (bean.getRows() != null) {
                    for (ReconiliationBean.RowsBean rowsBean : bean.getRows()) {
                        bundle.putString("align", "center");
                        printer.addText(bundle, "#" + StringUtils.nullToEmpty(rowsBean.getOrderNo()) + " " + StringUtils.nullToEmpty(rowsBean.getShippingName()));

                        bundle.putString("align", "left");
                        printer.addText(bundle, "訂單編號： " + StringUtils.nullToEmpty(rowsBean.getOrderId()));

                        // Row times go to formatSeconds, the helper printOrderQueued uses for its
                        // seconds value t, while the header stamp uses formatDate with the current
                        // milliseconds.
                        String createTime = "下單時間：" + StringUtils.formatSeconds(rowsBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                        printer.addText(bundle, createTime);
                        String finishTime = "完成時間：" + StringUtils.formatSeconds(rowsBean.getFinishTime(), "yyyy-MM-dd HH:mm");
                        printer.addText(bundle, finishTime);


                        printer.addText(bundle, "營業額：" + StringUtils.formatAmount(rowsBean.getRevenueAmount()));
                        printer.addText(bundle, "預計收入：" + StringUtils.formatAmount(rowsBean.getSettleAmount()));

                        printer.addText(bundle, "line");
                    }
                }
            } else {
                printer.addText(bundle, "退款營業額：" + StringUtils.formatAmount(bean.getSummaryData().getRevenueAmount()));
                printer.addText(bundle, "預計收入：" + StringUtils.formatAmount(bean.getSummaryData().getSettleAmount()));

                bundle.putInt("hzFont", 16);

                bundle.putInt("zoom", 3);
                String time = "打印时间：";
                time += StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                printer.addText(bundle, time);
                printer.addText(bundle, "\n");

                if (bean.getRows() != null) {
                    for (ReconiliationBean.RowsBean rowsBean : bean.getRows()) {
                        bundle.putString("align", "center");
                        printer.addText(bundle, "#" + StringUtils.nullToEmpty(rowsBean.getOrderNo()) + " " + StringUtils.nullToEmpty(rowsBean.getShippingName()));

                        bundle.putString("align", "left");
                        printer.addText(bundle, "訂單編號： " + StringUtils.nullToEmpty(rowsBean.getOrderId()));

                        String createTime = "下單時間：" + StringUtils.formatSeconds(rowsBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                        printer.addText(bundle, createTime);
                        String finishTime = "完成時間：" + StringUtils.formatSeconds(rowsBean.getFinishTime(), "yyyy-MM-dd HH:mm");
                        printer.addText(bundle, finishTime);

                        // equals(1) autoboxes 1 to Integer, so the partial label needs
                        // getBackType() to equal Integer 1; any other value prints the whole-order
                        // label.
                        String backType = "退款類型：" + (rowsBean.getBackType().equals(1) ? "部分退款" : "整單退款");
                        printer.addText(bundle, backType);
                        printer.addText(bundle, "退款原因：" + StringUtils.nullToEmpty(rowsBean.getBackReason()));

                        printer.addText(bundle, "退款營業額：" + StringUtils.formatAmount(rowsBean.getRevenueAmount()));
                        printer.addText(bundle, "預計收入：" + StringUtils.formatAmount(rowsBean.getSettleAmount()));

                        printer.addText(bundle, "line");
                    }
                }
            }


            bundle.putString("font", "normal");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");

            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");

            printer.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onError(int i, final String s) throws RemoteException {
                    if (handler == null) {
                        handler = new Handler(context.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.show(context, "打印異常:" + s);
                        }
                    }, 500);
                }

                @Override
                public void onFinish() throws RemoteException {


                }
            });
        } catch (RemoteException e) {
            // Remote failures while adding content or starting the job get the delayed toast;
            // other exception types pass this catch and reach the caller.
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            handler.postDelayed(new Runnable() {
                public void run() {
                    ToastUtils.show(context, "打印異常:" + e.getMessage());
                }
            }, 500);
        }
    }

    //請求打印訂單單子
    public void enqueueOrder(Context context, OrderPrintEntity printOrder) {
        // With no service bound, this defers to bindThenPrintOrder and returns.
        // PrintServiceConnection calls this method again once the service is bound, and the order
        // is queued then.
        if (deviceService == null) {
            bindThenPrintOrder(context, printOrder);
            return;
        }
        //打印份數
        int count = StringUtils.getPrintCopies(context);
        //添加到隊列
        for (int i = 0; i < count; i++) {
            // The order is queued once for each copy returned by getPrintCopies. A count of zero
            // or less queues nothing, so nothing is printed unless earlier orders are still
            // waiting.
            printOrder.setPrintCount(printOrder.getOrderId() + i);
            pendingQueue.offer(printOrder);
        }
        //是否開啟了打印
        if (!pendingQueue.isEmpty() && !printing) {
            // printing is set before the first job starts, so a call arriving while a job runs
            // only adds to the queue, and the running chain drains it from onFinish.
            printing = true;
            printOrderQueued(context, pendingQueue.poll());
        }
    }

    /**
     * Runs a PrintBindTask on the pool. Each call binds a new connection that carries this order,
     * and the order is queued once that connection reports the service. If the submit throws, the
     * exception is swallowed and the order is not printed.
     */
    public final void bindThenPrintOrder(Context context, OrderPrintEntity printOrder) {
        try {
            ThreadPools.getCachedPool().submit(new PrintBindTask(this, context, printOrder));
        } catch (Exception ignore) {
        }
    }

    /**
     * 打印訂單單子
     */
    public synchronized void printOrderQueued(Context context, final OrderPrintEntity printOrder) {
        // isError and error carry a failure out of the try block, so the toast after it can
        // capture a final copy of the message.
        boolean isError = false;
        String error = "";
        try {
            // t is the current epoch second. The staleness check uses it, and so does the
            // print-time stamp near the end.
            long t = System.currentTimeMillis() / 1000;
            //推送超過兩小時的單不再打印
            if (!StringUtils.isEmpty(printOrder.getPushTime()) && Long.valueOf(t - Long.parseLong(printOrder.getPushTime())) > 7200) {
                if (!pendingQueue.isEmpty()) {
                    printOrderQueued(context, pendingQueue.poll());
                } else {
                    printing = false;
                }
                return;
            }

            //打印配置信息
            Bundle bundle = new Bundle();
            // From here the layout matches printOrderOnce apart from the label and source of the
            // time stamp, so a change to one receipt layout needs the same change in the other.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo5);
            bundle.putString("align", "center");
            bundle.putInt("height", 100);
            bundle.putInt("width", 300);
            printer.addPicture(bundle, bitmap);
            bundle.putString("font", "superlarge");
            bundle.putString("align", "center");
            bundle.putInt("zoom", 0);
            bundle.putInt("zmFont", 22);
            bundle.putInt("hzFont", 16);

            String orderNo = StringUtils.nullToEmpty(printOrder.getOrderNo());
            if (printOrder.getOrderType() == 2) orderNo += "(拼單)";
            printer.addText(bundle, orderNo);
            bundle.putString("align", "center");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTimeType()));
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("zoom", 2);
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 38);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTime()));
            printer.addText(bundle, "\n");

            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getStoreName()));

            String storePhone = "商家電話:" + StringUtils.nullToEmpty(printOrder.getStorePhone());
            bundle.putString("align", "left");
            printer.addText(bundle, storePhone);

            String createTime = "下單時間:" + printOrder.getCreateTime();
            bundle.putString("align", "left");
            printer.addText(bundle, createTime);

            if (!StringUtils.isEmpty(printOrder.getComment())) {
                printer.addText(bundle, "line");
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                bundle.putBoolean("linefeed", true);
                printer.addText(bundle, "★備註:" + printOrder.getComment());
            }

            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putInt("hzFont", 15);
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "商品");
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "數量");
            bundle.putString("font", "normal");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, "價格");

            printer.addText(bundle, "line");

            // Bag headers, the centring of names for type 2 and the sorting of props into spec,
            // free and charged lines work exactly as in printOrderOnce, including the trimming of
            // the trailing 、.
            if (printOrder.getOrderItems() != null && !printOrder.getOrderItems().isEmpty()) {

                for (OrderPrintEntity.OrderItemsBean orderItemsBean : printOrder.getOrderItems()) {
                    if (printOrder.getOrderItems().size() > 1) {
                        String title;
                        if (printOrder.getOrderType() == 2) {
                            int remain = 24 - StringUtils.getDisplayWidth(orderItemsBean.getName());
                            title = StringUtils.spaces(remain / 2) + orderItemsBean.getName() + StringUtils.spaces(remain / 2);
                        } else {
                            title = "-------" + orderItemsBean.getBagNo() + "號口袋-------";
                        }
                        bundle.putString("font", "normal");
                        bundle.putString("align", "center");
                        bundle.putInt("zmFont", 38);
                        bundle.putInt("hzFont", 16);
                        printer.addText(bundle, title);
                    }
                    for (int i = 0; i < orderItemsBean.getItems().size(); i++) {
                        OrderPrintEntity.OrderItemsBean.ItemsBean itemsBean = orderItemsBean.getItems().get(i);
                        //子項目超大
                        bundle.putString("font", "superlarge");
                        bundle.putString("align", "left");
                        bundle.putInt("zmFont", 38);
                        bundle.putInt("hzFont", 16);
                        bundle.putBoolean("linefeed", true);
                        String s = "▲" + StringUtils.nullToEmpty(itemsBean.getGoodsName());
                        printer.addText(bundle, s);

                        if (itemsBean.getProps() != null && !itemsBean.getProps().isEmpty()) {
                            String specificationInfo = "";
                            String noCostInfo = "";
                            String costInfo = "";
                            for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean propsBean : itemsBean.getProps()) {
                                if (propsBean.isIsSpec()) {
                                    String info = propsBean.getName() + "：" + propsBean.getValues().get(0).getValue();
                                    specificationInfo = info;
                                } else {
                                    for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean valuesBean : propsBean.getValues()) {
                                        if (
                                                valuesBean.getProps() != null
                                                        && valuesBean.getProps().size() > 0
                                        ) {
                                            boolean isNoCost = true;
                                            String children = "";
                                            for (int i1 = 0; i1 < valuesBean.getProps().size(); i1++) {
                                                OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean props = valuesBean.getProps().get(i1);
                                                for (OrderPrintEntity.OrderItemsBean.ItemsBean.PropsBean.ValuesBean values : props.getValues()
                                                ) {
                                                    if (Double.valueOf(values.getPrice()) > 0) {
                                                        isNoCost = false;
                                                    }
                                                    children = children + values.getValue();
                                                }
                                                if (i1 < valuesBean.getProps().size() - 1) {
                                                    children = children + "、";
                                                }
                                            }
                                            if (Double.valueOf(valuesBean.getPrice()) > 0 || !isNoCost) {
                                                costInfo = costInfo + valuesBean.getValue() + "(" + children + ")、";
                                            } else {
                                                noCostInfo = noCostInfo + valuesBean.getValue() + "(" + children + ")、";
                                            }
                                        } else {
                                            if (Double.valueOf(valuesBean.getPrice()) > 0) {
                                                costInfo = costInfo + valuesBean.getValue() + "、";
                                            } else {
                                                noCostInfo = noCostInfo + valuesBean.getValue() + "、";
                                            }
                                        }
                                    }
                                }
                            }

                            if (!specificationInfo.isEmpty()) {
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, specificationInfo);
                            }
                            if (!noCostInfo.isEmpty()) {
                                if (noCostInfo.endsWith("、")) {
                                    noCostInfo = noCostInfo.substring(0, noCostInfo.length() - 1);
                                }
                                String info = "免費項：" + noCostInfo;
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, info);
                            }
                            if (!costInfo.isEmpty()) {
                                if (costInfo.endsWith("、")) {
                                    costInfo = costInfo.substring(0, costInfo.length() - 1);
                                }
                                String info = "收費項：" + costInfo;
                                bundle.putString("font", "normal");
                                bundle.putString("align", "left");
                                bundle.putBoolean("linefeed", true);
                                printer.addText(bundle, info);
                            }
                        }

                        bundle.putString("align", "center");
                        bundle.putBoolean("linefeed", false);

                        printer.addText(bundle, "×" + itemsBean.getItemCount());

                        bundle.putBoolean("linefeed", true);
                        bundle.putString("align", "right");


                        printer.addText(bundle, StringUtils.formatAmount(itemsBean.getTotalAmount()));

                        if (i != orderItemsBean.getItems().size() - 1) {
                            printer.addText(bundle, "\n");
                        }
                    }
                }
            }

            bundle.putBoolean("linefeed", true);
            bundle.putInt("hzFont", 16);
            printer.addText(bundle, "line");


            if (printOrder.getMchItems() != null) {
                for (OrderPrintEntity.MchItemsBean itemsBean : printOrder.getMchItems()) {
                    bundle.putString("font", "normal");
                    bundle.putString("align", "left");
                    bundle.putInt("zmFont", 15);
                    bundle.putInt("zmFont", 38);
                    bundle.putBoolean("linefeed", false);
                    printer.addText(bundle, itemsBean.getName());

                    bundle.putString("font", "superlarge");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    bundle.putInt("zmFont", 38);
                    printer.addText(bundle, StringUtils.nullToEmpty(itemsBean.getValue()));
                }
            }

            bundle.putInt("zmFont", 15);
            printer.addText(bundle, "line");

            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "小計");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "right");
            bundle.putInt("zmFont", 38);
            bundle.putBoolean("linefeed", true);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTotalAmount()));

            bundle.putInt("zmFont", 15);

            printer.addText(bundle, "line");
            if (printOrder.getPlatItems() != null) {
                for (OrderPrintEntity.PlatItemsBean itemsBean : printOrder.getPlatItems()) {

                    bundle.putString("font", "normal");
                    bundle.putString("align", "left");
                    bundle.putInt("zmFont", 15);
                    bundle.putBoolean("linefeed", false);
                    printer.addText(bundle, itemsBean.getName());

                    bundle.putString("font", "superlarge");
                    bundle.putString("align", "right");
                    bundle.putBoolean("linefeed", true);
                    bundle.putInt("zmFont", 38);
                    printer.addText(bundle, StringUtils.nullToEmpty(itemsBean.getValue()));
                }
            }


            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            bundle.putBoolean("linefeed", false);
            printer.addText(bundle, "用戶實付");
            bundle.putString("font", "superlarge");
            bundle.putString("align", "right");
            bundle.putBoolean("linefeed", true);
            bundle.putInt("zmFont", 38);
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getRealAmount()));


            printer.addText(bundle, "line");
            bundle.putString("font", "normal");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getConsignee()));
            if (printOrder.isPrivacy()) {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getPhone()) + "（虛）");
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTruthPhone()) + "（實）");
            } else {
                bundle.putString("font", "normal");
                bundle.putString("align", "left");
                printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getTruthPhone()));
            }


            bundle.putString("font", "large");
            bundle.putString("align", "left");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getAddress()));

            // Formats t, the second taken at the start, so the printed time matches the moment the
            // staleness check used.
            String printTime = "------打印時間：" + StringUtils.formatSeconds(t, "HH:mm:ss") + "------";
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            bundle.putInt("hzFont", 16);
            bundle.putInt("zmFont", 15);
            bundle.putInt("zoom", 3);
            printer.addText(bundle, printTime);
            printer.addText(bundle, "\n");
            //二维码
            bundle.putString("align", "center");
            bundle.putInt("height", 180);
            printer.addQrCode(bundle, StringUtils.nullToEmpty(printOrder.getOrderId()));
            bundle.putString("font", "normal");
            bundle.putString("align", "center");
            printer.addText(bundle, StringUtils.nullToEmpty(printOrder.getOrderId()));

            bundle.putString("font", "normal");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            printer.addText(bundle, "\n");
            // This listener keeps the queue moving: each finished job polls and prints the next
            // order, and printing is cleared only when the queue is empty.
            printer.startPrinter(new AidlPrinterListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    //打印完成回调
                    if (!pendingQueue.isEmpty()) {
                        printOrderQueued(context, pendingQueue.poll());
                    } else {
                        printing = false;
                    }
                }

                @Override
                public void onError(int i, final String s) throws RemoteException {
                    // An error clears printing but leaves the remaining orders in pendingQueue.
                    // They print only when a later enqueueOrder call finds printing false and
                    // polls the queue.
                    printing = false;

                    if (handler == null) {
                        handler = new Handler(context.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.show(context, "打印異常:" + s);
                        }
                    }, 500);

                }
            });
        } catch (Exception e) {
            isError = true;
            error = e.getMessage();
        }
        // A failure while building or sending, such as a null printer or a non-numeric push time,
        // ends the chain here. printing is cleared, the message is shown 500 ms later on the main
        // looper, and queued orders wait for the next enqueueOrder.
        if (isError) {
            printing = false;
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            final String message = error;
            handler.postDelayed(new Runnable() {
                public void run() {
                    ToastUtils.show(context, "打印異常:" + message);
                }
            }, 500);
        }

    }
}
