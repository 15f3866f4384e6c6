/*
 * Robolectric tests of the Tuan grid's store entries: dishes, album, reviews and appeals, business
 * data, shop settings and hours, activities and the weight ranking. setUp starts the backend, logs
 * in as the owner and switches MainActivity to fragment 2, so each test begins on the Tuan grid;
 * tearDown stops the backend. tap finds an entry by its key in the group_item_type string array
 * and clicks the grid row one past that index, and open also follows the activity the tap started.
 * Tests then work screens and dialogs and check the JSON of shop "1001" through row and
 * BackendServer.db().
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AppealAdapter;
import com.dalmezo.business.mvp.view.UI.GroupListFragment;
import com.dalmezo.business.mvp.view.UI.GroupManagerFragment;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.MineActiveListActivity;
import com.dalmezo.business.mvp.view.UI.ShopDecActivity;
import com.dalmezo.business.mvp.view.UI.tuan.Appeal2Activity;
import com.dalmezo.business.mvp.view.UI.tuan.CreateMenuActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupCommentActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupCommentFragment;
import com.dalmezo.business.mvp.view.UI.tuan.GroupDataActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupDataFragment;
import com.dalmezo.business.mvp.view.UI.tuan.MenuClassifyActivity;
import com.dalmezo.business.mvp.view.UI.tuan.MenuManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.PhotoManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.PlatformTuanActivity;
import com.dalmezo.business.mvp.view.UI.tuan.QrTuanAdvertActivity;
import com.dalmezo.business.mvp.view.UI.tuan.ShopGroupSetActivity;
import com.dalmezo.business.mvp.view.UI.tuan.TimeSelectGroupActivity;
import com.dalmezo.business.mvp.view.UI.tuan.WeightGroupActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import server.BackendServer;

/** Group-buy store jobs (Tab Tuan: dishes, album, reviews, data, settings, activities, ranking), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TuanStoreJobsTest {

    /**
     * Set by setUp. tap, open and the intent checks read the grid and started intents from it.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
        main = Flows.mainAs("owner", "owner123");
        main.switchFragment(2);
        Flows.idle();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Taps the Tab Tuan grid item of that type (row index + 1, after the counts header). */
    private void tap(String type) {
        RecyclerView grid = ((GroupManagerFragment) main.fragments.get(2)).groupRv;
        // The grid's row for a type is its index in group_item_type plus one, because position 0
        // is the counts header. An unknown type gives indexOf -1 and so position 0, which taps the
        // header instead of failing.
        int pos = Arrays.asList(main.getResources().getStringArray(R.array.group_item_type)).indexOf(type) + 1;
        // Scrolling and then idling binds the target row. Without a bound holder,
        // findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(pos);
        Flows.idle();
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        Flows.idle();
        // The row must already be bound, or findViewHolderForAdapterPosition returns null and the
        // lookup throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** The row view at that adapter position, after laying the list out. */
    private static View laidOut(RecyclerView list, int position) {
        // An AT_MOST height of 20000 lets the list take its content height. The layout then uses
        // at least 1920, so a list whose content measures 600 is laid out 1920 high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends Activity> T open(String type) throws Exception {
        tap(type);
        return Flows.follow(main);
    }

    private static JsonObject row(String list, String field, String value) {
        for (com.google.gson.JsonElement e : BackendServer.db().store("1001").getAsJsonArray(list)) {
            // Returns the first entry of that store array whose field, read as a string, equals
            // value, or null when none does.
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps that button of the latest dialog (after the debounce of the tap that opened it). */
    private static void confirm(int id) {
        // The first idle lets the dialog show after the opening tap. The second runs the work the
        // button's click starts.
        Flows.idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Flows.idle();
    }

    @Test
    public void reservationShowsTipAndOtherEntriesOpen() throws Exception {
        // The reservation entry shows a tip dialog with please_call_ass_create instead of opening
        // a screen.
        tap("reservation");
        Flows.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // ProductJobsTest.find searches the dialog's view tree for that text.
        assertNotNull(ProductJobsTest.find(tip.getWindow().getDecorView(), main.getString(R.string.please_call_ass_create)));
        // These entries start activities, checked through the class name of the next started
        // intent.
        tap("renovation");
        assertEquals(ShopDecActivity.class.getName(), Flows.next(main).getComponent().getClassName());
        tap("buying");
        assertEquals(QrTuanAdvertActivity.class.getName(), Flows.next(main).getComponent().getClassName());
    }

    @Test
    public void dishesCategoriesAndEdit() throws Exception {
        MenuManagerActivity menu = open("dishes");
        // The menu lists two dishes, and the classify screen two categories.
        assertEquals(2, menu.adapter.getItems().size());
        menu.findViewById(R.id.activity_menu_manager_classify).performClick();
        MenuClassifyActivity classify = Flows.follow(menu);
        assertEquals(2, classify.adapter.getItems().size());
        classify.findViewById(R.id.activity_classify_sort_new).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menu_edit_name)).setText("飲品");
        // Confirming the name dialog stores the new category in tuanCategories and adds a third
        // row to the list.
        confirm(R.id.dialog_center_confirm);
        assertNotNull(row("tuanCategories", "title", "飲品"));
        assertEquals(3, classify.adapter.getItems().size());

        // Editing the first dish and saving a price of 45 updates product 7001 in tuanProducts.
        menu.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_menu_edit).performClick();
        CreateMenuActivity edit = Flows.follow(menu);
        edit.menuPrice.getEnterEditText().setText("45");
        edit.findViewById(R.id.activity_create_menu_confirm).performClick();
        Flows.idle();
        assertEquals("45", row("tuanProducts", "id", "7001").get("price").getAsString());
    }

    @Test
    public void albumListsAndDeletesGoods() throws Exception {
        PhotoManagerActivity album = open("album");
        // The album shows five goods. Deleting the first after confirm leaves four in the store's
        // "goods" array.
        assertEquals(5, album.photoAdapter.getItems().size());
        album.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_product_del).performClick();
        confirm(R.id.dialog_decide_confirm);
        assertEquals(4, BackendServer.db().store("1001").getAsJsonArray("goods").size());
        // The create button starts a screen, followed here only to show that it opened.
        album.findViewById(R.id.activity_select_photo_create).performClick();
        assertNotNull(Flows.follow(album));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the star ratings are drawn
    public void reviewsReplyPinAppealHideAndBarrage() throws Exception {
        GroupCommentActivity comments = open("evaluate");
        GroupCommentFragment all = comments.fragments.get(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's animated auto-refresh
        // After the auto-refresh the all-reviews tab lists two reviews, with 850001 first.
        assertEquals(2, all.commentAdapter.getItems().size());
        tapRow(all.mRecyclerView, 0, R.id.item_comment_apply_btn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_enter_bottom_editText)).setText("多謝支持");
        // Sending the typed reply adds one entry to 850001's mchReplyList.
        confirm(R.id.dialog_enter_bottom_sell);
        assertEquals(1, row("tuanComments", "commentId", "850001").getAsJsonArray("mchReplyList").size());
        // Pinning the first review after confirm sets its "top" to true.
        tapRow(all.mRecyclerView, 0, R.id.item_comment_top);
        confirm(R.id.dialog_decide_confirm);
        assertTrue(row("tuanComments", "commentId", "850001").get("top").getAsBoolean());
        tapRow(all.mRecyclerView, 1, R.id.item_comment_appeal); // the 2-star review
        Appeal2Activity appeal = Flows.follow(comments);
        // with Rx run in place the problem types arrive before onCreate builds their list; on a device they come later
        appeal.presenter.loadAppeal("850002");
        Flows.idle();
        // The picture grid has at least its add cell once the problem types have loaded again.
        assertNotNull(appeal.mPicRecyclerView.findViewHolderForAdapterPosition(0)); // the picture grid's add cell
        appeal.reasonEdit.setText("顧客未曾到店");
        // Submitting stores the typed reason as the content of 850002's first appeal.
        appeal.findViewById(R.id.activity_appeal_sell).performClick();
        Flows.idle();
        assertEquals("顧客未曾到店", row("tuanComments", "commentId", "850002").getAsJsonArray("appeals").get(0).getAsJsonObject().get("content").getAsString());
        // the progress screen that follows lists the appeals; scrolled down, rows without pictures reuse rows that showed some, and show none
        com.google.gson.JsonArray appeals = row("tuanComments", "commentId", "850002").getAsJsonArray("appeals");
        // Twelve deep copies of the first appeal are added. The first six have two pictures and
        // the last six none, and deepCopy keeps each a separate object.
        for (int i = 1; i <= 12; i++) {
            JsonObject more = appeals.get(0).getAsJsonObject().deepCopy();
            more.addProperty("pic", i <= 6 ? "a.png,b.png" : "");
            appeals.add(more);
        }
        // Lets the submit's delayed work run before the progress screen is followed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Appeal2Activity progress = Flows.follow(appeal);
        // Ten scrolls of 400 pixels reach the end of the list, so the visible holders are reused
        // ones that showed pictures before.
        for (int i = 0; i < 10; i++) progress.resultRv.scrollBy(0, 400); // to the end: the rows there have no pictures
        // Each visible row's picture adapter must be empty. A rebind that kept its earlier
        // pictures would fail here.
        for (int k = 0; k < progress.resultRv.getChildCount(); k++) {
            assertEquals(0, ((AppealAdapter.VH) progress.resultRv.getChildViewHolder(progress.resultRv.getChildAt(k))).picAdapter.getItemCount());
        }
        // Hiding the second review after confirm sets 850002's "hidden" to true.
        tapRow(all.mRecyclerView, 1, R.id.item_comment_hide);
        confirm(R.id.dialog_decide_confirm);
        assertTrue(row("tuanComments", "commentId", "850002").get("hidden").getAsBoolean());
        // Tapping activity_comment_score3 switches barrageSw off, so the store holds 0.
        comments.findViewById(R.id.activity_comment_score3).performClick();
        Flows.idle();
        assertEquals(0, BackendServer.db().store("1001").getAsJsonObject("tuan").get("barrageSw").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the star ratings are drawn
    public void unrepliedReviewOffersReplyWithoutReplyCard() throws Exception {
        GroupCommentActivity comments = open("evaluate");
        GroupCommentFragment all = comments.fragments.get(0);
        // The extra Flows.idle after the two seconds lets the refreshed rows bind before the first
        // one is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's animated auto-refresh
        Flows.idle();
        View row = all.mRecyclerView.findViewHolderForAdapterPosition(0).itemView; // 850001: its reply list is empty
        // With no replies, the reply card is gone while the reply button stays visible.
        assertEquals(View.GONE, row.findViewById(R.id.item_comment_reply_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_comment_apply_btn).getVisibility());
    }

    @Test
    public void businessData() throws Exception {
        // Three orders fall yesterday and one three days ago, outside yesterday's range, giving 3
        // orders, 4 coupons, 2 customers and 1 returning customer.
        placeTuan("990001", -1, "10:00"); // yesterday (the tabs' first range): two buys of Mr Cheung and one of Mr Ho
        placeTuan("990003", -1, "12:00");
        placeTuan("990004", -1, "18:00");
        placeTuan("990002", -3, "12:00");
        GroupDataActivity data = open("operate");
        GroupDataFragment summary = (GroupDataFragment) data.fragments.get(0);
        // The summary tab must have loaded at least one card before the other tabs are read.
        assertTrue(summary.groupDataAdapter.getItemCount() > 0);
        assertEquals("3", cell(data, 1, 0)); // orders
        assertEquals("4", cell(data, 1, 1)); // coupons sold
        assertEquals("2", cell(data, 2, 0)); // customers
        assertEquals("1", cell(data, 2, 2)); // returning
    }

    /** Gives the group-buy order that creation time, days from today. */
    private static void placeTuan(String orderId, int days, String time) {
        // The date is today shifted by days on the device clock. For example, days -1 with "10:00"
        // gives yesterday's date followed by " 10:00:00".
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        JsonObject o = row("tuanOrders", "orderId", orderId);
        // agoMin is removed and createTime set, so the order's time is the date-time written here.
        o.remove("agoMin");
        o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + time + ":00");
    }

    /** The value of that cell of the data page (1 consume, 2 customers). */
    private static String cell(GroupDataActivity data, int page, int index) {
        // Page 1 holds the consume figures and page 2 the customer figures. index picks a value
        // from the first card's data list.
        data.mViewPager.setCurrentItem(page);
        Flows.idle();
        // The page's fragment must have loaded its data during the idle, or getItems().get(0)
        // throws.
        return ((GroupDataFragment) data.fragments.get(page)).groupDataAdapter.getItems().get(0).getDataList().get(index).getValue();
    }

    @Test
    public void shopSettingsAndHours() throws Exception {
        // Opens the weekly hours from the settings screen. Wednesday is row 2 of durationRv, and
        // its first slot opens the time dialog.
        ShopGroupSetActivity set = open("setting");
        set.findViewById(R.id.activity_shop_set_open_time).performClick();
        TimeSelectGroupActivity hours = Flows.follow(set);
        // Wednesday gets a slot of its own, 08:30 to 14:00
        RecyclerView wednesday = laidOut(hours.durationRv, 2).findViewById(R.id.item_duration_rv);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the tap debounce
        laidOut(wednesday, 0).findViewById(R.id.item_select_time_choice_start).performClick();
        Flows.idle();
        Dialog slot = ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) slot.findViewById(R.id.dialog_time_start_hour_wheel)).setCurrentItem(8);
        ((com.contrarywind.view.WheelView) slot.findViewById(R.id.dialog_time_start_minute_wheel)).setCurrentItem(30);
        ((com.contrarywind.view.WheelView) slot.findViewById(R.id.dialog_time_end_hour_wheel)).setCurrentItem(14);
        ((com.contrarywind.view.WheelView) slot.findViewById(R.id.dialog_time_end_minute_wheel)).setCurrentItem(0);
        slot.findViewById(R.id.dialog_base_confirm).performClick();
        Flows.idle();
        // Confirming the hours returns them to the settings screen, which saves them with the
        // rest.
        hours.findViewById(R.id.activity_time_select_confirm).performClick();
        Flows.idle();
        // a new logo: picked, cropped, uploaded to the OSS stand-in, then saved with the rest
        shadowOf(set.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        set.findViewById(R.id.activity_shop_set_icon).performClick();
        // Path and cut path are both set to the picked file, so the logo counts as cropped and
        // goes on to upload.
        Flows.pickPicture(set, "logo.png", (m, p) -> { m.setPath(p); m.setCutPath(p); });
        // Waits until the backend holds an uploaded object and the loading dialog has closed,
        // which shows the upload callback ran.
        Flows.await(() -> !BackendServer.db().objects.isEmpty() && !set.loadingDialog.isShowing()); // stored, and the upload's callback ran
        // The first key of objects is the uploaded logo's name, which the stored logo must end
        // with.
        String uploaded = BackendServer.db().objects.keySet().iterator().next();
        set.charTV.setEnterText("Free Wi-Fi");
        set.findViewById(R.id.activity_shop_set_confirm).performClick();
        // Saving asks for confirmation before the settings are sent.
        confirm(R.id.dialog_decide_confirm);
        JsonObject tuan = BackendServer.db().store("1001").getAsJsonObject("tuan");
        assertEquals("Free Wi-Fi", tuan.get("featureDesc").getAsString());
        assertTrue(tuan.toString(), tuan.has("logo") && tuan.get("logo").getAsString().endsWith(uploaded));
        // Reopening the settings loads the logo through Glide, and the tag under
        // glide_custom_view_target_tag is that request.
        Object logoLoad = ((ShopGroupSetActivity) open("setting")).logoIM.getTag(R.id.glide_custom_view_target_tag); // Glide's request for it
        assertTrue(String.valueOf(logoLoad), String.valueOf(logoLoad).contains(uploaded)); // reopened: the saved logo's address is loaded, not the shop id
        JsonObject monday = tuan.getAsJsonObject("bizTimeMap").getAsJsonArray("monday").get(0).getAsJsonObject();
        JsonObject wed = tuan.getAsJsonObject("bizTimeMap").getAsJsonArray("wednesday").get(0).getAsJsonObject();
        // Monday's slot keeps its starting value of 10:00, while Wednesday's holds the chosen
        // 08:30 to 14:00.
        assertEquals("10:00", monday.get("startTime").getAsString());
        assertEquals("08:30", wed.get("startTime").getAsString());
        assertEquals("14:00", wed.get("endTime").getAsString());
        // one form for the weekday: the app's day numbers, seeded and chosen alike
        assertEquals("1", monday.get("week").getAsString());
        assertEquals("3", wed.get("week").getAsString());
    }

    @Test
    public void platformAndMarketingActivities() throws Exception {
        PlatformTuanActivity platform = open("authority");
        // The platform list shows three activities, the second being "平日午市優惠".
        assertEquals(3, platform.adapter.getItems().size());
        assertEquals("平日午市優惠", platform.adapter.getItems().get(1).getName());
        // The first row's call button opens my applications, which has two tabs.
        tapRow(platform.mRecyclerView, 0, R.id.item_ad_call_button);
        MineActiveListActivity mine = Flows.follow(platform);
        Flows.idle();
        assertEquals(2, mine.mTabLayout.getTabCount()); // my applications: running and ended
        GroupListFragment running = applications(mine);
        assertEquals("平日午市優惠", running.adapter.getItems().get(0).getActName()); // the group-buy ones, cancelled there
        // Cancelling the running application after confirm removes 530001 from tuanApplies and
        // empties the list.
        tapRow(running.mRecyclerView, 0, R.id.item_active_cancel);
        confirm(R.id.dialog_decide_confirm);
        assertEquals(null, row("tuanApplies", "activityId", "530001"));
        assertEquals(0, running.adapter.getItemCount());
        // The promotion entry opens PlatformTuanActivity again, titled activity_tuan_title2, with
        // its own activities.
        PlatformTuanActivity marketing = open("promotion");
        assertEquals(main.getString(R.string.activity_tuan_title2), marketing.activityPlatformTitleText.getText().toString());
        assertEquals("節日盛宴推廣", marketing.adapter.getItems().get(1).getName());
        tapRow(marketing.mRecyclerView, 0, R.id.item_platform_heard_sign); // the header card; its button shows on the platform list only
        assertEquals("節日盛宴推廣", applications(Flows.follow(marketing)).adapter.getItems().get(0).getActName());
    }

    /** The running tab of my applications, after its first load, laid out. */
    private static GroupListFragment applications(MineActiveListActivity mine) {
        // Two seconds cover the list's auto refresh before its rows are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's auto refresh
        GroupListFragment running = (GroupListFragment) mine.fragments.get(0);
        // An exact 1080 by 1920 measure and layout binds the visible rows, so tapRow finds the
        // first one.
        running.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        running.mRecyclerView.layout(0, 0, 1080, 1920);
        return running;
    }

    @Test
    public void weightRanking() throws Exception {
        // The screen shows the weight computed from the store's data: 35 + 15 + 20 + 30 = 100,
        // with rank 1.
        WeightGroupActivity weight = open("weights");
        // rating (5+2)/2*10 = 35, three goods on sale x 5 = 15, applied activities 20 + 30
        assertEquals("100", weight.customWeight.getText().toString());
        assertEquals("1", weight.customRank.getText().toString());
        // The two applied activities are listed.
        assertEquals(2, weight.actAdapter.getItemCount());
        weight.findViewById(R.id.activity_weight_act).performClick();
        // The activity button starts the next screen with the int extra "exetend" set to 2.
        Intent next = Flows.next(weight);
        assertEquals(2, next.getIntExtra("exetend", 0));
    }
}
