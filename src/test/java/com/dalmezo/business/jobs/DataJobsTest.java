/*
 * Robolectric tests for the merchant's data and finance screens: business charts, peer analysis
 * purchase and report, same-trade ranking, weight score and appeals, reconciliation printing, and
 * monthly bills. Each test seeds store 1001 through BackendServer.db() and Flows.placeAt, signs in
 * as the owner, and opens a screen from a Shop tab grid entry or a Mine list row. It then checks
 * both the figures the screen shows and the records the backend holds afterwards. Most expected
 * values are recomputed from the seeded orders, using today's or yesterday's date prefix and a
 * status other than -1, rather than written in as fixed numbers.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.FinancialAdapter;
import com.dalmezo.business.bean.ShopItem;
import com.dalmezo.business.mvp.view.UI.BusinessSourceActivity;
import com.dalmezo.business.mvp.view.UI.DayFinancialInfoActivity;
import com.dalmezo.business.mvp.view.UI.FinancialActivity;
import com.dalmezo.business.mvp.view.UI.tuan.FinancialGroupDetailActivity;
import com.dalmezo.business.mvp.view.UI.FinancialDayActivity;
import com.dalmezo.business.mvp.view.UI.FinancialOrderDetailActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.ManageData2Activity;
import com.dalmezo.business.mvp.view.UI.ManageData2Fragment;
import com.dalmezo.business.mvp.view.UI.ManageData5Fragment;
import com.dalmezo.business.mvp.view.UI.ManageData7Fragment;
import com.dalmezo.business.mvp.view.UI.OrderAppealActivity;
import com.dalmezo.business.mvp.view.UI.PeerAnalysis2Activity;
import com.dalmezo.business.mvp.view.UI.PeerAnalysisActivity;
import com.dalmezo.business.mvp.view.UI.ReconciliationActivity;
import com.dalmezo.business.mvp.view.UI.SameTradeFragment;
import com.dalmezo.business.mvp.view.UI.ShopManagerFragment;
import com.dalmezo.business.mvp.view.UI.WeightRankingActivity;
import com.dalmezo.business.mvp.base.MyApplication;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.newland.aidl.deviceService.StandInDeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.PrinterManager;
import app.net.ShopApi;
import com.dalmezo.business.request.OkHttpUtils;
import server.BackendServer;

/** Business data, peer analysis, same-trade ranking, weight score, reconciliation, finance. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Logs in as the owner and taps the Shop tab's grid entry of that type; returns the screen it opens. */
    private static <T extends Activity> T grid(String type) throws Exception {
        return tapGrid(Flows.mainAs("owner", "owner123"), type);
    }

    /** Taps the Shop tab's grid entry of that type; returns the screen it opens. */
    private static <T extends Activity> T tapGrid(MainActivity main, String type) throws Exception {
        // Fragment 1 is the Shop tab. Its grid adapter holds ShopItem entries, each with a type
        // string.
        main.switchFragment(1);
        Flows.idle();
        ShopManagerFragment shop = (ShopManagerFragment) main.fragments.get(1);
        int i = 0;
        while (!((ShopItem) shop.adapter.getItems().get(i)).getType().equals(type)) i++;
        row(shop.mRecyclerView, i).performClick();
        return Flows.follow(main);
    }

    private static View row(RecyclerView list, int position) {
        // The list scrolls to the row first, then is laid out 1080 wide and up to 20000 tall, and
        // never shorter than 1920, so rows far down are bound. A row still not laid out gives a
        // null holder, and this line then throws NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject store() {
        return BackendServer.db().store("1001");
    }

    /** The store's order with that id. */
    private static JsonObject order(String id) {
        // Linear search through the store's orders; returns null when no order has that id.
        for (JsonElement e : store().getAsJsonArray("orders")) if (e.getAsJsonObject().get("orderId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The store's orders of today that were not cancelled. */
    private static int todayOrders() {
        return orders(0).size();
    }

    /** The store's orders of that many days ago that were not cancelled. */
    private static List<JsonObject> orders(int daysAgo) {
        // Now minus whole days, formatted in the default time zone. The long literal keeps the
        // product from overflowing int: 30 days is 2,592,000,000 ms, above Integer.MAX_VALUE.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // A status of -1 is excluded, and the day must be a prefix of createTime, so its text
            // has to begin with yyyy-MM-dd.
            if (o.get("status").getAsInt() != -1 && o.get("createTime").getAsString().startsWith(day)) out.add(o);
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dataAnalysisChartsShowTodaysOrders() throws Exception {
        Calendar noon = Calendar.getInstance(); // yesterday's order at noon, whatever the hour now
        noon.add(Calendar.DAY_OF_MONTH, -1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        Flows.placeAt("880007", noon);
        Calendar morning = Calendar.getInstance(); // and a finished order of today at 08:30
        morning.set(Calendar.HOUR_OF_DAY, 8);
        morning.set(Calendar.MINUTE, 30);
        Flows.placeAt("880006", morning);
        Calendar midnight = Calendar.getInstance(); // the seed's fresh orders stay today's, even just after midnight
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 1);
        // placeAt moves these orders to 00:01 today, so the count below does not depend on the
        // hour the test runs.
        for (String id : new String[] {"880001", "880002", "880003", "880004", "880005"}) Flows.placeAt(id, midnight);
        JsonObject own = order("880008").deepCopy(); // and an own order of yesterday: three 炸雲吞 at $20, more pieces than the 雲吞麵 but fewer dollars
        own.addProperty("orderId", "880131");
        // The copy changes its id and status. It must be added to the orders before placeAt, which
        // finds an order by its id.
        own.addProperty("status", 20);
        JsonObject fried = own.getAsJsonArray("bagItems").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // With 3 pieces at 20.00, this item sells 60.00 yesterday.
        fried.addProperty("itemCount", "3");
        fried.addProperty("price", "20.00");
        store().getAsJsonArray("orders").add(own);
        Flows.placeAt("880131", noon);
        ManageData2Activity data = grid("ManagerData");
        ManageData2Fragment today = (ManageData2Fragment) data.fragments.get(0);
        Flows.idle();
        // The day's order count must equal the seeded orders of today that were not cancelled.
        assertEquals(String.valueOf(todayOrders()), today.dayOrder.getText().toString());
        ILineDataSet line = today.lineChart.getData().getDataSetByIndex(0);
        float sum = 0;
        for (int i = 0; i < line.getEntryCount(); i++) sum += line.getEntryForIndex(i).getY();
        // One point per hour of the day.
        assertEquals(24, line.getEntryCount());
        assertEquals("08:00", today.lineChart.getXAxis().getValueFormatter().getFormattedValue(8, today.lineChart.getXAxis())); // the hours in their order
        assertTrue(line.getEntryForIndex(8).getY() > 0);
        // The hourly points must add up to the day's turnover, with thousands separators stripped:
        // "1,234.50" becomes 1234.5.
        assertEquals(Float.parseFloat(today.dayTurnover.getText().toString().replace(",", "")), sum, 0.01f);
        assertTrue(sum > 0);
        // the summary and the goods tab cover yesterday
        List<JsonObject> yesterday = orders(1);
        // dataScore3 counts yesterday's orders, not today's.
        assertEquals(String.valueOf(yesterday.size()), today.dataScore3.getText().toString());
        Map<String, Double> sales = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject o : yesterday) {
            for (JsonElement b : o.getAsJsonArray("bagItems")) {
                for (JsonElement i : b.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject it = i.getAsJsonObject();
                    // An item's amount is price times count, for example 20.00 times 3 = 60.00 for
                    // the copied order. The same goods across orders are merged by name.
                    sales.merge(it.get("goodsName").getAsString(), it.get("price").getAsDouble() * it.get("itemCount").getAsInt(), Double::sum);
                    counts.merge(it.get("goodsName").getAsString(), it.get("itemCount").getAsInt(), Integer::sum);
                }
            }
        }
        assertEquals("顧客", data.mTabLayout.getTabAt(3).getText().toString()); // the fourth page is the customer one (ManageData5)
        data.mViewPager.setCurrentItem(3);
        Flows.idle();
        assertEquals(2, ((ManageData5Fragment) data.fragments.get(3)).customerChart.getData().getEntryCount()); // new and returning customers drawn
        // Page 5 is the goods analysis page, with one row per distinct goods name.
        data.mViewPager.setCurrentItem(5);
        Flows.idle();
        ManageData7Fragment goods = (ManageData7Fragment) data.fragments.get(5);
        assertEquals(sales.size(), goods.analyseAdapter.getItemCount());
        String byAmount = Collections.max(sales.entrySet(), Map.Entry.comparingByValue()).getKey();
        String byCount = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        // The seeding must make the two orders disagree; otherwise the sort switches below would
        // pass even if sorting did nothing.
        assertFalse(byAmount.equals(byCount));
        assertEquals(goods.manageRg.getChildAt(0).getId(), goods.manageRg.getCheckedRadioButtonId()); // shown as sorted by amount
        assertEquals(byAmount, goods.analyseAdapter.getItems().get(0).getGoodsName());
        goods.manageRg.findViewById(R.id.fragment_goods_count_rb).performClick(); // by count
        Flows.idle();
        assertEquals(byCount, goods.analyseAdapter.getItems().get(0).getGoodsName());
        goods.manageRg.getChildAt(0).performClick(); // and back by amount
        Flows.idle();
        assertEquals(byAmount, goods.analyseAdapter.getItems().get(0).getGoodsName());
    }

    @Test
    public void peerAnalysisStaysBehindItsPurchase() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        PeerAnalysis2Activity offer = tapGrid(main, "analysis"); // nothing paid: the offer
        // Type 1 is what the screen holds while no package is paid.
        assertEquals(1, offer.type);
        // The offer picture loads from the server off the main thread, so the test waits for it
        // instead of idling once.
        Flows.await(() -> offer.imageView.getDrawable() != null);
        assertEquals(0xFF3C82EA, ((android.graphics.drawable.BitmapDrawable) offer.imageView.getDrawable()).getBitmap().getPixel(5, 5)); // the seed's blue offer picture, from the server
        offer.buyTv.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // Row 1 is the second package, which the backend records as type "2".
        row(choose.findViewById(R.id.dialog_recyclerView), 1).findViewById(R.id.dialog_item_selected).performClick();
        choose.findViewById(R.id.dialog_base_confirm).performClick();
        Flows.idle();
        JsonObject order = store().getAsJsonObject("peerAnalysis").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("2", order.get("type").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // Buying leaves an unpaid order and keeps the offer screen open.
        assertFalse(offer.isFinishing());
        // unpaid, the figures are refused
        Map<String, Object> query = new HashMap<>();
        query.put("type", "1");
        query.put("day", "1");
        // The API is called directly through the app's Retrofit with a blocking wait, so the check
        // sees the backend's own refusal rather than what the screen shows.
        assertFalse(OkHttpUtils.getRetrofit(offer).create(ShopApi.class).getPeerAnalysisData(query).blockingFirst().isSuccess());
        // paid by the test's own call, the Shop tab opens the report of the store's last day, to the package's end
        BackendServer.payPeerOrder("1001", order.get("orderId").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the order is paid, the same grid entry opens PeerAnalysisActivity instead of the
        // offer.
        PeerAnalysisActivity report = tapGrid(main, "analysis");
        // The report's period ends 90 days from now; 90 * 86400000L uses a long, as in orders.
        assertTrue(report.mPeerTime.getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90 * 86400000L))));
        int lastDay = 0;
        for (JsonElement e : store().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // This counts the last 24 hours by createMs, not by calendar date, because the
            // report's figure covers that window.
            if (o.get("status").getAsInt() != -1 && o.get("createMs").getAsLong() >= System.currentTimeMillis() - 86400000L) lastDay++;
        }
        assertEquals(String.valueOf(lastDay), report.mConBusOrder.getText().toString());
    }

    @Test
    public void peerReportTabScrollsBackAfterTouchScroll() throws Exception {
        JsonObject paid = new JsonObject(); // a 90-day package, paid
        paid.addProperty("orderId", "1");
        paid.addProperty("type", "2");
        paid.addProperty("day", "90");
        JsonArray orders = new JsonArray();
        orders.add(paid);
        store().getAsJsonObject("peerAnalysis").add("orders", orders);
        // Paying the order directly makes the grid open the report rather than the offer.
        BackendServer.payPeerOrder("1001", "1");
        PeerAnalysisActivity report = grid("analysis");
        report.userTouching = true; // the user scrolls by touch to the service section
        // Scrolling to the service section's top while userTouching is set is what moves the
        // selected tab to 1.
        report.mScrollView.scrollTo(0, report.mServiceRl.getTop());
        Flows.idle();
        assertEquals(1, report.currentTab);
        report.mTabLayout.getTabAt(0).view.performClick(); // the operation tab, still the selected one: back to the top
        // Sixty frames of 20 ms give 1.2 s of animation. computeScroll is called by hand because
        // nothing draws the view to advance its scroller.
        for (int i = 0; i < 60; i++) { // the smooth scroll's frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            report.mScrollView.computeScroll();
        }
        assertEquals(0, report.mScrollView.getScrollY());
    }

    @Test
    public void sameTradeRankingSwitchesToProductRank() throws Exception {
        BusinessSourceActivity source = grid("brainMan");
        // The right title switches the pager to the product page.
        source.layoutBusinessTitleRight.performClick();
        Flows.idle();
        assertEquals(1, source.mViewPager.getCurrentItem());
        SameTradeFragment products = (SameTradeFragment) source.tabFragments.get(1);
        // The product page lists one row for each entry of the same_trade2 array.
        assertEquals(source.getResources().getStringArray(R.array.same_trade2).length, products.tradeAdapter.getItemCount());
    }

    @Test
    public void weightScoreAndAppealOfCancelledOrder() throws Exception {
        Flows.placeAt("880008", Calendar.getInstance()); // the appeal list shows this month's orders
        WeightRankingActivity rank = grid("Weight");
        // comments 1 of 2 good (50), orders 7 of 8 not cancelled (88)
        assertEquals("69", rank.customWeight.getText().toString());
        assertEquals(2, rank.mchAdapter.getItemCount());
        // Row 1 of the score items opens the appeal list for cancelled orders.
        row(rank.activityWeightMchRv, 1).findViewById(R.id.item_weight_type).performClick();
        OrderAppealActivity appeal = Flows.follow(rank);
        // Only order 880008, moved into this month above, can be appealed.
        assertEquals(1, appeal.appealAdapter.getItemCount());
        row(appeal.mRecyclerView, 0).findViewById(R.id.item_order_appeal_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_order_appeal_edit)).setText("顧客要求取消");
        dialog.findViewById(R.id.dialog_center_confirm).performClick();
        Flows.idle();
        JsonObject a = store().getAsJsonArray("scoreAppeals").get(0).getAsJsonObject();
        assertEquals("880008", a.get("orderId").getAsString());
        assertEquals("顧客要求取消", a.get("content").getAsString());
        assertEquals(0, (int) appeal.appealAdapter.getItems().get(0).getAppealStatus());
    }

    @Test
    public void dailyReconciliationPrintsOnNewland() throws Exception {
        // The manufacturer is set before the background service starts, so the app binds the
        // device service whose printer this test reads back.
        ShadowBuild.setManufacturer("Newland");
        StandInDeviceService device = new StandInDeviceService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.newland.mtype.service", "DeviceService"), device);
        ((MyApplication) RuntimeEnvironment.getApplication()).initBackgroundService();
        // Binding completes off the calling path, so the test waits until PrinterManager holds the
        // service.
        Flows.await(() -> PrinterManager.deviceService != null);
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 5);
        // Fixed times of 00:05, 00:20 and 00:47 make the printed lines predictable whatever the
        // hour the test runs.
        Flows.placeAt("880003", at);
        Calendar placed = (Calendar) at.clone();
        placed.set(Calendar.MINUTE, 20);
        Flows.placeAt("880006", placed); // a finished order of today, finished at 00:47
        String day = new SimpleDateFormat("yyyy-MM-dd").format(at.getTime());
        order("880006").addProperty("finishTime", day + " 00:47:00");
        ReconciliationActivity recon = grid("Reconciliation");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's auto refresh, then its answer
        // Waits until the total shows digits only, meaning the list's answer has arrived.
        Flows.await(() -> recon.activityReconTotal.getText().toString().matches("\\d+"));
        assertEquals(String.valueOf(todayOrders()), recon.activityReconTotal.getText().toString());
        recon.activityPrint.performClick();
        Flows.idle();
        // The printed lines are joined so that one contains check covers the whole slip, and a
        // failure message shows it all.
        String printed = String.join("\n", device.getStandInPrinter().getPrinted());
        assertTrue(printed, printed.contains("營業額：" + recon.activityReconTurnover.getText()));
        assertTrue(printed, printed.contains("Harbour Noodle House"));
        assertTrue(printed, printed.contains("下單時間：" + day + " 00:05"));
        assertTrue(printed, printed.contains("完成時間：" + day + " 00:47"));
    }

    @Test
    public void tuanFinanceBillOpensItsSettlement() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        // Fragment 3 is the Mine tab; its list's third child opens the group-buying bill.
        main.switchFragment(3);
        Flows.idle();
        ((LinearLayout) main.findViewById(R.id.fragment_mine_list)).getChildAt(2).performClick();
        FinancialActivity bill = Flows.follow(main);
        Calendar may = Calendar.getInstance();
        // set with year, month and day keeps the current time of day. May 2025 is the seeded month
        // with settlements.
        may.set(2025, Calendar.MAY, 1);
        bill.checkData.performClick();
        bill.monthPicker.setDate(may);
        // returnData delivers the picked month to the bill, which then reloads.
        bill.monthPicker.returnData();
        Flows.idle();
        assertEquals("1089.00", bill.AccountPriceTV.getText().toString());
        row(bill.mRecyclerView, 0).findViewById(R.id.item_financial_check).performClick();
        FinancialGroupDetailActivity detail = Flows.follow(bill);
        // The first settlement row opens its detail with settleId 570001.
        assertEquals("570001", detail.getIntent().getStringExtra("settleId"));
        // The detail shows the stored settlement amount with a dollar sign in front.
        assertEquals("$" + store().getAsJsonArray("tuanSettles").get(0).getAsJsonObject().get("settleAmount").getAsString(), detail.detailPriceTV.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // views take focus as on a device
    public void financeBillConfirmAndExport() throws Exception {
        JsonObject own = order("880006").deepCopy(); // an order of our own, placed now
        own.addProperty("orderId", "880130");
        own.addProperty("orderNo", "WM20261130");
        own.getAsJsonObject("consigneeInfo").addProperty("consignee", "Mr Ho");
        store().getAsJsonArray("orders").add(own);
        Calendar now = Calendar.getInstance();
        Flows.placeAt("880130", now);
        MainActivity main = Flows.mainAs("owner", "owner123");
        // The Mine list's second child opens the takeaway bill, which starts on the current month.
        main.switchFragment(3);
        Flows.idle();
        ((LinearLayout) main.findViewById(R.id.fragment_mine_list)).getChildAt(1).performClick();
        FinancialActivity bill = Flows.follow(main);
        assertEquals(0, ((View) bill.checkData.getParent().getParent()).getScrollY()); // the month's summary stays on top of its settlements
        // the bill opens on this month: today's day of its half-month settlement lists the order
        int half = now.get(Calendar.DAY_OF_MONTH) < 16 ? 0 : 1;
        // Laying out the outer row first binds its holder, so the inner list can be read.
        row(bill.mRecyclerView, half);
        RecyclerView today = ((FinancialAdapter.VH) bill.mRecyclerView.findViewHolderForAdapterPosition(half)).innerRecyclerView;
        row(today, now.get(Calendar.DAY_OF_MONTH) - (half == 0 ? 1 : 16)).performClick();
        FinancialDayActivity orders = Flows.follow(bill);
        // The list refreshes itself on a delay; one second covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's auto refresh
        int at = 0;
        while (!orders.adapter.getItems().get(at).getId().equals("880130")) at++;
        View ownRow = row(orders.mRecyclerView, at);
        assertEquals("Mr Ho", ((TextView) ownRow.findViewById(R.id.item_financial_name)).getText().toString());
        // The row shows the order's time to the minute, in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now.getTime()), ((TextView) ownRow.findViewById(R.id.item_financial_date)).getText().toString());
        ownRow.performClick();
        DayFinancialInfoActivity info = Flows.follow(orders);
        // The detail is titled with the order number.
        assertEquals("WM20261130", info.nameTV.getText().toString());
        assertEquals("WM20261130", ((TextView) row(info.mRecyclerView, 0).findViewById(R.id.item_day_financial_item_right)).getText().toString());
        bill.checkData.performClick();
        Calendar may = Calendar.getInstance();
        may.set(2025, Calendar.MAY, 1);
        bill.monthPicker.setDate(may);
        bill.monthPicker.returnData();
        Flows.idle();
        assertEquals("8780.00", bill.AccountPriceTV.getText().toString());
        row(bill.mRecyclerView, 0);
        RecyclerView days = ((FinancialAdapter.VH) bill.mRecyclerView.findViewHolderForAdapterPosition(0)).innerRecyclerView;
        // The first half of May lists days 1 to 15.
        assertEquals(15, days.getAdapter().getItemCount());
        row(days, 0).performClick();
        FinancialDayActivity day = Flows.follow(bill);
        // The day screen receives its date as yyyyMMdd.
        assertEquals("20250501", day.getIntent().getStringExtra("date"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, day.adapter.getItemCount()); // no orders on that day
        row(bill.mRecyclerView, 1).findViewById(R.id.item_financial_check).performClick();
        FinancialOrderDetailActivity detail = Flows.follow(bill);
        // Row 1 opens the second settlement of May.
        assertEquals("$4233.00", detail.detailPriceTV.getText().toString());
        detail.detailConfirmBTN.performClick();
        Flows.idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialog may not be the confirmation, so the shown dialogs are searched from
        // the last for a showing one that has the decide button.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.dialog_decide_confirm) != null) {
                shown.get(i).findViewById(R.id.dialog_decide_confirm).performClick();
                break;
            }
        }
        Flows.idle();
        JsonArray settles = store().getAsJsonArray("settles");
        // Index 1 is the settlement opened from row 1; confirming it updates its status in the
        // backend.
        assertEquals("2", settles.get(1).getAsJsonObject().get("status").getAsString());
        // Once confirmed, the confirm button is hidden, so the bill cannot be confirmed twice.
        assertEquals(View.GONE, detail.detailConfirmBTN.getVisibility());
        detail.activityFinancialOrderDetailBill.performClick();
        Flows.idle();
        // The export is written under the app's external files directory in Statement, named after
        // the settlement id.
        File csv = new File(detail.getExternalFilesDir(null), "Statement/settle-470002.csv");
        // The file is read as UTF-8 and must hold the amount line with the same 4233.00 the detail
        // shows.
        assertTrue(new String(Files.readAllBytes(csv.toPath()), "UTF-8").contains("結算金額,4233.00"));
    }
}
