/*
 * Robolectric tests that drive the Tuan tab from login to each group-buy screen, then check both
 * the views and the JSON records that BackendServer keeps for shop "1001". Before each test, setUp
 * clears the "app_session" preferences and starts the backend, and tearDown stops it, so each test
 * logs in again through the launcher. tuanTab is the common entry: it logs in as the owner through
 * Flows, switches MainActivity to fragment 2 and returns it. Helpers lay RecyclerViews out on a
 * fixed canvas so rows have view holders, advance the main looper by a set time, and search or
 * count store records. Several tests edit store records before opening a screen or between steps,
 * so the screen's next load shows the new values.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.RetryPolicy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.mvp.view.UI.GroupManagerFragment;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.ScanVoucherActivity;
import com.dalmezo.business.mvp.view.UI.tuan.AllOrder2Activity;
import com.dalmezo.business.mvp.view.UI.tuan.AllOrderFragment;
import com.dalmezo.business.mvp.view.UI.tuan.CardListFragment;
import com.dalmezo.business.mvp.view.UI.tuan.CardManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CashCouponActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CreateCardActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CreatePackageActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CreateVoucherActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupPackageActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupPackageFragment;
import com.dalmezo.business.mvp.view.UI.tuan.VoucherListFragment;
import com.dalmezo.business.mvp.view.UI.tuan.VoucherManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CheckRecord2Activity;
import com.dalmezo.business.mvp.view.UI.tuan.UseExpendActivity;
import com.dalmezo.business.mvp.view.UI.tuan.SelectTuan2Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import server.BackendServer;

/** Group-buy jobs, each from the launcher through the Tuan tab. */
@RunWith(RobolectricTestRunner.class)
public class TuanJobsTest {

    @Before
    public void setUp() throws Exception {
        // the session store of an earlier test in this class would skip the launcher's first run
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", 0).edit().clear().commit();
        // The backend is started after the session store is cleared and stopped in tearDown, so
        // each test runs against its own backend start.
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Logs in as the owner and opens the Tuan tab. */
    private GroupManagerFragment tuanTab() {
        // Flows.mainAs logs in with these credentials and returns the main screen. Fragment index
        // 2 is the Tuan tab, and Flows.idle lets its first load finish before the fragment is cast
        // and returned.
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(2);
        Flows.idle();
        return (GroupManagerFragment) main.fragments.get(2);
    }

    /**
     * Advances the main looper's clock by ms and runs every main-thread task posted within that
     * span, such as delayed list loads and pull-to-refresh animations.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row at the position, laid out on a tall screen so every row exists. */
    private static View row(RecyclerView rv, int position) {
        // An exact 1080 by 30000 measure and layout gives the list room to bind a holder for every
        // position the tests use. findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, and then itemView throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** CameraX set up for a machine without a camera device: the scanner opens, its camera fails to start. */
    private static void noCameraDevice() {
        // configureInstance can be called once per process and throws IllegalStateException after
        // that. The exception is swallowed, so a test that runs after another in the same process
        // keeps the failing setup already installed. Each provider throws InitializationException,
        // and RetryPolicy.NEVER stops CameraX from retrying, so starting the camera fails at once
        // while the scanner screen still opens.
        try {
            ProcessCameraProvider.configureInstance(new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, thread, selector, timeout, config, calculator) -> { throw new InitializationException("no camera device"); })
                    .setDeviceSurfaceManagerProvider((context, manager, ids) -> { throw new InitializationException("no camera device"); })
                    .setUseCaseConfigFactoryProvider(context -> { throw new InitializationException("no camera device"); })
                    .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
                    .build());
        } catch (IllegalStateException alreadyConfigured) {
        }
    }

    /**
     * Clicks and then idles, so whatever the tap starts (requests, dialogs, started intents) has
     * run before the caller checks the result.
     */
    private static void click(View v) {
        v.performClick();
        Flows.idle();
    }

    /** The button of the goods row (buttons as listed after the screen reverses them: view/delete, edit, closed/open). */
    private static View button(RecyclerView goods, int position, int button) {
        // Each goods row holds a nested RecyclerView of buttons. The inner row call binds that
        // nested list and picks its entry at index button, and item_type_tv is the view that takes
        // the click. For example, button(list, 0, 2) is the closed/open button of the first goods
        // row, and button(list, 0, 0) is its view or delete button.
        return row(row(goods, position).findViewById(R.id.item_coupon_rv), button).findViewById(R.id.item_type_tv);
    }

    private static JsonObject goods(String id) {
        // Linear search of the tuanGoods array by its "id" string. It returns null when no entry
        // matches, and timesCardProducts relies on that to show that a deleted card is gone.
        for (JsonElement e : store().getAsJsonArray("tuanGoods")) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject store() {
        // Every store helper in this class reads shop "1001" from the backend's db.
        return BackendServer.db().store("1001");
    }

    /**
     * Counts itemList entries whose int "status" equals status, across every tuanOrders entry with
     * that orderId. Status 1 is the value the dashboard test writes for a code verified at the
     * counter, and the verification tests count it after a confirm.
     */
    private static int codes(String orderId, int status) {
        int n = 0;
        for (JsonElement e : store().getAsJsonArray("tuanOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!orderId.equals(o.get("orderId").getAsString())) continue;
            for (JsonElement it : o.getAsJsonArray("itemList")) if (it.getAsJsonObject().get("status").getAsInt() == status) n++;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        // The view found by id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCountsAndOpenClosed() {
        // The handler is installed before the tab opens, so the dashboard's poll is scheduled on
        // this clock and fires only when the test advances it.
        TestScheduler clock = new TestScheduler(); // the dashboard's one-minute poll
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        GroupManagerFragment f = tuanTab();
        // The dashboard's counts come from the backend's orders as loaded on login: 5 awaiting
        // verification, 2 cancelled and 1 refund.
        assertEquals("5", f.adapter.expensingValue);
        assertEquals("2", f.adapter.cancelValue);
        assertEquals("1", f.adapter.refundValue);
        // This changes only the store, and no screen refreshes it. The count can only fall from 5
        // to 4 if advancing the clock by the full 60 seconds fires the poll and the dashboard
        // reads the orders again.
        store().getAsJsonArray("tuanOrders").get(0).getAsJsonObject().getAsJsonArray("itemList").get(0).getAsJsonObject().addProperty("status", 1); // verified at the counter
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Flows.idle();
        assertEquals("4", f.adapter.expensingValue);
        assertEquals(f.getString(R.string.shop_statue3), f.statueTv.getText().toString());

        // Tapping the status text opens a picker dialog. Selecting its second row and confirming
        // switches the shop to shop_statue4, and the backend stores operationStatus "2".
        click(f.statueTv);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.dialog_recyclerView), 1).findViewById(R.id.dialog_item_selected));
        click(d.findViewById(R.id.dialog_base_confirm));
        assertEquals(f.getString(R.string.shop_statue4), f.statueTv.getText().toString());
        assertEquals("2", store().getAsJsonObject("tuan").get("operationStatus").getAsString());
    }

    @Test
    public void verifyByScanning() throws Exception {
        // The camera permission is granted so the scanner screen opens rather than asking. The
        // scan itself is fed straight to onScanResultCallback, because CameraX here has no camera
        // to read from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        noCameraDevice();
        GroupManagerFragment f = tuanTab();
        click(f.getView().findViewById(R.id.fragment_group_scan_verify));
        ScanVoucherActivity scan = Flows.follow(f.getActivity());
        // The scanner is started with the int extra "tuan" set to 1. The default of 0 passed to
        // getIntExtra would show that the extra was missing.
        assertEquals(1, scan.getIntent().getIntExtra("tuan", 0));
        scan.onScanResultCallback(new Result("0002888801", null, null, BarcodeFormat.QR_CODE));
        UseExpendActivity use = Flows.follow(scan);
        assertTrue(use.isFromScan());
        assertEquals("50元代金券", text(use, R.id.use_expend_title));
        // One tap on add raises the number of codes to verify to 2.
        click(use.findViewById(R.id.use_expend_add));
        assertEquals("2", text(use, R.id.use_expend_num));
        click(use.findViewById(R.id.use_expend_check));
        // The check button asks for confirmation, and dialog_decide_confirm sends the
        // verification.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertEquals(View.VISIBLE, use.findViewById(R.id.use_expend_result).getVisibility());
        // The backend now holds three items of order 990002 with status 1.
        assertEquals(3, codes("990002", 1));
        click(use.findViewById(R.id.use_expend_continue));
        // Continue starts the scanner again for the next code, checked through the class name of
        // the next started intent.
        assertEquals(ScanVoucherActivity.class.getName(), Flows.next(use).getComponent().getClassName());
    }

    @Test
    public void verifyByTypingTheCode() throws Exception {
        GroupManagerFragment f = tuanTab();
        click(f.getView().findViewById(R.id.fragment_group_input_verify));
        CashCouponActivity pad = Flows.follow(f.getActivity());
        for (char c : "0001888800".toCharArray()) {
            // The keypad lists digits 1 to 9 at positions 0 to 8 and 0 at position 9. So '0' maps
            // to 9 and any other digit to c - '1'; for example, '8' gives 7.
            int key = c == '0' ? 9 : c - '1';
            click(row(pad.couponRv, key).findViewById(R.id.item_cash_coupon_text));
        }
        assertEquals("0001888800", pad.cashNumber.getText().toString());
        // Position 12 is the key that submits the typed code and opens UseExpendActivity for it.
        click(row(pad.couponRv, 12).findViewById(R.id.item_cash_coupon_text));
        UseExpendActivity use = Flows.follow(pad);
        click(use.findViewById(R.id.use_expend_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        // Confirming verifies one item of order 990001.
        assertEquals(1, codes("990001", 1));
        assertFalse(use.findViewById(R.id.use_expend_check).isShown()); // the result replaces the form
        // The record button on the result view opens the verification records, and the first
        // record is the package just verified.
        click(use.findViewById(R.id.use_expend_record));
        CheckRecord2Activity records = Flows.follow(use);
        assertEquals("雙人牛肉麵套餐", records.recordAdapter.getItems().get(0).getGoodsName());
    }

    @Test
    public void verificationRecords() throws Exception {
        Calendar at = Calendar.getInstance(); // a code verified today, hours away from now: "today" covers the whole day
        // Before noon the record moves to 23:00, otherwise to 00:00. Either way it stays on
        // today's date but lies hours away from the current time, so only a "today" filter that
        // spans the whole day still includes it.
        at.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY) < 12 ? 23 : 0);
        JsonObject batch = store().getAsJsonArray("tuanBatches").get(0).getAsJsonObject();
        // agoMin is removed and createTime set, so the batch's time is the date-time formatted
        // below.
        batch.remove("agoMin");
        batch.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()));
        GroupManagerFragment f = tuanTab();
        click(f.getView().findViewById(R.id.fragment_group_take_notes));
        CheckRecord2Activity records = Flows.follow(f.getActivity());
        // The default range shows only today's one record. Choosing the third time option and
        // confirming widens the list to 2 records.
        assertEquals(1, records.recordAdapter.getItems().size());
        click(records.activityCheckTime);
        click(row(records.timeRv, 2).findViewById(R.id.item_check_type_all));
        click(records.activityCheckSelectConfirm);
        assertEquals(2, records.recordAdapter.getItems().size());
        click(records.activityCheckType);
        // Choosing the third type option then narrows the list to the single voucher record.
        click(row(records.typeRv, 2).findViewById(R.id.item_check_type_all));
        click(records.activityCheckSelectConfirm);
        assertEquals(1, records.recordAdapter.getItems().size());
        assertEquals("50元代金券", records.recordAdapter.getItems().get(0).getGoodsName());
        View screen = records.getWindow().getDecorView();
        // More than three fifths of the window's height must go to the list once the filter panel
        // closes after confirm.
        assertTrue(records.mRecyclerView.getHeight() > screen.getHeight() * 3 / 5); // the closed filter panel leaves the screen to the records
    }

    @Test
    public void orderListsRefundsAndRevoke() throws Exception {
        GroupManagerFragment f = tuanTab();
        // Tapping the awaiting-verification count opens the order screen on tab 1. wait(500) lets
        // the ViewPager settle and its fragments load their lists.
        click(row(f.groupRv, 0).findViewById(R.id.item_group_expensing_ll));
        AllOrder2Activity pending = Flows.follow(f.getActivity());
        wait(500);
        assertEquals(1, pending.mViewPager.getCurrentItem());
        // That order asked for no refund, so its row hides the agree button.
        assertFalse(row(pending.fragments.get(1).mRecyclerView, 0).findViewById(R.id.item_order_list_agree).isShown()); // no refund asked
        // Tapping the refund count opens the same screen on tab 3, which lists the one refund
        // request.
        click(row(f.groupRv, 0).findViewById(R.id.item_group_refund_ll));
        AllOrder2Activity orders = Flows.follow(f.getActivity());
        wait(500);
        AllOrderFragment refunds = orders.fragments.get(3);
        assertEquals(1, refunds.orderAdapter.getItems().size());
        // Refusing asks for a reason. Picking the first reason and confirming makes the backend
        // set the third order's refundInfo status to "2".
        click(row(refunds.mRecyclerView, 0).findViewById(R.id.item_order_list_refuse));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(row(reasons.findViewById(R.id.dialog_reason_recyclerView), 0).findViewById(R.id.item_selected_text));
        click(reasons.findViewById(R.id.dialog_center_confirm));
        JsonObject refund = store().getAsJsonArray("tuanOrders").get(2).getAsJsonObject().getAsJsonObject("refundInfo");
        assertEquals("2", refund.get("status").getAsString());

        // Tab 2 holds the verified orders. It is selected without animation and then given time to
        // load.
        orders.mViewPager.setCurrentItem(2, false);
        wait(500);
        AllOrderFragment verified = orders.fragments.get(2);
        assertEquals(2, verified.orderAdapter.getItems().size());
        // Revoking the first verified order and confirming returns order 990002 to a state where
        // none of its items has status 1.
        click(row(verified.mRecyclerView, 0).findViewById(R.id.item_order_list_revoke));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_confirm));
        assertEquals(0, codes("990002", 1));
    }

    @Test
    public void setMealPackages() throws Exception {
        GroupManagerFragment f = tuanTab();
        // Grid position 0 is the counts header. Positions 9, 10 and 11 open the set-meal packages,
        // cash vouchers and times cards.
        click(row(f.groupRv, 9));
        GroupPackageActivity screen = Flows.follow(f.getActivity());
        wait(500);
        GroupPackageFragment onSale = (GroupPackageFragment) screen.fragments.get(0);
        assertEquals("雙人牛肉麵套餐", onSale.adapter.getItems().get(0).getTitle());
        // The first button of the first on-sale package opens its detail with the saved name
        // filled in.
        click(button(onSale.mRecyclerView, 0, 0));
        CreatePackageActivity detail = Flows.follow(screen);
        assertEquals("雙人牛肉麵套餐", detail.includeHeadName.getEnterText());
        // The add button of the package's first group opens a dish dialog, and its product field
        // opens the picker.
        click(row(detail.includeHeadRv, 0).findViewById(R.id.item_goods_package_add)); // a dish for the package's first group
        Dialog dish = ShadowDialog.getLatestDialog();
        click(dish.findViewById(R.id.dialog_goods_package_product));
        SelectTuan2Activity picker = Flows.follow(detail);
        wait(500);
        // The second item of the picker is bound so its shown title can be compared with the
        // adapter's data and reused later.
        View second = row(picker.mRecyclerView, 1);
        String title = ((TextView) second.findViewById(R.id.item_menu_name)).getText().toString();
        assertEquals(picker.adapter.getItems().get(1).getTitle(), title);
        click(second.findViewById(R.id.item_product_layout));
        // After one item is selected, the count text reads count_hints_sel2 with "1".
        assertEquals(picker.getString(R.string.count_hints_sel2, "1"), picker.selectCountTv.getText().toString());
        click(picker.confirmTv);
        // The picker was not launched for a result through a real activity stack, so its result
        // code and intent are handed to detail by hand. The dish dialog then shows the chosen
        // title.
        shadowOf(detail).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Flows.idle();
        assertEquals(title, ((TextView) dish.findViewById(R.id.dialog_goods_package_product)).getText().toString());
        // The third button of the first package takes it off sale after confirm, and the backend
        // sets goods 6001 to status 0.
        click(button(onSale.mRecyclerView, 0, 2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertEquals(0, goods("6001").get("status").getAsInt());
    }

    @Test
    public void cashVoucherProducts() throws Exception {
        GroupManagerFragment f = tuanTab();
        click(row(f.groupRv, 10));
        VoucherManagerActivity screen = Flows.follow(f.getActivity());
        wait(500);
        VoucherListFragment onSale = (VoucherListFragment) screen.fragments.get(0);
        assertEquals("50元代金券", onSale.adapter.getItems().get(0).getTitle());
        // Only the store changes here. autoRefresh pulls page 1 again, and wait(1500) covers its
        // animation and load, so the list shows the new title and still has one item.
        goods("6002").addProperty("title", "80元午市代金券"); // changed elsewhere; pulling reloads page 1
        onSale.mSmartRefreshLayout.autoRefresh();
        wait(1500);
        assertEquals(1, onSale.adapter.getItems().size());
        assertEquals("80元午市代金券", onSale.adapter.getItems().get(0).getTitle());
        click(screen.findViewById(R.id.activity_create_voucher_confirm));
        CreateVoucherActivity create = Flows.follow(screen);
        // saveVoucher fills the form and saves it, and the screen then finishes.
        saveVoucher(create);
        assertTrue(create.isFinishing());
        // The new voucher is stored as goods 6100 with goodsType 2 and price "90", taken from
        // includeVoucherPar.
        JsonObject added = goods("6100");
        assertEquals(2, added.get("goodsType").getAsInt());
        assertEquals("90", added.get("price").getAsString());
        onSale.mSmartRefreshLayout.autoRefresh();
        wait(1500);
        // After a second refresh the new voucher is row 1. Its condition text is built from the
        // 100 entered in includeVoucherPrice, not from the stored price of 90.
        assertEquals("100元代金券", ((TextView) row(onSale.mRecyclerView, 1).findViewById(R.id.item_coupon_condition)).getText().toString()); // named by its 門市價
    }

    @Test
    public void timesCardProducts() throws Exception {
        GroupManagerFragment f = tuanTab();
        click(row(f.groupRv, 11));
        CardManagerActivity screen = Flows.follow(f.getActivity());
        wait(500);
        CardListFragment onSale = (CardListFragment) screen.fragments.get(0);
        assertEquals("十次麵卡", onSale.adapter.getItems().get(0).getTitle());
        // The first button of the first card opens its detail form, filled from the stored card.
        click(button(onSale.mRecyclerView, 0, 0));
        CreateCardActivity detail = Flows.follow(screen);
        assertEquals("十次麵卡", detail.includeHeadName.getEnterText());
        assertEquals("3", detail.includeHeadMost.getEnterText()); // the form fills on past the purchase limit
        assertEquals("10", detail.layoutCardNum.getEnterText());
        // Its third button takes the card off sale after confirm. The off-sale tab 1 then lists
        // it, and its first button there deletes it after a second confirm.
        click(button(onSale.mRecyclerView, 0, 2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        screen.mViewPager.setCurrentItem(1, false);
        wait(500);
        CardListFragment offSale = (CardListFragment) screen.fragments.get(1);
        click(button(offSale.mRecyclerView, 0, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertNull(goods("6003"));
    }

    /** A card removed elsewhere after the list showed it: its view (the app's only screen with an id; edit just shows a tip) fails to load, and turned (recreated) its fields get their text back into the form. */
    @Test
    public void removedCardViewSurvivesTurning() throws Exception {
        GroupManagerFragment f = tuanTab();
        click(row(f.groupRv, 11));
        CardManagerActivity screen = Flows.follow(f.getActivity());
        wait(500);
        // The card is removed from the store after the list loaded it, so the row still shows a
        // card that the backend no longer has.
        store().getAsJsonArray("tuanGoods").remove(goods("6003")); // removed elsewhere
        click(button(((CardListFragment) screen.fragments.get(0)).mRecyclerView, 0, 0));
        // The detail is built from the intent the tap started, then set up and recreated, so the
        // screen goes through a configuration change while its load fails. It must stay open, with
        // an empty goodsParam title.
        CreateCardActivity detail = Robolectric.buildActivity(CreateCardActivity.class, Flows.next(screen)).setup().recreate().get();
        Flows.idle();
        assertFalse(detail.isFinishing());
        assertEquals("", detail.goodsParam.getTitle());
    }

    @Test
    public void newVoucherKeepsItsNameAndCoverAndJoinsTheList() throws Exception {
        // Picking a cover needs the image and camera permissions granted up front, or the picker
        // would ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        GroupManagerFragment f = tuanTab();
        click(row(f.groupRv, 10));
        VoucherManagerActivity screen = Flows.follow(f.getActivity());
        wait(500);
        VoucherListFragment onSale = (VoucherListFragment) screen.fragments.get(0);
        click(screen.findViewById(R.id.activity_create_voucher_confirm));
        CreateVoucherActivity create = Flows.follow(screen);
        // The first cell of the cover grid is the add hint, and tapping it opens the picture
        // picker.
        click(row(create.coverRecyclerView, 0).findViewById(R.id.item_product_pic_hint));
        // setAndroidQToPath is the setter through which Flows.pickPicture hands the picked file's
        // path to the media entry returned.
        Flows.pickPicture(create, "cover.png", com.luck.picture.lib.entity.LocalMedia::setAndroidQToPath);
        // Waits until the upload callback sets the cover's url, which saveVoucher must send.
        Flows.await(() -> create.picAdapter.getItems().get(0).getUrl() != null);
        String cover = create.picAdapter.getItems().get(0).getUrl();
        create.includeVoucherName.getEnterEditText().setText("午市套票");
        saveVoucher(create);
        assertEquals(cover, goods("6100").get("cover").getAsString());
        // The result is passed back with no data intent, and the list reloads on it. wait(1500)
        // covers that reload.
        shadowOf(screen).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null); // back on the list, which reloads
        wait(1500);
        // The typed name replaces any default title and shows as row 1 after the existing voucher.
        assertEquals("午市套票", onSale.adapter.getItems().get(1).getTitle());
    }

    /** Fills the new voucher's required fields (90 for a 100 門市價, 30 days, each text rule) and saves it. */
    private static void saveVoucher(CreateVoucherActivity create) throws Exception {
        // includeVoucherPar holds the price (90) and includeVoucherPrice the value shown on the
        // voucher (100), matching what cashVoucherProducts reads back from the store.
        create.includeVoucherPar.getEnterEditText().setText("90");
        create.includeVoucherPrice.getEnterEditText().setText("100");
        create.layoutPeriodDay.getEnterEditText().setText("30");
        create.layoutUse.setText("Every day");
        create.layoutSuit.setText("Whole menu");
        create.layoutRule.setText("One per table");
        click(create.findViewById(R.id.activity_create_product_confirm));
        // wait(1600) runs the delayed work that follows the save tap, after which callers check
        // the store and whether the screen is finishing.
        wait(1600);
    }

    @Test
    public void bookablePackageShowsItsBookingRule() throws Exception {
        // Set before the tab opens, so the package detail reads isBook and bookRule on its first
        // load.
        goods("6001").addProperty("isBook", true);
        goods("6001").addProperty("bookRule", "請提前一天預約");
        GroupManagerFragment f = tuanTab();
        click(row(f.groupRv, 9));
        GroupPackageActivity screen = Flows.follow(f.getActivity());
        wait(500);
        click(button(((GroupPackageFragment) screen.fragments.get(0)).mRecyclerView, 0, 0));
        CreatePackageActivity detail = Flows.follow(screen);
        // With isBook true the reservation line is shown, and its text is the stored bookRule.
        assertEquals(View.VISIBLE, detail.layoutReservationText.getVisibility());
        assertEquals("請提前一天預約", detail.layoutReservationText.getClickText());
    }
}
