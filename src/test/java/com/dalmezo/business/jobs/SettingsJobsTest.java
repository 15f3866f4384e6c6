/*
 * Drives the store-settings and device screens end to end under Robolectric, against an in-process
 * backend that runs for one test at a time. Each test logs in with Flows.mainAs, switches a
 * MainActivity tab, taps real views, and picks up each newly started screen with Flows.follow. It
 * lets queued work finish with Flows.idle, Flows.await or looper time, then asserts on both the
 * screen and the backend's stored JSON. The shared helpers find a clickable view by its visible
 * text (tappable), confirm a two-wheel time dialog (wheels), and pull a service's start intent
 * from the application's queue (startedService).
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.Flows;
import com.dalmezo.business.adapter.Duration2Adapter;
import com.dalmezo.business.adapter.PrinterDeviceAdapter;
import com.dalmezo.business.R;
import com.dalmezo.business.custom.mqtt.MQTTService;
import com.dalmezo.business.keeplive.service.LocalService;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.PrinterDeviceActivity;
import com.dalmezo.business.mvp.view.UI.PrinterListActivity;
import com.dalmezo.business.mvp.view.UI.SetPrinterWifiActivity;
import com.dalmezo.business.mvp.view.UI.ShopManagerFragment;
import com.dalmezo.business.mvp.view.UI.ShopSetActivity;
import com.dalmezo.business.mvp.view.UI.TimeSelect2Activity;
import com.dalmezo.business.mvp.view.UI.TimeSelectActivity;
import com.dalmezo.business.mvp.view.UI.WifiConfigActivity;
import com.dalmezo.business.service.OrderService;
import com.google.gson.JsonObject;
import com.sunmi.cloudprinter.presenter.SunmiPrinterClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.StringUtils;
import server.BackendServer;

/** Store settings and devices, from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The shadow of this application holds the granted permissions and the queue of started
     * services that startedService drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every test reads BackendServer.db(), so the backend must be running before anything logs in.
     */
    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** The view under root showing this text, climbed up to the one that takes the tap. */
    static View tappable(View root, String text) {
        // A match needs the whole text to be equal. A label is often not clickable itself, so the
        // loop climbs parents until one has a click listener. The climb needs some ancestor to
        // have a listener; otherwise it runs off the top of the view tree and fails.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        // The search is depth-first over children in index order, so the first match found wins;
        // null comes back when nothing under root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = tappable(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Sets the start and end wheels to item positions, not values, then confirms and idles so the
     * choice reaches the screen behind the dialog. In the booking dialog, positions 1 and 4 are
     * later saved as bookDay 2 and 5; in the hour dialogs, positions 12 and 14 read as
     * 12:00-14:00.
     */
    static void wheels(Dialog d, int startHour, int endHour) {
        ((WheelView) d.findViewById(R.id.dialog_time_start_hour_wheel)).setCurrentItem(startHour);
        ((WheelView) d.findViewById(R.id.dialog_time_end_hour_wheel)).setCurrentItem(endHour);
        d.findViewById(R.id.dialog_base_confirm).performClick();
        Flows.idle();
    }

    /** Takes the next started service of that class from the queue, skipping others. */
    private Intent startedService(Class<?> type) {
        // getNextStartedService removes each intent it returns, so the intents skipped here are
        // lost for good. Callers must therefore ask in start order, as keepAlive does with
        // LocalService, MQTTService and then OrderService.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError("not started: " + type.getName());
    }

    /** Tab Shop, wmSetting: notice, booking days, busy hours, logo (to the OSS stand-in), save. */
    @Test
    public void shopSettings() throws Exception {
        // Granted up front so that the image picker and camera paths do not stop at a permission
        // prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(1);
        Flows.idle();
        RecyclerView grid = ((ShopManagerFragment) main.fragments.get(1)).mRecyclerView;
        // RecyclerView only binds laid-out positions. Scrolling and then idling makes position 12
        // exist, so findViewHolderForAdapterPosition does not return null.
        grid.scrollToPosition(12);
        Flows.idle();
        grid.findViewHolderForAdapterPosition(12).itemView.performClick(); // wmSetting
        ShopSetActivity set = Flows.follow(main);
        assertEquals("Harbour Noodle House", set.nameTV.getText().toString());

        set.findViewById(R.id.activity_shop_set_notice).performClick();
        Flows.idle();
        Dialog enter = ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.dialog_enter_bottom_editText)).setText("Closed on public holidays");
        enter.findViewById(R.id.dialog_enter_bottom_sell).performClick();
        Flows.idle();
        set.findViewById(R.id.activity_shop_set_booking_date).performClick();
        // The booking-date tap has just opened this dialog, so it is the latest dialog shown.
        wheels(ShadowDialog.getLatestDialog(), 1, 4); // next day .. in 5 days
        assertEquals(set.getString(R.string.next_day), set.startTextTV.getText().toString());

        set.busyTimeRG.getRadioGroupLayout().getChildAt(0).performClick();
        Flows.idle();
        set.findViewById(R.id.activity_shop_set_busy_time).performClick();
        TimeSelectActivity busy = Flows.follow(set);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the screen's double-tap guard
        busy.durationRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_time_add).performClick(); // 新增時段 opens the row
        Flows.idle();
        View start = busy.durationRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_time_choice_start);
        // The add tap expands the row and makes the start field's parent visible. Checking this
        // first means a collapsed row fails here rather than at a missing dialog.
        assertEquals(View.VISIBLE, ((View) start.getParent()).getVisibility());
        start.performClick();
        Flows.idle();
        wheels(ShadowDialog.getLatestDialog(), 12, 14);
        busy.findViewById(R.id.activity_time_select_confirm).performClick();
        Flows.idle();
        // The screen shows the range as clock text, while the backend stores it as seconds (see
        // the busyTimes check below).
        assertEquals("12:00-14:00", set.busyTimeTV.getClickText());

        set.findViewById(R.id.activity_shop_set_icon).performClick();
        Flows.pickPicture(set, "logo.png", (m, p) -> { m.setPath(p); m.setCutPath(p); });
        // The logo is uploaded off the main thread, so the test polls until the logo URL points
        // into merchant files. It then checks that the URL ends with one of the object keys the
        // backend stored.
        Flows.await(() -> set.storeDetail.getLogo() != null && set.storeDetail.getLogo().contains("/merchant-files/"));
        assertTrue(BackendServer.db().objects.keySet().stream().anyMatch(k -> set.storeDetail.getLogo().endsWith(k)));

        set.shopSetBagRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_multi_text).performClick(); // own delivery (plan 2), which the store may use, chosen too
        Flows.idle();
        set.findViewById(R.id.activity_shop_set_confirm).performClick();
        Flows.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm).performClick();
        Flows.idle();
        JsonObject detail = BackendServer.db().store("1001").getAsJsonObject("detail");
        assertEquals("Closed on public holidays", detail.get("notice").getAsString());
        // Wheel positions 1 and 4 are saved one higher, as 2 and 5.
        assertEquals("2", detail.get("bookDay").getAsString());
        assertEquals("5", detail.get("bookDay2").getAsString());
        // Each hour is stored as seconds since midnight: 12 × 3600 = 43200 and 14 × 3600 = 50400,
        // and each range is followed by a comma.
        assertEquals("43200-50400,", detail.get("busyTimes").getAsString());
        // Plan 2, picked at row position 1, is now in the list next to the other types.
        assertEquals("[1,2,3]", detail.get("shippingTypes").toString());
        // Reopening the screen from the grid loads the store detail again, so a matching logo
        // shows that the upload was saved, not just kept in memory.
        grid.findViewHolderForAdapterPosition(12).itemView.performClick(); // the new logo shown again
        assertEquals(set.storeDetail.getLogo(), ((ShopSetActivity) Flows.follow(main)).storeDetail.getLogo());
    }

    /** Tab Shop, wmSetting, business hours: Saturday opened 10:00-20:00, shown and saved. */
    @Test
    public void businessHours() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(1);
        Flows.idle();
        RecyclerView grid = ((ShopManagerFragment) main.fragments.get(1)).mRecyclerView;
        grid.scrollToPosition(12);
        Flows.idle();
        grid.findViewHolderForAdapterPosition(12).itemView.performClick(); // wmSetting
        ShopSetActivity set = Flows.follow(main);
        set.findViewById(R.id.activity_shop_set_open_time).performClick();
        TimeSelect2Activity hours = Flows.follow(set);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        hours.durationRv.scrollToPosition(5);
        Flows.idle();
        // The Saturday row sits at adapter position 5, and its nested list holds that day's time
        // spans.
        Duration2Adapter.VH saturday = (Duration2Adapter.VH) hours.durationRv.findViewHolderForAdapterPosition(5);
        saturday.itemDurationRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_time_choice_start).performClick();
        Flows.idle();
        wheels(ShadowDialog.getLatestDialog(), 10, 20);
        hours.findViewById(R.id.activity_time_select_confirm).performClick();
        Flows.idle();
        // Once Saturday has a span, the summary line names that day.
        assertTrue(set.openTimeTV.getClickText().contains(set.getString(R.string.saturday)));

        set.findViewById(R.id.activity_shop_set_confirm).performClick();
        Flows.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm).performClick();
        Flows.idle();
        // The day key is "6", one more than the row's adapter position of 5.
        JsonObject day = BackendServer.db().store("1001").getAsJsonObject("detail").getAsJsonObject("businessTimeMap")
                .getAsJsonArray("6").get(0).getAsJsonObject();
        assertEquals("10:00-20:00", day.get("value").getAsString());
        // start is the clock time with the colon removed: 10:00 becomes "1000".
        assertEquals("1000", day.get("start").getAsString());
    }

    /** Tab Mine, printer, add: Bluetooth on, the printer found over BLE, its SN checked, Wi-Fi sent to it. */
    @Test
    public void setUpPrinter() throws Exception {
        // The client code reads this object through the static PRINTER field. Its networks map
        // each ESSID to a password; an empty password stands for an open network, and the two
        // entries give the list count of 2 checked below.
        SunmiPrinterClient.Printer printer = new SunmiPrinterClient.Printer("CloudPrinter", "C8:47:8C:00:00:02", "N411000001"); // the store's printer, in reach
        printer.networks.put("Harbour-5G", "wonton2025");
        printer.networks.put("Harbour-Guest", "");
        SunmiPrinterClient.PRINTER = printer;
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(3);
        Flows.idle();
        tappable(main.fragments.get(3).getView(), main.getString(R.string.start_mine_printer)).performClick();
        PrinterDeviceActivity printers = Flows.follow(main);
        printers.titleBarView.getCrateView().performClick(); // add
        SetPrinterWifiActivity start = Flows.follow(printers);
        // Switching the adapter off forces the start tap down the turn-on dialog path before the
        // scan list opens.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setState(BluetoothAdapter.STATE_OFF);
        start.btnStart.performClick();
        Flows.idle();
        Dialog blu = ShadowDialog.getLatestDialog(); // Bluetooth is off: turn it on
        blu.findViewById(R.id.dialog_decide_confirm).performClick();
        PrinterListActivity list = Flows.follow(start);

        Flows.idle(); // the scan finds the printer in reach
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The SN check goes to the backend asynchronously, so the test waits until the next screen
        // has been queued.
        Flows.await(() -> shadowOf(list).peekNextStartedActivity() != null); // it tells its SN; the server knows it
        WifiConfigActivity wifi = Flows.follow(list);
        assertEquals(printer.address, wifi.bleAddress);

        Flows.idle(); // the networks the printer sees
        assertEquals(2, wifi.rvRouter.getAdapter().getItemCount());
        wifi.rvRouter.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) wifi.routerDialog.findViewById(R.id.et_password)).setText("wonton2025");
        tappable(wifi.routerDialog.getWindow().getDecorView(), wifi.getString(R.string.confirm)).performClick(); // the button the user reads
        // Two seconds of looper time let the send and join callbacks post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Harbour-5G", printer.essid); // what the printer was sent, and it joined
        assertEquals("wonton2025", printer.password);
        assertTrue(printer.joined);
        // A successful join ends with the success toast and the screen closing.
        assertEquals(wifi.getString(R.string.tip_config_success), ShadowToast.getTextOfLatestToast());
        assertTrue(wifi.isFinishing());
    }

    /** The printer takes the Wi-Fi sent but cannot join it (a wrong password): after the wait the timeout notice shows. */
    @Test
    public void printerWifiJoinTimesOut() throws Exception {
        SunmiPrinterClient.Printer printer = new SunmiPrinterClient.Printer("CloudPrinter", "C8:47:8C:00:00:02", "N411000001");
        printer.networks.put("Harbour-5G", "wonton2025");
        SunmiPrinterClient.PRINTER = printer;
        // Opening the Wi-Fi screen directly with the bleAddress extra skips the scan and SN steps
        // that setUpPrinter covers.
        WifiConfigActivity wifi = Robolectric.buildActivity(WifiConfigActivity.class, new Intent(app, WifiConfigActivity.class).putExtra("bleAddress", printer.address)).setup().get();
        Flows.idle();
        wifi.rvRouter.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) wifi.routerDialog.findViewById(R.id.et_password)).setText("wonton2024");
        tappable(wifi.routerDialog.getWindow().getDecorView(), wifi.getString(R.string.confirm)).performClick();
        // Forty-six seconds of looper time are enough for the screen's delayed timeout to run and
        // show its notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertFalse(printer.joined);
        assertTrue(wifi.printBluDialog.isShowing());
        assertEquals(wifi.getString(R.string.tip_get_wifi_config_timeout), wifi.printBluDialog.dialogDecideContent.getText().toString());
    }

    /** Tab Mine, printer: the store's registered printer listed, paused, then removed. */
    @Test
    public void managePrinters() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(3);
        Flows.idle();
        tappable(main.fragments.get(3).getView(), main.getString(R.string.start_mine_printer)).performClick();
        PrinterDeviceActivity printers = Flows.follow(main);
        // Row 0 holds the one printer the backend has registered for store 1001.
        PrinterDeviceAdapter.PrinterHolder row = (PrinterDeviceAdapter.PrinterHolder) printers.baseRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("SN:N411000001", row.snView.getText().toString());
        row.positiveButton.performClick(); // in use: pause it
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm).performClick();
        Flows.idle();
        // Pausing the printer is stored as useStatus "0".
        assertEquals("0", BackendServer.db().store("1001").getAsJsonArray("printers").get(0).getAsJsonObject().get("useStatus").getAsString());
        // The holder is fetched again because the list rebinds after the update.
        row = (PrinterDeviceAdapter.PrinterHolder) printers.baseRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(printers.getString(R.string.suspend_use), row.depositView.getText().toString());
        row.negativeButton.performClick(); // remove it
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm).performClick();
        Flows.idle();
        assertEquals(0, BackendServer.db().store("1001").getAsJsonArray("printers").size());
        // Removing the printer empties both the backend array and the adapter, and the empty hint
        // shows in its place.
        assertEquals(0, printers.baseRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, printers.baseHint.getVisibility());
    }

    /** Tab Tuan starts keep-alive 3 s after layout; its services run and an order pushed over MQTT arrives. */
    @Test
    public void keepAlive() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(2);
        // Four seconds of looper time pass the 3-second delay after layout, so the keep-alive
        // start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric does not run started services by itself, so LocalService is built from its
        // queued intent and its start command is run by hand.
        Robolectric.buildService(LocalService.class, startedService(LocalService.class)).create().startCommand(0, 1);
        Intent mqtt = startedService(MQTTService.class);
        startedService(OrderService.class);
        // Keep-alive leaves a scheduled alarm behind.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());

        ServiceController<MQTTService> service = Robolectric.buildService(MQTTService.class, mqtt).create().startCommand(0, 1);
        Flows.await(MQTTService::isClientConnected);
        // The MQTT client works on its own threads, not on the main looper, so real time must pass
        // for the subscription's reply before an order is published.
        Thread.sleep(500); // the subscription's answer
        Flows.idle();
        String msgId = BackendServer.publishOrder("1001", "880001").get("msgId").getAsString();
        // The order counts as arrived once its msgId shows up in the recorded list.
        Flows.await(() -> StringUtils.getMsgIdList().contains(msgId));
        // Destroying the service stops its client before tearDown stops the backend.
        service.destroy();
    }
}
