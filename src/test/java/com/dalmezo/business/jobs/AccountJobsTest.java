/*
 * Robolectric tests that drive each account flow through the app's real screens against an
 * in-process BackendServer, then check both what the screens show and what the backend's db holds.
 * Each test gets a fresh backend in setUp and has it stopped in tearDown, and it reaches its
 * screen either from the launcher's consent step or as a logged-in owner through Flows.mainAs.
 * Screens are never launched by the runtime: Flows.follow builds whatever activity the previous
 * one started. tap, pause and row stand in for the looper, clock and layout passes a device would
 * run between a user's actions.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.mvp.view.UI.AccountEditActivity;
import com.dalmezo.business.mvp.view.UI.AccountListActivity;
import com.dalmezo.business.mvp.view.UI.FeedbackActivity;
import com.dalmezo.business.request.DownLoad.DownloadManager;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.mvp.view.UI.AgreementActivity;
import com.dalmezo.business.mvp.view.UI.AlertActivity;
import com.dalmezo.business.mvp.view.UI.ChangeActivity;
import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import java.util.List;
import com.dalmezo.business.mvp.view.UI.MessageActivity;
import com.dalmezo.business.mvp.view.UI.OpenActivity;
import com.dalmezo.business.mvp.view.UI.TransformStoreActivity;
import com.dalmezo.business.mvp.view.UI.WebRuleActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.StringUtils;
import cn.jpush.android.api.CustomMessage;
import com.dalmezo.business.custom.jiguang.PushMessageService;
import server.BackendServer;
import server.Pusher;

/** Account jobs: password reset, store switch, logout, update, language, agreements, staff, inbox, feedback, contacts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and port, with Rx io and main work run in place so backend
        // answers land before the next line.
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.idle(); // lets ButterKnife's click debouncer re-arm before the looper is reset
        // stopBackend resets the Rx hooks and unregisters every EventBus subscriber, so screens
        // left from this test do not react in the next one.
        Flows.stopBackend();
    }

    /** Opens the Mine tab and taps its row of the given type. */
    private static void mine(MainActivity main, String type) {
        // mineRow finds the row by its type in MineFragment's items, so tests do not depend on row
        // order.
        tap(Flows.mineRow(main, type));
    }

    /** A tap, then the main looper runs as it would before the user's next tap. */
    private static void tap(View v) {
        v.performClick();
        // Runs what the click posted, such as a started activity or a shown dialog, so the next
        // line can see it.
        Flows.idle();
    }

    private static void pause() {
        // Moves the paused looper's clock on by one second, running delayed posts due in that
        // time, such as the edit dialog's 300 ms fill or a tip's close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED with size 0; measuring and then laying out a 1080 x
        // 1920 box makes the layout manager bind rows, and findViewByPosition gives null for any
        // row not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Which of the phone, code and new-password parts the step shows. */
    private static void assertSteps(ChangeActivity step, boolean phone, boolean code, boolean password) {
        // isShown needs the view and all its ancestors visible, so each step, a separate
        // ChangeActivity started by the one before, is told apart by which of its parts it shows.
        assertEquals(phone, step.findViewById(R.id.activity_change_psw_phone_edittext).isShown());
        assertEquals(code, step.findViewById(R.id.activity_change_psw_check_code_edittext).isShown());
        assertEquals(password, step.findViewById(R.id.activity_change_psw_psw_edittext).isShown());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // A forgotten password starts from the login screen, so only the consent step is run.
        LoginActivity login = Flows.consent();
        tap(login.findViewById(R.id.activity_login_forget));
        ChangeActivity phone = Flows.follow(login);
        assertSteps(phone, true, false, false);
        assertEquals("+853", ((TextView) phone.findViewById(R.id.activity_change_psw_area_code)).getText().toString()); // the code sent unless another is picked
        tap(phone.findViewById(R.id.activity_change_psw_area_code));
        tap(phone.popupView.findViewById(R.id.popup_window_location_hk));
        ((EditText) phone.findViewById(R.id.activity_change_psw_phone_edittext)).setText("91234567");
        tap(phone.findViewById(R.id.activity_change_psw_check_code));
        ChangeActivity code = Flows.follow(phone);
        assertSteps(code, false, true, false);
        // The backend stores each sent code under area code, a space, then the phone number.
        String sms = BackendServer.db().obj("forgotCodes").getAsJsonObject("+852 91234567").get("code").getAsString();
        ((EditText) code.findViewById(R.id.activity_change_psw_check_code_edittext)).setText(sms);
        // Entering the code with no tap is enough for the code step to start the password step.
        ChangeActivity setting = Flows.follow(code);
        assertSteps(setting, false, false, true);
        ((EditText) setting.findViewById(R.id.activity_change_psw_psw_edittext)).setText("fresh2025");
        ((EditText) setting.findViewById(R.id.activity_change_psw_again_edittext)).setText("fresh2025");
        tap(setting.findViewById(R.id.activity_change_psw_confirm_btn));
        LoginActivity again = Flows.follow(setting);
        // The old password no longer logs in, so no activity is started and login returns null.
        assertNull(Flows.login(again, "owner", "owner123"));
        assertEquals(MainActivity.class.getName(), Flows.login(again, "owner", "fresh2025").getComponent().getClassName());
    }

    @Test
    public void switchStore() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        mine(main, "store");
        TransformStoreActivity stores = Flows.follow(main);
        // Row 1 is the second store in the list; its layout is tapped to select it before
        // confirming.
        tap(row(stores.mRecyclerView, 1).findViewById(R.id.item_store_layout));
        tap(stores.findViewById(R.id.activity_transform_store_confirm));
        Intent restart = Flows.next(stores);
        assertTrue(restart.getBooleanExtra("change", false));
        // The restart intent carries change=true and is built here by hand, as Robolectric does
        // not launch it.
        MainActivity other = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Flows.idle();
        assertEquals("Harbour Noodle House (Mong Kok)", ((TextView) other.findViewById(R.id.fragment_part_order_store)).getText().toString());
        // Reads the only session, since this test's fresh backend has seen one login.
        assertEquals("1002", BackendServer.db().sessions.values().iterator().next().storeId);
    }

    @Test
    public void logOut() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        // Read before logout, which removes the token along with the rest of the login.
        String token = StringUtils.getToken(main).getAccess_token();
        mine(main, "logout");
        assertEquals(LoginActivity.class.getName(), Flows.next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(BackendServer.db().sessions.containsKey(token));
        assertFalse(StringUtils.isLoggedIn(main));
        assertEquals("", StringUtils.getPassword(main)); // the password saved at login goes too
    }

    @Test
    public void forcedLogoutByPush() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        CustomMessage push = new CustomMessage();
        // Pusher builds a 401 payload for store 1001, and onMessage is called directly with main
        // as its context, as the push service would be.
        push.extra = Pusher.push(BackendServer.db(), "1001", 401, null, null, null, "Signed in on another device").toString();
        new PushMessageService().onMessage(main, push);
        AlertActivity alert = Flows.follow(main);
        assertEquals("Signed in on another device", alert.Hint.getText().toString());
        // Login state is already gone while the alert shows, before its confirm is tapped.
        assertFalse(StringUtils.isLoggedIn(alert));
        tap(alert.confirm);
        // Confirm goes back to the launcher rather than straight to login.
        assertEquals(OpenActivity.class.getName(), Flows.next(alert).getComponent().getClassName());
    }

    @Test
    public void selfUpdateOffered() {
        // Set before mainAs so the version check run as the main screen opens sees 2.0.40.
        BackendServer.db().obj("latestVersion").getAsJsonObject("android").addProperty("version", "2.0.40");
        MainActivity main = Flows.mainAs("owner", "owner123");
        Dialog tip = main.updateTipDialog;
        assertTrue(tip.isShowing());
        assertEquals(main.getString(R.string.activity_main_update) + " 2.0.40", ((TextView) tip.findViewById(R.id.dialog_update_title)).getText().toString());
        // storage granted: the download of androidUrl starts (there is no download host here)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(tip.findViewById(R.id.dialog_update_confirm));
        // remove returns true only if main's listener was registered, which shows the download
        // started; removing it also leaves the shared DownloadManager without this test's
        // listener.
        assertTrue(DownloadManager.getInstance().listeners.remove(main.downloadListener));
        // the app's 2.0.37 is newer than the release now offered: asked from Mine, it is up to date
        BackendServer.db().obj("latestVersion").getAsJsonObject("android").addProperty("version", "2.0.36");
        mine(main, "version");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "當前已是最新版本"));
    }

    private static boolean shows(View v, String text) {
        // Matches the whole text exactly, checking this view and then its children depth first.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void readAgreements() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        mine(main, "agreement");
        AgreementActivity agreements = Flows.follow(main);
        // Row 1 is the second agreement; the row view itself takes the tap.
        tap(row(agreements.mRecyclerView, 1));
        WebRuleActivity page = Flows.follow(agreements);
        String url = page.getIntent().getStringExtra("url");
        // Only the prefix is fixed, so anything after the page path is allowed.
        assertTrue(url.startsWith("https://m.merchant-app.example/merchant/merchant-protocol.html"));
        // The page loads exactly the url extra it was started with.
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView findWebView(View v) {
        // Depth-first search; the first WebView found wins, and null means the tree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Fills in one field of the account form through its edit dialog. */
    private static void edit(AccountEditActivity form, int field, String value) {
        // The tap opens the field's edit dialog, which is then the latest dialog.
        tap(form.findViewById(field));
        Dialog d = ShadowDialog.getLatestDialog();
        pause(); // the dialog fills in the current value 300 ms after it opens
        ((NewItemView) d.findViewById(R.id.dialog_account_edit_bradNew)).getEnterEditText().setText(value);
        // Confirming writes the typed value back into the form.
        tap(d.findViewById(R.id.dialog_center_confirm));
    }

    @Test
    public void manageStaffAccounts() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        mine(main, "account");
        AccountListActivity list = Flows.follow(main);
        pause(); // the list's pull-to-refresh runs
        assertEquals("Lee Siu Ming", list.accountAdapter.getItems().get(0).getName());
        assertEquals("clerk", list.accountAdapter.getItems().get(1).getUsername());
        // The two seeded accounts, before any is added.
        assertEquals(2, list.accountAdapter.getItemCount());
        tap(list.findViewById(R.id.activity_account_list_add));
        AccountEditActivity form = Flows.follow(list);
        // No "id" extra puts the form in create mode; the clerk's row below opens the same form
        // with id "3".
        assertNull(form.getIntent().getStringExtra("id"));
        edit(form, R.id.activity_account_edit_account, "cashier1");
        edit(form, R.id.activity_account_edit_password, "till2025");
        edit(form, R.id.activity_account_edit_name, "Ng Siu Fong");
        tap(form.findViewById(R.id.activity_account_edit_phone));
        Dialog phone = ShadowDialog.getLatestDialog();
        pause();
        // The phone dialog has its own area-code picker; row 1 gives the +852 checked below.
        tap(phone.findViewById(R.id.dialog_account_edit_area_code));
        Dialog area = ShadowDialog.getLatestDialog();
        tap(row(area.findViewById(R.id.dialog_recyclerView), 1).findViewById(R.id.dialog_item_selected));
        tap(area.findViewById(R.id.dialog_base_confirm));
        ((NewItemView) phone.findViewById(R.id.dialog_account_edit_bradNew)).getEnterEditText().setText("94567890");
        tap(phone.findViewById(R.id.dialog_center_confirm));
        // Ticks the first store, which shows up as storeIds[0] = 1001.
        tap(row(form.mShopRecyclerView, 0).findViewById(R.id.item_right_textView));
        tap(form.findViewById(R.id.activity_account_edit_confirm));
        JsonObject staff = BackendServer.db().find("users", "username", "cashier1");
        assertEquals("1", staff.get("ownerId").getAsString());
        assertEquals("+852 94567890", staff.get("areaCode").getAsString() + " " + staff.get("phone").getAsString());
        assertEquals("1001", staff.getAsJsonArray("storeIds").get(0).getAsString());
        // After back(), the list holds the new account behind the two seeded ones, at index 2.
        back(list, form);
        assertEquals("Ng Siu Fong", list.accountAdapter.getItems().get(2).getName());
        // a row opens its account; deleting it leaves the backend and the list
        tap(row(list.mRecyclerView, 1));
        AccountEditActivity clerk = Flows.follow(list);
        assertEquals("3", clerk.getIntent().getStringExtra("id"));
        // On an existing account cancelBtn deletes it, once the DecideDialog is confirmed.
        tap(clerk.cancelBtn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertNull(BackendServer.db().user("3"));
        back(list, clerk);
        assertEquals(2, list.accountAdapter.getItemCount());
        // With the clerk gone, cashier1 moves up to index 1.
        assertEquals("cashier1", list.accountAdapter.getItems().get(1).getUsername());
    }

    /** Waits out the form's success tip, which closes it, and hands its result back to the list. */
    private static void back(AccountListActivity list, AccountEditActivity form) {
        // Two one-second pauses outlast the success tip, whose close finishes the form.
        pause();
        pause();
        assertTrue(form.isFinishing());
        // Robolectric does not pass results between separately built activities, so the form's
        // result code and intent are handed to the list by hand, keyed by the intent that started
        // the form.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Flows.idle();
    }

    @Test
    public void sendFeedback() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        mine(main, "feedback");
        FeedbackActivity form = Flows.follow(main);
        // Row 1's type label is what the backend later receives as "question".
        tap(row(form.mTypeRecyclerView, 1).findViewById(R.id.item_feedback_type_text));
        tap(form.findViewById(R.id.activity_feedback_submit)); // no content yet: a tip asks for it, nothing is sent
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The empty form sent nothing.
        assertEquals(0, BackendServer.db().list("feedback").size());
        form.contentEt.setText("The printer stops after every tenth order.");
        form.contactEt.setText("91234567");
        tap(form.findViewById(R.id.activity_feedback_submit)); // while that tip still shows
        assertTrue(form.isFinishing()); // the sent form closes at once instead of staying open
        JsonObject sent = BackendServer.db().list("feedback").get(0).getAsJsonObject();
        assertEquals("訂單問題", sent.get("question").getAsString());
        assertEquals("The printer stops after every tenth order.", sent.get("content").getAsString());
        assertEquals("91234567", sent.get("contact").getAsString());
        assertEquals("1001", sent.get("storeId").getAsString());
        // Two more seconds on, the form is still finishing.
        pause();
        pause();
        assertTrue(form.isFinishing());
    }

    @Test
    public void messagesInbox() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        mine(main, "message");
        MessageActivity inbox = Flows.follow(main);
        pause(); // the list's pull-to-refresh runs
        // Two seeded messages for store 1001.
        assertEquals(2, inbox.messageAdapter.getItems().size());
        View first = row(inbox.mRecyclerView, 0);
        // The first child of the swiped-open actions is delete, confirmed through the
        // DecideDialog.
        tap(((ViewGroup) first.findViewById(R.id.swipe_right)).getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertEquals(1, inbox.messageAdapter.getItems().size());
        assertNull(BackendServer.db().find("messages", "id", "910001"));
        // The title-bar icon clears the whole inbox after a confirm.
        tap(inbox.titleBarRightIm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        assertEquals(0, inbox.messageAdapter.getItems().size());
        // Only store 1002's messages are left in the backend, so clearing removed only the current
        // store's messages.
        for (JsonElement m : BackendServer.db().list("messages")) {
            assertEquals("1002", m.getAsJsonObject().get("storeId").getAsString());
        }
    }

    /** Logs in as the owner and opens the account manager's contact list from the group tab. */
    private static Dialog managerDial() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        // Tab 2 holds the group screen with the manager's phone button.
        main.switchFragment(2);
        Flows.idle();
        tap(main.findViewById(R.id.fragment_group_tel));
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(dial.isShowing());
        return dial;
    }

    @Test
    public void callAccountManagerWithUntypedContact() {
        JsonObject untyped = new JsonObject(); // a contact entry the backend sends with no type
        untyped.addProperty("name", "WhatsApp");
        untyped.addProperty("value", "51239876");
        // Added after the seeded contacts, the untyped entry shows as row 1.
        BackendServer.db().store("1001").getAsJsonObject("businessMan").getAsJsonArray("contactList").add(untyped);
        Dialog dial = managerDial();
        TextView button = row(dial.findViewById(R.id.item_activity_dial), 1).findViewById(R.id.dialog_call_tel);
        assertEquals("複製：51239876", button.getText().toString()); // listed for copying, like any type but phone and wx
    }

    @Test
    public void callAccountManager() {
        // Gives the first contact a known value, so the label and dial target can be checked.
        BackendServer.db().store("1001").getAsJsonObject("businessMan").getAsJsonArray("contactList").get(0).getAsJsonObject().addProperty("value", "51239876");
        Dialog dial = managerDial();
        TextView button = row(dial.findViewById(R.id.item_activity_dial), 0).findViewById(R.id.dialog_call_tel);
        assertEquals("撥打電話：51239876", button.getText().toString()); // the manager's own number, not a customer's
        tap(button);
        // Read from the application's shadow rather than from an activity's.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and places no
        // call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:51239876", call.getDataString());
    }
}
