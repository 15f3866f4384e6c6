/*
 * Drives the order screens end to end under Robolectric. Each test starts the in-process
 * BackendServer, logs in as the owner through Flows, and works the real fragments and dialogs by
 * clicking views. It then checks the order JSON held by the server, the screens, or the text the
 * printer received. Static helpers carry the shared mechanics: page picks the to-do or history
 * pager, row lays a list out so its view holders exist, tap and confirm click and then drain the
 * main looper, and order finds a store 1001 order in the server's database. Tests that need
 * changed data edit the returned objects before logging in, so the screens fetch the changed
 * orders.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderAdapter;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.mvp.view.UI.ConsumeOrderActivity;
import com.dalmezo.business.mvp.view.UI.LocationActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.PickupCodeActivity;
import com.dalmezo.business.mvp.view.UI.RefundDetailsActivity;
import com.dalmezo.business.mvp.view.UI.RefundHandleActivity;
import com.dalmezo.business.mvp.view.UI.ScanVoucherActivity;
import com.dalmezo.business.mvp.view.UI.SearchOrderActivity;
import com.newland.aidl.deviceService.StandInDeviceService;
import com.dalmezo.business.mvp.view.UI.OrderFragment;
import com.dalmezo.business.mvp.view.UI.OrderTypeFragment;
import com.dalmezo.business.mvp.view.UI.PartOrderFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.device.PrinterManager;
import app.util.PushHandler;
import server.BackendServer;

/** The store's delivery orders, as the owner handles them from the Orders and Shop tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test and stopped in tearDown; order(), backOf() and the stored-data
        // assertions all read BackendServer.db(), so they need it running.
        Flows.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        Flows.stopBackend();
        // PrinterManager keeps the device service and printer in static fields, which outlive one
        // test's application. Clearing both stops a later test from printing to a device that
        // newland() bound here.
        PrinterManager.deviceService = null;
        PrinterManager.printer = null;
    }

    /** Lets the lists' delayed refreshes run. */
    private static void settle() {
        // Runs main-looper tasks due within the next two seconds, so delayed list refreshes and
        // dialog work finish before the caller asserts. Anything scheduled further ahead, such as
        // a countdown, still waits.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Clicks the to-do tab for index 0 and the history tab for any other index. After the looper
     * settles, it returns that index's entry of pages.
     */
    private static OrderTypeFragment page(MainActivity main, int index) {
        // Entry 0 of MainActivity.fragments is cast to the orders tab's PartOrderFragment; a
        // different tab at that index would throw ClassCastException.
        PartOrderFragment part = (PartOrderFragment) main.fragments.get(0);
        (index == 0 ? part.todoTab : part.historyTab).performClick();
        settle();
        return part.pages[index];
    }

    private static OrderAdapter.ViewHolder row(OrderFragment list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // is therefore measured exactly at 1080 by 20000 pixels, tall enough for every row of
        // these short lists, before the holder is looked up.
        list.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.mRecyclerView.layout(0, 0, 1080, 20000);
        return (OrderAdapter.ViewHolder) list.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static void tap(View view) {
        view.performClick();
        settle();
    }

    private static void confirm(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Scans store 1001's orders array for a matching orderId. Tests call addProperty or add on the
     * returned object to set up data in place. It returns null when nothing matches, and callers
     * chain straight on, so a wrong id shows up as a NullPointerException.
     */
    private static JsonObject order(String id) {
        for (com.google.gson.JsonElement e : BackendServer.db().store("1001").getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The row of the list showing the order. */
    private static OrderAdapter.ViewHolder row(OrderFragment list, String orderId) {
        // Finds the adapter position by orderId and hands it to the positional row(). A missing
        // order throws AssertionError with its id instead of returning null.
        for (int i = 0; i < list.orderAdapter.getItemCount(); i++) {
            if (orderId.equals(list.orderAdapter.getItems().get(i).getOrderId())) return row(list, i);
        }
        throw new AssertionError("no row " + orderId);
    }

    /** Taps the view of a list row (the list laid out first). */
    private static void choose(RecyclerView list, int position, int id) {
        // measure(0, 0) passes an UNSPECIFIED spec on both axes, letting the list size itself. The
        // fixed 1000 by 2000 layout then creates holders for the positions that fit; a position
        // outside that area would come back null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private static void pickReason(int position) {
        // Uses the newest dialog, so a reason dialog must already be showing. The same dialog is
        // confirmed after the item is ticked.
        choose(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reason_recyclerView), position, R.id.item_selected_text);
        confirm(R.id.dialog_center_confirm);
    }

    /** A Newland POS: its device service (the stand-in printer) bound as the application binds it. */
    private static StandInDeviceService newland() throws Exception {
        // The manufacturer is set before initBackgroundService runs. The service instance is
        // registered with the shadow application first, so the bind request for that ComponentName
        // connects to it.
        ShadowBuild.setManufacturer("Newland");
        StandInDeviceService device = new StandInDeviceService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.newland.mtype.service", "DeviceService"), device);
        ((MyApplication) RuntimeEnvironment.getApplication()).initBackgroundService();
        // Binding completes on its own schedule, so this polls until PrinterManager.deviceService
        // is set. Tests that print call newland() before opening any screen.
        Flows.await(() -> PrinterManager.deviceService != null);
        return device;
    }

    @Test
    public void handleLiveOrders() {
        JsonObject own = order("880001"); // three bowls instead of two, and a note of its own
        own.getAsJsonArray("bagItems").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().addProperty("itemCount", "3");
        own.addProperty("remarks", "不要蔥");
        OrderTypeFragment todo = page(Flows.mainAs("owner", "owner123"), 0);
        OrderFragment fresh = todo.fragments.get(0);
        assertEquals(2, fresh.orderAdapter.getItemCount());
        // Each array receives a window location as x then y: list for the refresh layout and tabs
        // for the tab bar.
        int[] list = new int[2], tabs = new int[2]; // the list fills the screen down to the tab bar, beside its index column
        fresh.mSmartRefreshLayout.getLocationInWindow(list);
        todo.getActivity().findViewById(R.id.activity_main_tabView).getLocationInWindow(tabs);
        // Index 1 is the y coordinate. The list's bottom edge (top plus height) must reach the tab
        // bar's top, allowing 4 pixels of slack.
        assertTrue(list[1] + fresh.mSmartRefreshLayout.getHeight() + 4 >= tabs[1]);
        OrderAdapter.ViewHolder card = row(fresh, "880001"); // the lower half: fees 3 packing + 8 delivery, paid 3 x 42 + 16 + 11, less the 10% rate
        // Packing 3 plus delivery 8 gives the 11 shown.
        assertEquals("$11", card.subTotal.getText().toString());
        // 3 × 42 = 126, plus 16 plus 11, gives 153. Taking off 10 percent leaves 153 × 0.9 =
        // 137.7.
        assertEquals("137.7", card.expectAmountTv.getText().toString());
        assertEquals("不要蔥", card.remarksTv.getText().toString());
        // The row is looked up again by id rather than reusing card. Accepting through the decide
        // dialog must leave the stored status at 2.
        tap(row(fresh, "880001").buttonRightTv);
        confirm(R.id.dialog_decide_confirm);
        assertEquals(2, order("880001").get("status").getAsInt());

        tap(row(fresh, "880002").buttonLeftTv);
        // The decor view's width in pixels is compared against 300 scaled by the display density,
        // which makes it 300 dp.
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView(); // wide enough to read the reasons
        assertTrue(reasons.getWidth() >= 300 * reasons.getResources().getDisplayMetrics().density);
        pickReason(0);
        assertEquals(-1, order("880002").get("status").getAsInt());
        // The action title must be the fixed prefix plus the reason the server stored, which ties
        // the reason picked in the dialog to both fields.
        assertEquals("商家取消訂單：" + order("880002").get("cancelReason").getAsString(), lastAction("880002"));

        // The second pager entry is the in-progress list; its tab is tapped before any row is read
        // from it.
        OrderFragment doing = todo.fragments.get(1);
        tap(todo.mTabLayout.getTabAt(1).view);
        tap(row(doing, "880003").buttonRightTv);
        confirm(R.id.dialog_decide_confirm);
        // checkStatus is stored as the string "1", not a number; after this the row shows its
        // elapsed-time meter.
        assertEquals("1", order("880003").get("checkStatus").getAsString());
        assertEquals(View.VISIBLE, row(doing, "880003").meter.getVisibility()); // the time since the order came in
        tap(row(doing, "880003").dispatchConfirm);
        confirm(R.id.dialog_decide_confirm);
        // dispatchConfirm plus confirmation moves 880003 to status 10, after which the row shows
        // its rider section.
        assertEquals(10, order("880003").get("status").getAsInt());
        assertEquals(View.VISIBLE, row(doing, "880003").riderLayout.getVisibility());
    }

    /**
     * Returns the title of the newest entry in the order's actions array; an empty array makes
     * a.get(-1) throw.
     */
    private static String lastAction(String orderId) {
        com.google.gson.JsonArray a = order(orderId).getAsJsonArray("actions");
        return a.get(a.size() - 1).getAsJsonObject().get("title").getAsString();
    }

    /** Own delivery finished: a photo taken and then removed with its cancel icon is not sent with the order. */
    @Test
    public void finishOwnDeliveryWithoutRemovedPhoto() throws Exception {
        // Status 13 puts 880004 on the in-progress list with its dispatch button set for photo
        // proof.
        order("880004").addProperty("status", 13); // on its way with the store's own rider
        // Granted up front so opening the photo picker meets no runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OrderTypeFragment todo = page(Flows.mainAs("owner", "owner123"), 0);
        OrderFragment doing = todo.fragments.get(1);
        tap(todo.mTabLayout.getTabAt(1).view);
        tap(row(doing, "880004").dispatchConfirm); // 配送完成 asks for photos
        RecyclerView photos = doing.takePhotoDialog.mRecyclerview;
        // The add cell at position 0 opens the picker before PictureSelectionConfig.listener is
        // called below.
        choose(photos, 0, R.id.item_photo_add);
        java.io.File png = new java.io.File(doing.getActivity().getCacheDir(), "door.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // Writes a real 8 by 8 PNG, so the path the picked media points to is a readable image
            // file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setAndroidQToPath(png.getPath());
        // Calling the picker's static result listener delivers the file as a camera result would,
        // with both path fields set to the PNG.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(media)); // the camera's picture
        // Waits for the first cell's isHasURL flag, so the cancel that follows removes a photo
        // that already has a URL.
        Flows.await(() -> doing.takePhotoDialog.photoAdapter.getItems().get(0).isHasURL());
        choose(photos, 0, R.id.item_photo_cancel);
        tap(doing.takePhotoDialog.rightButton);
        // Submitting through rightButton sets status 20 while leaving images empty, which shows
        // the removed photo was dropped.
        assertEquals(20, order("880004").get("status").getAsInt());
        assertEquals(0, order("880004").getAsJsonArray("images").size());
    }

    @Test
    public void orderItemPhotoOpensItsOwnPicture() {
        // the noodles of 880001 have no photo, the lemon tea after them has one
        String tea = "http://127.0.0.1:" + BackendServer.port() + "/goods/tea.png";
        // Only item index 1 gets a cover. The assertion reads the preview list at its current
        // index, so it fails if the index points at any other entry.
        order("880001").getAsJsonArray("bagItems").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject().addProperty("goodsCover", tea);
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment fresh = page(main, 0).fragments.get(0);
        // The item list is hidden until productCountTv is tapped. The row is fetched again
        // afterwards to read its productRecyclerView.
        tap(row(fresh, "880001").productCountTv); // show the order's items
        RecyclerView items = row(fresh, "880001").productRecyclerView;
        tap(items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_product_icon));
        // Flows.next(main) gives the next started intent; its component must be the image preview
        // screen.
        assertEquals(ImagePreviewActivity.class.getName(), Flows.next(main).getComponent().getClassName());
        assertEquals(tea, ImagePreview.getInstance().getImageList().get(ImagePreview.getInstance().getIndex()));
    }

    @Test
    public void newOrderPushRefreshesListAndPrints() throws Exception {
        StandInDeviceService device = newland();
        OrderTypeFragment todo = page(Flows.mainAs("owner", "owner123"), 0);
        // deepCopy keeps the new order from sharing nested objects with 880001; only orderId and
        // orderNo differ.
        JsonObject placed = order("880001").deepCopy();
        placed.addProperty("orderId", "880099");
        placed.addProperty("orderNo", "WM20259999");
        // The copy is appended to the stored orders before the push is published, so the message
        // names an order the server already holds.
        BackendServer.db().store("1001").getAsJsonArray("orders").add(placed);
        JsonObject message = BackendServer.publishOrder("1001", "880099");
        // before and after bracket the push handling in whole epoch seconds, the window in which
        // the printed time must fall.
        long before = System.currentTimeMillis() / 1000;
        PushHandler.handlePushMessage(RuntimeEnvironment.getApplication(), message.toString());
        settle();
        long after = System.currentTimeMillis() / 1000;
        // The two seeded to-do orders plus 880099 give three rows, and the tab badge must count
        // the same three.
        assertEquals(3, todo.fragments.get(0).orderAdapter.getItemCount());
        assertEquals(3, todo.mTabLayout.getTabAt(0).getBadge().getNumber());
        String printed = String.join("\n", device.getStandInPrinter().getPrinted());
        assertTrue(printed, printed.contains("WM20259999"));
        java.util.List<String> printTimes = new java.util.ArrayList<>(); // the receipt shows the time it was printed
        // Builds one "HH:mm:ss" text per second from before to after inclusive, in the default
        // time zone. For example, before 100 and after 101 give two candidates, and either one in
        // the printed text passes, so crossing a second boundary during printing does not fail the
        // test.
        for (long s = before; s <= after; s++) printTimes.add("打印時間：" + new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(s * 1000)));
        assertTrue(printed + "\n" + printTimes, printTimes.stream().anyMatch(printed::contains));
    }

    /** After a pull up on the to-do list, a new order pushed still reloads it, and an order left unaccepted past its time leaves it. */
    @Test
    public void todoListFollowsPushAndLapseAfterPullUp() throws Exception {
        // expireTime is in epoch seconds, 60 past now.
        order("880001").addProperty("expireTime", System.currentTimeMillis() / 1000 + 60); // to be accepted within a minute
        OrderFragment fresh = page(Flows.mainAs("owner", "owner123"), 0).fragments.get(0);
        // The pull-up load happens before the push, the state from which the push must still
        // reload the list.
        fresh.mSmartRefreshLayout.autoLoadMore();
        settle();
        JsonObject placed = order("880002").deepCopy();
        placed.addProperty("orderId", "880099");
        placed.addProperty("orderNo", "99");
        BackendServer.db().store("1001").getAsJsonArray("orders").add(placed);
        PushHandler.handlePushMessage(RuntimeEnvironment.getApplication(), BackendServer.publishOrder("1001", "880099").toString());
        settle();
        assertEquals(3, fresh.orderAdapter.getItemCount());
        // Lays the rows out so a holder is bound; the countdown runs only for a shown row.
        row(fresh, 0); // its countdown runs while shown
        // Advancing 65 seconds passes the 60-second expiry set above. 880001 leaves, and the two
        // remaining rows keep their order.
        ShadowLooper.idleMainLooper(65, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, fresh.orderAdapter.getItemCount());
        assertTrue(row(fresh, 0).numTv.getText().toString().contains("#2"));
        assertTrue(row(fresh, 1).numTv.getText().toString().contains("#99"));
    }

    /** The screen recreated (turned, or its process restored): the orders tab keeps one set of pages, and its tabs reload the lists shown. */
    @Test
    public void ordersTabAfterRecreate() {
        // Building through Robolectric keeps the ActivityController, which recreate() needs. The
        // intent comes from Flows.login after Flows.consent.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, Flows.login(Flows.consent(), "owner", "owner123")).setup();
        settle();
        // recreate() destroys the activity and builds it again from its saved state, the path a
        // restored process also takes.
        MainActivity main = screen.recreate().get();
        settle();
        // Counting fragments by type catches a restored PartOrderFragment standing beside a newly
        // added one; exactly one may exist.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PartOrderFragment).count());
        PartOrderFragment part = (PartOrderFragment) main.fragments.get(0);
        assertEquals(1, part.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof OrderTypeFragment).count());
        OrderTypeFragment todo = page(main, 0);
        tap(todo.mTabLayout.getTabAt(1).view);
        // Once recreated, the in-progress tab must still load its rows, with 880004 first.
        assertEquals("880004", todo.fragments.get(1).orderAdapter.getItems().get(0).getOrderId());
    }

    @Test
    public void refundPushPrintsItemWithoutName() throws Exception {
        StandInDeviceService device = newland();
        Flows.mainAs("owner", "owner123");
        // 880006's pending refund 770001 is for its 炸雲吞, whose name the order carries empty
        order("880006").getAsJsonArray("bagItems").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject().addProperty("goodsName", "");
        JsonObject message = new JsonObject();
        // params holds JSON as a string inside the message. Here it carries backId 770001, the
        // pending refund of 880006.
        message.addProperty("msgType", 12);
        message.addProperty("params", "{\"backId\": \"770001\"}");
        PushHandler.handlePushMessage(RuntimeEnvironment.getApplication(), message.toString());
        settle();
        String printed = String.join("\n", device.getStandInPrinter().getPrinted());
        // Passes only if the text has both the form title and the "×1" quantity, so the item with
        // an empty name still prints its count.
        assertTrue(printed, printed.contains("退款申請單") && printed.contains("×1"));
    }

    @Test
    public void historyAndSearch() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        // placeAt with now puts all eight orders in the current month. "88000" + i yields 880001
        // to 880008 for i from 1 to 8.
        Calendar now = Calendar.getInstance(); // history shows this month's orders; the newest first (ties keep the seed's order)
        for (int i = 1; i <= 8; i++) Flows.placeAt("88000" + i, now);
        OrderTypeFragment history = page(main, 1);
        assertEquals(8, history.fragments.get(0).orderAdapter.getItemCount());
        tap(history.mTabLayout.getTabAt(1).view);
        // The history page's second tab lists 880008 first.
        assertEquals("880008", history.fragments.get(1).orderAdapter.getItems().get(0).getOrderId());

        // Clicked without settle; Flows.follow(main) then picks up the search screen that was
        // started.
        main.findViewById(R.id.fragment_part_order_search).performClick();
        SearchOrderActivity search = Flows.follow(main);
        search.editText.setText("Cheung");
        tap(search.findViewById(R.id.activity_search_btn));
        // The search text matches only 880001 among the first results, so it heads the result
        // list.
        assertEquals("880001", search.orderFragment.orderAdapter.getItems().get(0).getOrderId());
    }

    private static JsonObject backOf(String orderId, int index) {
        // Index 1 exists only once a second refund request has been recorded on the order.
        return order(orderId).getAsJsonArray("backInfo").get(index).getAsJsonObject();
    }

    /** Opens the to-do page's refund tab; returns its list. */
    private static OrderFragment refunds(MainActivity main) {
        OrderTypeFragment todo = page(main, 0);
        // Tab 2 of the to-do pager is the refund list.
        tap(todo.mTabLayout.getTabAt(2).view);
        return todo.fragments.get(2);
    }

    @Test
    public void handleRefundRequest() throws Exception {
        // The customer of 880007 asks after delivery (stage 2) for one of the two noodles back.
        order("880007").add("backInfo", JsonParser.parseString("[{id: '770002', status: '0', reason: 'Soup spilt', amount: '40.00', "
                + "isAll: 'false', stage: '2', items: [{itemId: '9010', itemCount: 1, amount: '40.00'}], actions: []}]"));
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment back = refunds(main);
        // refundLayout opens the refund details screen for 880006's pending request 770001.
        tap(row(back, "880006").refundLayout);
        RefundDetailsActivity details = Flows.follow(main);
        assertEquals("28.00", details.amountTv.getText().toString());
        details.infoRv.measure(0, 0); // applied after the order was placed, by now
        details.infoRv.layout(0, 0, 1000, 2000);
        // Position 1 of the info list holds the application time, read after layout like the other
        // lists.
        String applied = ((TextView) details.infoRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_refund_info_value)).getText().toString();
        // Both values are "yyyy-MM-dd HH:mm:ss" text, with fixed-width fields running from most to
        // least significant. String comparison therefore orders them as times: applied must fall
        // after createTime and no later than now.
        assertTrue(applied, applied.compareTo(order("880006").get("createTime").getAsString()) > 0
                && applied.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) <= 0);
        // While pending, both agree and reject show. Rejecting with reason 0 sets status "2" and
        // hides the whole button layout.
        assertEquals(View.VISIBLE, details.agreeTv.getVisibility());
        assertEquals(View.VISIBLE, details.rejectTv.getVisibility());
        tap(details.rejectTv);
        pickReason(0);
        assertEquals("2", backOf("880006", 0).get("status").getAsString());
        assertEquals(View.GONE, details.buttonsLayout.getVisibility());

        // The right button of 880007 opens the return dialog. Choosing its first option and
        // confirming sets status "1" and appends the rider-return step.
        tap(row(back, "880007").buttonRightTv); // agree, the rider taking the goods back
        Dialog returns = ShadowDialog.getLatestDialog();
        choose(returns.findViewById(R.id.dialog_refund_recyclerView), 0, R.id.dialog_item_selected);
        tap(returns.findViewById(R.id.dialog_refund_confirm));
        assertEquals("1", backOf("880007", 0).get("status").getAsString());
        assertEquals("等待騎手退回商品", lastAction("880007"));
        // autoRefresh reloads the list, so 880007's row shows the recycle button for its new
        // status.
        back.mSmartRefreshLayout.autoRefresh();
        settle();
        tap(row(back, "880007").itemView.findViewById(R.id.include_state_recycler_button_recycler));
        confirm(R.id.dialog_decide_confirm);
        // Confirming the recycle button moves the request to status "3".
        assertEquals("3", backOf("880007", 0).get("status").getAsString());

        // infoCancel opens the merchant's own refund screen for the order's remaining goods.
        tap(row(back, "880007").infoCancel); // the merchant refunds the other noodle too
        RefundHandleActivity handle = Flows.follow(main);
        tap(handle.activityHandlePartRb);
        choose(handle.refundHandleGoodsRv, 0, R.id.item_handle_cb);
        // Ticking goods row 0 under the partial option fills in 40, the remaining noodle's amount.
        assertEquals("40", handle.refundHandleMoney.getText().toString());
        tap(handle.activityHandleReason);
        pickReason(1);
        handle.activityHandleReasonEt.setText("Soup spilt again");
        tap(handle.refundHandleConfirm);
        confirm(R.id.dialog_decide_confirm);
        // Settling lets the screen finish and the lists reload. The new request lands at backInfo
        // index 1 with status "3" and amount "40.00".
        settle(); // the screen closes and the lists reload
        assertTrue(handle.isFinishing());
        assertEquals("3", backOf("880007", 1).get("status").getAsString());
        assertEquals("40.00", backOf("880007", 1).get("amount").getAsString());
    }

    @Test
    public void refundStepWithoutTimeShown() throws Exception {
        // the customer's request of 770001 was recorded without a time
        backOf("880006", 0).add("actions", JsonParser.parseString("[{title: '顧客申請退款', description: '少了炸雲吞'}]"));
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment back = refunds(main);
        tap(row(back, "880006").refundLayout);
        RefundDetailsActivity details = Flows.follow(main);
        details.stepRv.measure(0, 0);
        details.stepRv.layout(0, 0, 1000, 2000);
        // Step 0 is the customer's request added above without a time field.
        View step = details.stepRv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("顧客申請退款", ((TextView) step.findViewById(R.id.item_refund_state)).getText().toString());
        // A step with no time shows an empty date text instead of failing to bind.
        assertEquals("", ((TextView) step.findViewById(R.id.item_refund_date)).getText().toString());
    }

    @Test
    public void printOrderReceipt() throws Exception {
        StandInDeviceService device = newland();
        OrderTypeFragment todo = page(Flows.mainAs("owner", "owner123"), 0);
        OrderFragment doing = todo.fragments.get(1);
        tap(todo.mTabLayout.getTabAt(1).view);
        // printIM on 880004 asks for confirmation; once confirmed, the receipt goes to the bound
        // device's printer.
        tap(row(doing, "880004").printIM);
        confirm(R.id.dialog_decide_confirm);
        String printed = String.join("\n", device.getStandInPrinter().getPrinted());
        assertTrue(printed, printed.contains(order("880004").get("orderNo").getAsString()));
        assertFalse(printed, printed.contains("(拼單)")); // delivered by the store itself, not a shared order
    }

    @Test
    public void navigateAndCallCustomer() throws Exception {
        order("880001").getAsJsonObject("consigneeInfo").addProperty("address", "Flat 9B, 2 Gloucester Road");
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment fresh = page(main, 0).fragments.get(0);
        tap(row(fresh, "880001").addressLayout);
        Intent map = Flows.next(main);
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // The map screen is built from the very intent the row started, so it shows the extras
        // that row sent.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, map).setup().get();
        // The text shown is the order's address with further text from the seeded order placed
        // before it.
        assertEquals("Wan Chai Flat 9B, 2 Gloucester Road", ((TextView) location.findViewById(R.id.activity_location_address)).getText().toString());
        tap(row(fresh, "880001").tel);
        confirm(R.id.dialog_dial_call);
        // Confirming the dial dialog starts an intent whose data is a tel: URI with the customer's
        // number.
        Intent dial = Flows.next(main);
        assertEquals("tel:85261234567", dial.getData().toString());
    }

    @Test
    public void verifySelfPickupByCode() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment fresh = page(main, 0).fragments.get(0);
        // 880002 is accepted first, before its pickup code can be consumed.
        tap(row(fresh, "880002").buttonRightTv);
        confirm(R.id.dialog_decide_confirm);
        // The camera permission is granted so the shop tab's scan button opens the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Index 1 switches the main screen to the shop tab.
        main.switchFragment(1);
        settle();
        tap(main.findViewById(R.id.fragment_shop_manager_statue));
        assertEquals(ScanVoucherActivity.class.getName(), Flows.next(main).getComponent().getClassName());
        // The scanner needs a CameraX camera; its manual-entry screen (hand_scan) is opened as it opens it.
        PickupCodeActivity manual = Robolectric.buildActivity(PickupCodeActivity.class).setup().get();
        ((EditText) manual.findViewById(R.id.activity_pick_code)).setText("5678");
        tap(manual.findViewById(R.id.activity_pick_confirm));
        // The code typed on the manual screen comes back in the result intent under "code".
        String code = shadowOf(manual).getResultIntent().getStringExtra("code");
        // That code is handed on as the "pick" extra, the same handoff the scan screen performs.
        ConsumeOrderActivity consume = Robolectric.buildActivity(ConsumeOrderActivity.class,
                new Intent(main, ConsumeOrderActivity.class).putExtra("pick", code)).setup().get();
        settle();
        tap(consume.findViewById(R.id.activity_consume_btn));
        confirm(R.id.dialog_decide_confirm);
        // Consuming the pickup moves 880002 to status 20, the status a finished own delivery also
        // reaches.
        assertEquals(20, order("880002").get("status").getAsInt());
    }

    @Test
    public void setOrderModeAuto() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(1);
        settle();
        TextView mode = main.findViewById(R.id.fragment_shop_manager_auto_button);
        tap(mode);
        // Choosing option 0 in the mode dialog and confirming must set the store's autoConfirm
        // flag and relabel the button.
        choose(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerView), 0, R.id.dialog_item_selected);
        confirm(R.id.dialog_base_confirm);
        assertTrue(BackendServer.db().store("1001").get("autoConfirm").getAsBoolean());
        assertEquals(main.getString(R.string.order_auto), mode.getText().toString());
    }

    @Test
    public void setStoreStatus() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        TextView status = main.findViewById(R.id.fragment_part_order_status);
        assertEquals("營業中", status.getText().toString());
        status.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Option 2 of the status picker is stored as status "21". The label must change, and
        // confirming must also dismiss the picker.
        choose(picker.findViewById(R.id.dialog_recyclerView), 2, R.id.dialog_item_selected);
        tap(picker.findViewById(R.id.dialog_base_confirm));
        assertEquals("21", BackendServer.db().store("1001").get("status").getAsString());
        assertEquals("暫停營業", status.getText().toString());
        assertFalse(picker.isShowing());
    }
}
