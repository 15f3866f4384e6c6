/*
 * Drives the store's marketing screens end to end under Robolectric, against a backend that is
 * started before each test and stopped after it. Each test logs in as the owner through Flows and
 * opens a Shop-tab grid entry. It then works the real activities by tapping views and confirming
 * dialogs, and reads the backend's JSON for store 1001 to check what was saved. grid and promotion
 * find and tap list rows. row lays a RecyclerView out so the wanted holder exists, and tap and
 * confirm click and then drain the main looper. store and find read the server's state, which some
 * tests also edit before opening a screen to set up their case.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.dalmezo.business.bean.ShopItem;
import com.dalmezo.business.mvp.view.UI.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Store marketing jobs: promotions, assist coupons, vouchers, ads, QR poster, decoration, reviews. */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {

    /**
     * Runs before each test, so every helper below that reaches the server through Flows or
     * BackendServer.db() finds it running.
     */
    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    /**
     * Paired with setUp: JUnit runs this after each test whether it passed or failed, so the
     * backend is stopped every time.
     */
    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Logs in as the owner and taps the Shop tab's grid entry of that type; returns the screen it opens. */
    private static <T extends Activity> T grid(String type) throws Exception {
        // Each screen reached here starts from a fresh owner login; the Shop tab is fragment index
        // 1, which switchFragment(1) shows.
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(1);
        // The switch queues work on the main looper; draining it first lets the fragment fill its
        // adapter before it is read.
        Flows.idle();
        ShopManagerFragment shop = (ShopManagerFragment) main.fragments.get(1);
        // Linear scan for the first item of that type; if none matches, get(i) runs past the end
        // and throws, so type must be one of the grid's item types.
        int i = 0;
        while (!((ShopItem) shop.adapter.getItems().get(i)).getType().equals(type)) i++;
        // row scrolls to and lays out position i so it has a view holder; the tap starts the next
        // screen, which Flows.follow then returns.
        tap(row(shop.mRecyclerView, i));
        return Flows.follow(main);
    }

    /** Opens the promotion list from the Shop tab and taps the row of that type; returns the screen it opens. */
    private static <T extends Activity> T promotion(String type) throws Exception {
        // Every promotion kind is reached through the grid's coupon entry, which opens the
        // promotion list.
        return promotion(grid("coupon"), type);
    }

    /** Taps the button of the promotion row showing that type's title. */
    private static <T extends Activity> T promotion(PromotionListActivity list, String type) throws Exception {
        // If several items share the type, the last one's title wins; if none has it, title stays
        // null and the first titled row then throws on title.equals.
        String title = null;
        for (com.dalmezo.business.bean.PromotionEntity p : list.adapter.getItems()) if (type.equals(p.getType())) title = p.getTitle();
        int i = 0;
        // Rows are matched by their visible title instead of by index into adapter.getItems(),
        // since the list also has a header view; any row without a title TextView, such as that
        // header, is skipped.
        while (!(row(list.mRecyclerView, i).findViewById(R.id.item_promotion_list_title) instanceof TextView)
                || !title.equals(((TextView) row(list.mRecyclerView, i).findViewById(R.id.item_promotion_list_title)).getText().toString())) i++;
        // The row's own button, not the row itself, opens that promotion's form.
        tap(row(list.mRecyclerView, i).findViewById(R.id.item_promotion_list_button));
        return Flows.follow(list);
    }

    /** The row view at that adapter position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first brings the position into range; the list is measured 1080 wide and up to
        // 20000 tall and laid out at least 1920 tall, so its rows get bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view and runs what the click queued (ButterKnife re-enables clicks on the main looper). */
    private static void tap(View view) {
        // performClick runs the listener at once; the drain afterwards runs whatever the click
        // posted, such as server replies or a dialog.
        view.performClick();
        Flows.idle();
    }

    /** Presses the confirm button of the decide dialog on top. */
    private static void confirm() {
        // Uses whatever dialog was shown last, so call it right after the tap that opened the
        // decide dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
        // A second drain lets work posted during the first one run too, before the caller reads
        // the store.
        Flows.idle();
    }

    private static JsonObject store() {
        // The backend's data for store 1001; tests read saves back from it and also edit it
        // directly before opening a screen to set up a case.
        return BackendServer.db().store("1001");
    }

    /**
     * Returns the first element of the named array whose field, as a string, equals value, or null
     * if none does; numeric ids compare by their string form, so "450001" matches the number. Each
     * element must have the field.
     */
    private static JsonObject find(String list, String field, String value) {
        for (JsonElement e : store().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Saves the pickup discount and the new-customer deduction through their forms, reopens the
     * deduction to see it filled back, reads a seeded full-reduction ladder, and turns the
     * header's full-reduction rule off. The same list screen stays open throughout and is reused
     * by each later promotion call.
     */
    @Test
    public void promotionsSavePickupDiscountAndDiscountRule() throws Exception {
        PromotionListActivity list = grid("coupon");
        SelfChargeActivity pickup = promotion(list, "PICKUP_DISCOUNT");
        // Child 1 of the time group is the long-term choice, saved as timeType 2; choosing it
        // hides the date layout.
        tap(pickup.timeTypeRG.getRadioGroupLayout().getChildAt(1));
        assertEquals(View.GONE, pickup.timeLayout.getVisibility());
        EditText discount = pickup.selfCharge.getNumberEditText();
        discount.setText(""); // cleared, a lone "." (as of ".5") goes in and keeps the value
        discount.append(".");
        assertEquals(".", discount.getText().toString());
        // The field parses its text into getCurrentValue, and 8.5 is then saved as the amount
        // string "8.5".
        discount.setText("8.5");
        assertEquals(8.5, pickup.selfCharge.getCurrentValue(), 0);
        tap(pickup.baseActivitySave);
        confirm();
        JsonObject saved = find("activities", "type", "PICKUP_DISCOUNT");
        assertEquals("2", saved.get("timeType").getAsString());
        assertEquals("8.5", saved.get("amount").getAsString());
        assertEquals(1, saved.get("status").getAsInt()); // saved, it runs
        // the new-customer deduction, never set up: its form opens by dates; saved long-term, it opens again filled
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ReturnActivity fresh = promotion(list, "NEW_DEDUCT");
        android.widget.RadioGroup times = fresh.timeTypeRG.getRadioGroupLayout();
        // Never saved, the form opens on child 0 of the time choices, the date one.
        assertEquals(times.getChildAt(0).getId(), times.getCheckedRadioButtonId());
        tap(times.getChildAt(1));
        fresh.couponPriceED.getEnterEditText().setText("6");
        tap(fresh.baseActivitySave);
        confirm();
        JsonObject deduct = find("activities", "type", "NEW_DEDUCT");
        assertEquals("6", deduct.get("amount").getAsString());
        assertEquals("2", deduct.get("timeType").getAsString());
        assertEquals(1, deduct.get("status").getAsInt());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ReturnActivity reopened = promotion(list, "NEW_DEDUCT");
        // getEnterText returns the field as text, so the saved amount comes back as "6".
        assertEquals("6", reopened.couponPriceED.getEnterText());
        times = reopened.timeTypeRG.getRadioGroupLayout();
        assertEquals(times.getChildAt(1).getId(), times.getCheckedRadioButtonId());
        // Reopened after saving, the form shows its delete button.
        assertEquals(View.VISIBLE, reopened.baseDeleteTV.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        DeductActivity stairs = promotion(list, "FULL_DEDUCT"); // its stairs fill the form
        // Adapter position 1 of the ladder holds a base of 100, and the ladder has two rows in
        // all.
        assertEquals("100", ((com.dalmezo.business.views.NewItemView) row(stairs.mRecycleView, 1).findViewById(R.id.item_full_deduct_base)).getEnterText());
        assertEquals(2, stairs.adapter.getItemCount());
        // the discount-rule switch in the list header: full reduction off, then save
        View header = list.adapter.getHeaderView();
        // Child 0 of the header's full-reduction group is the off choice, read back below as
        // fullStatus false.
        tap(((com.dalmezo.business.views.NewItemView) header.findViewById(R.id.promotion_list_full)).getRadioGroupLayout().getChildAt(0));
        // The header's own button sends the rule; the store's discountRule is read only after the
        // looper drains.
        tap(header.findViewById(R.id.promotion_list_button));
        Flows.idle();
        assertEquals(false, store().getAsJsonObject("discountRule").get("fullStatus").getAsBoolean());
    }

    /** A store that never set its discount rule: switching it does not close the list, and a pull up past its end stops spinning. */
    @Test
    public void promotionsWithoutDiscountRule() throws Exception {
        // With discountRule removed before the list opens, the screen loads with no rule at all.
        store().remove("discountRule");
        PromotionListActivity list = grid("coupon");
        // Child 1 of the rule switch is tapped with no rule loaded; the last assertion checks the
        // list is still open.
        tap(((com.dalmezo.business.views.NewItemView) list.adapter.getHeaderView().findViewById(R.id.promotion_list_full)).getRadioGroupLayout().getChildAt(1));
        // autoLoadMore starts a pull-up as a drag would; two seconds of looper time let the
        // request and the footer finish.
        list.mRefreshLayout.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(list.mRefreshLayout.isLoading());
        assertFalse(list.isFinishing());
    }

    /**
     * Takes the first seeded voucher down, adds a new-customer voucher with no date range or count
     * limit, then edits a seeded voucher in place, checking the store after each save.
     */
    @Test
    public void storeVoucherTakenDown() throws Exception {
        CouponListActivity coupons = promotion("YHQ");
        // This button toggles the row's listing; for voucher 450001 the confirm takes it down to
        // status 0.
        tap(row(coupons.baseRecyclerView, 0).findViewById(R.id.item_coupon_shangxiajia));
        confirm();
        assertEquals(0, find("vouchers", "id", "450001").get("status").getAsInt());
        assertEquals("上架", ((TextView) row(coupons.baseRecyclerView, 0).findViewById(R.id.item_coupon_shangxiajia)).getText().toString()); // taken down, it offers to put it up
        // a new voucher for new customers, with no date range and no count limit
        tap(row(coupons.baseRecyclerView, coupons.adapter.getItemCount() - 1).findViewById(R.id.activity_deduct_return_add_layout));
        CouponDetailActivity voucher = Flows.follow(coupons);
        // Child 1 of the user, time and stock groups is chosen, saved below as userType 1,
        // timeType 2 and stock -1.
        tap(voucher.userTypeRG.getRadioGroupLayout().getChildAt(1));
        tap(voucher.timeTypeRG.getRadioGroupLayout().getChildAt(1));
        // With no date range chosen, the start date is hidden.
        assertEquals(false, voucher.startTimeTV.isShown());
        tap(voucher.stockCountRG.getRadioGroupLayout().getChildAt(1));
        voucher.couponAmountED.getEnterNumber().getNumberEditText().setText("8");
        voucher.conditionED.getEnterNumber().getNumberEditText().setText("90");
        voucher.limitED.setEnterText("2");
        // validTV opens a dialog of validity options; position 3 is picked there and saved as day
        // 30.
        tap(voucher.validTV);
        Dialog days = ShadowDialog.getLatestDialog();
        tap(row(days.findViewById(R.id.dialog_recyclerView), 3).findViewById(R.id.dialog_item_selected));
        tap(days.findViewById(R.id.dialog_base_confirm));
        tap(voucher.baseActivitySave);
        confirm();
        // The new voucher is found by its amount, as the test never learns its id.
        JsonObject saved = find("vouchers", "amount", "8");
        assertEquals("1", saved.get("userType").getAsString());
        assertEquals("2", saved.get("timeType").getAsString());
        assertEquals(-1, saved.get("stock").getAsInt());
        assertEquals("30", saved.get("day").getAsString());
        assertEquals("2", saved.get("limitBuy").getAsString());
        // a seeded voucher opened from the list, edited and saved in place
        int before = store().getAsJsonArray("vouchers").size();
        // Row 1 holds voucher 450002, as the id on the opened form confirms.
        tap(row(coupons.baseRecyclerView, 1).findViewById(R.id.item_coupon_edit));
        CouponDetailActivity seeded = Flows.follow(coupons);
        assertEquals("450002", seeded.couponDetail.getId());
        seeded.couponAmountED.getEnterNumber().getNumberEditText().setText("12");
        seeded.conditionED.getEnterNumber().getNumberEditText().setText("65");
        tap(seeded.baseActivitySave);
        confirm();
        JsonObject edited = find("vouchers", "id", "450002");
        assertEquals(12, edited.get("amount").getAsInt());
        assertEquals(65, edited.get("fullDeduction").getAsInt());
        // Fields left alone keep their seeded values, such as userType 0.
        assertEquals("0", edited.get("userType").getAsString());
        assertEquals(before, store().getAsJsonArray("vouchers").size());
    }

    @Test
    public void voucherAddedUpToTheLimit() throws Exception {
        // four vouchers of the five a store may have: the add row opens the form for the fifth
        for (String id : new String[]{"450003", "450004"}) {
            // Each copy is a Gson deep copy of 450002 with its own id, so the store gains two
            // vouchers that share no objects.
            JsonObject copy = find("vouchers", "id", "450002").deepCopy();
            copy.addProperty("id", id);
            store().getAsJsonArray("vouchers").add(copy);
        }
        CouponListActivity coupons = promotion("YHQ");
        tap(row(coupons.baseRecyclerView, coupons.adapter.getItemCount() - 1).findViewById(R.id.activity_deduct_return_add_layout));
        // getNextStartedActivity gives null if the add row started nothing, which the ternary
        // turns into a plain mismatch instead of a NullPointerException.
        Intent form = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), form == null ? null : form.getComponent().getClassName());
    }

    /**
     * Checks the first assist campaign's figures on its data screen, takes it down, then reopens
     * it to change its stock.
     */
    @Test
    public void assistCouponTakenDown() throws Exception {
        AssistanceListActivity shares = promotion("ZLQ");
        // The see-data button of the first campaign opens its statistics screen.
        tap(row(shares.baseRecyclerView, 0).findViewById(R.id.item_see_data));
        AssistanceDataActivity data = Flows.follow(shares);
        // three launches, two got their 3 helpers, one coupon used on a $68 order
        assertEquals("3", data.activityAssInitiateCount.getText().toString());
        assertEquals("2", data.activityAssSuccessCount.getText().toString());
        assertEquals("1", data.activityAssUseCount.getText().toString());
        assertEquals("68", data.activityAssUseAmount.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the tap debounce
        // The same row is taken down after a confirm, leaving status 0 for campaign 510001.
        tap(row(shares.baseRecyclerView, 0).findViewById(R.id.item_coupon_shangxiajia));
        confirm();
        assertEquals(0, find("shares", "id", "510001").get("status").getAsInt());
        // editing fills the form from the campaign; a new stock is saved with the days it showed
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(row(shares.baseRecyclerView, 0).findViewById(R.id.item_coupon_edit));
        AssistanceActivity edit = Flows.follow(shares);
        // getClickText shows the dates the form filled in from the campaign.
        assertEquals("2025-01-01", edit.activityAssStartTime.getClickText());
        assertEquals("2030-12-31", edit.activityAssEndTime.getClickText());
        edit.activityAssStock.getEnterEditText().setText("35");
        // The assist form saves on its own confirm button, with no decide dialog in between.
        tap(edit.activityAssConfirm);
        JsonObject saved = find("shares", "id", "510001");
        assertEquals("35", saved.get("stock").getAsString());
        // The end date is saved as shown, although only the stock was changed.
        assertEquals("2030-12-31", saved.get("endDate").getAsString());
    }

    /**
     * Checks that a day option lying beyond the first rows of the picker stays chosen when the
     * picker is confirmed without a new pick.
     */
    @Test
    public void assistOptionKeptWhenBelowFirstRows() throws Exception {
        com.google.gson.JsonArray hours = new com.google.gson.JsonArray(); // a long list of valid hours, the campaign's one last
        for (int h = 1; h <= 24; h++) hours.add(String.valueOf(h));
        // shareConfig gets options 1 to 24 and campaign 510001 is set to 24, the last one, so its
        // option lies below the rows shown first.
        BackendServer.db().obj("shareConfig").add("day", hours);
        find("shares", "id", "510001").addProperty("day", "24");
        AssistanceListActivity shares = promotion("ZLQ");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the tap debounce
        tap(row(shares.baseRecyclerView, 0).findViewById(R.id.item_coupon_edit));
        AssistanceActivity edit = Flows.follow(shares);
        tap(edit.activityAssDay);
        Dialog options = ShadowDialog.getLatestDialog();
        tap(options.findViewById(R.id.dialog_base_confirm)); // confirms the hours already chosen
        assertFalse(options.isShowing());
        // assistanceParam still holds 24 after the confirm, so the earlier choice was kept though
        // its row was far down.
        assertEquals("24", edit.assistanceParam.getDay());
    }

    /**
     * Checks the QR poster entry: the copied store link, the QR image the server serves, and the
     * poster saved as a picture.
     */
    @Test
    public void qrPosterShowsStoreLink() throws Exception {
        QrAdvertActivity qr = grid("weChatCode");
        // The copy button puts the store link on the clipboard, read back as item 0 of the primary
        // clip.
        tap(qr.findViewById(R.id.activity_store_copy));
        android.content.ClipboardManager clip = qr.getSystemService(android.content.ClipboardManager.class);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // Passing the link as the message shows the copied text if the check fails.
        assertTrue(link, link.endsWith("/h5/store?storeId=1001"));
        // the poster's QR picture, as the server serves it, encodes that link
        String img = app.util.StringUtils.getUser(qr).getStoreInfo().getQrCodeImg();
        // The image is fetched over HTTP from the backend's base URL plus the store's qrCodeImg
        // path and decoded with ImageIO on the JVM.
        java.awt.image.BufferedImage png = javax.imageio.ImageIO.read(new java.net.URL(com.dalmezo.business.request.OkHttpUtils.baseUrl + img));
        // Pixels are read as packed ARGB ints, one row per width, which RGBLuminanceSource turns
        // into a grey image for ZXing to binarize.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        com.google.zxing.BinaryBitmap bits = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)));
        // QRCodeReader throws if it finds no code, so an unreadable image fails here before the
        // comparison.
        assertEquals(link, new com.google.zxing.qrcode.QRCodeReader().decode(bits).getText());
        // the poster (name, QR image and link on the card) saved as a picture
        assertEquals(qr.qrAdvertLayout, qr.qrContent.getParent().getParent());
        // Both permissions are granted to the application before the title-bar save is tapped.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr.findViewById(R.id.title_bar_other));
        // The poster is written under the app's external files dir, in imageQR, named after the
        // store.
        File poster = new File(qr.getExternalFilesDir(null), "imageQR/" + app.util.StringUtils.getUser(qr).getStoreInfo().getName() + ".jpg");
        // Its height equals the layout's, so the whole card went into the picture.
        assertEquals(qr.qrAdvertLayout.getHeight(), android.graphics.BitmapFactory.decodeFile(poster.getPath()).getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the star ratings are drawn
    public void reviewsReplyPinAndDelete() throws Exception {
        CommentActivity comments = grid("comment");
        RecyclerView rv = comments.findViewById(R.id.activity_comment_recyclerView);
        assertFalse(row(rv, 0).findViewById(R.id.item_comment_reply).isShown()); // no reply yet: no reply shown
        // The apply button opens the bottom entry dialog where the reply is typed.
        tap(row(rv, 0).findViewById(R.id.item_comment_apply_btn));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.dialog_enter_bottom_editText)).setText("多謝");
        tap(reply.findViewById(R.id.dialog_enter_bottom_sell));
        Flows.idle();
        // Review 860001 is the one shown in row 0.
        assertEquals("多謝", find("comments", "commentId", "860001").get("replyContent").getAsString());
        TextView own = row(rv, 0).findViewById(R.id.item_comment_reply);
        assertTrue(own.isShown());
        // The row shows the reviewer's name before the reply text.
        assertEquals("回覆Mr Cheung:多謝", own.getText().toString());
        assertFalse(row(rv, 1).findViewById(R.id.item_comment_reply).isShown()); // Ms Chan's review has none
        tap(row(rv, 0).findViewById(R.id.item_comment_top));
        confirm();
        // Pinned, topStatus becomes 2 and the button label changes; the unpin tap below sets it
        // back to 1 without a confirm.
        assertEquals(2, find("comments", "commentId", "860001").get("topStatus").getAsInt());
        assertEquals("取消置頂", ((TextView) row(rv, 0).findViewById(R.id.item_comment_top)).getText().toString());
        tap(row(rv, 0).findViewById(R.id.item_comment_top)); // pinned: a second tap unpins
        assertEquals(1, find("comments", "commentId", "860001").get("topStatus").getAsInt());
        assertEquals("置頂", ((TextView) row(rv, 0).findViewById(R.id.item_comment_top)).getText().toString());
        tap(row(rv, 0).findViewById(R.id.item_comment_block));
        // Blocking takes effect on the tap alone, with no confirm dialog.
        assertEquals(1, find("comments", "commentId", "860001").get("blackUserStatus").getAsInt());
        tap(row(rv, 0).findViewById(R.id.item_comment_issuance_custom));
        IssuanceActivity voucher = Flows.follow(comments);
        // Amount 15 and the first plan row are set before the confirm; the compensation is then
        // the store's first entry.
        voucher.activityIssuanceCalculateEnter.viewEnterEdit.setText("15");
        tap(row(voucher.activityIssuanceRv, 0).findViewById(R.id.item_shipping_plans));
        tap(voucher.activityIssuanceConfirm);
        JsonObject sent = store().getAsJsonArray("compensations").get(0).getAsJsonObject();
        assertEquals("860001", sent.get("commentId").getAsString());
        assertEquals("15", sent.get("amount").getAsString());
        // Deleting row 1 needs the confirm; one review is left in the store afterwards.
        tap(row(rv, 1).findViewById(R.id.item_comment_reply_del));
        confirm();
        assertEquals(1, store().getAsJsonArray("comments").size());
    }
    /**
     * Files an appeal on row 1's review, choosing reason position 1, then checks the saved appeal
     * and that the same screen switches to show its progress.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the star ratings are drawn
    public void reviewAppealFiledAndShown() throws Exception {
        CommentActivity comments = grid("comment");
        tap(row(comments.findViewById(R.id.activity_comment_recyclerView), 1).findViewById(R.id.item_comment_appeal));
        ClosureProtectionActivity appeal = Flows.follow(comments);
        // Position 1 of the reason list is the reason saved as the appeal's type.
        tap(row(appeal.typeRecyclerView, 1));
        tap(appeal.findViewById(R.id.activity_appeal_sell));
        JsonObject filed = find("comments", "commentId", "860002").getAsJsonObject("appeal");
        assertEquals("評價內容不實", filed.get("type").getAsString());
        // After filing, the screen shows its progress layout with the status and reason text.
        assertEquals(View.VISIBLE, appeal.progressLayout.getVisibility());
        assertEquals("申訴中", appeal.statusTV.getText().toString());
        assertTrue(appeal.contentTV.getText().toString().startsWith("申訴原因：評價內容不實"));
    }
    /**
     * Sends a voucher to repeat customers from the market grid, then checks the saved send task
     * and the record list.
     */
    @Test
    public void marketVoucherSentToRepeatCustomers() throws Exception {
        MarketSendActivity send = grid("market");
        // Row 1 of the market list is the customer group whose send form opens; its reach reads
        // 1人.
        tap(row(send.mMarketSetRv, 1).findViewById(R.id.item_market_but));
        MarketSetActivity set = Flows.follow(send);
        assertEquals("1人", set.marketCount.getText().toString());
        // Row 1 of the money list is the choice saved as the task name "$100-$10".
        tap(row(set.mMoneySetRv, 1).findViewById(R.id.item_time_textView));
        // Child 1 of the day group is saved as day 7.
        tap(set.marketDay.getRadioGroupLayout().getChildAt(1));
        tap(set.marketSuper.getRadioGroupLayout().getChildAt(0)); // 否: the row starts on 是, as isRed starts at 1
        tap(set.findViewById(R.id.layout_market_but));
        confirm();
        JsonObject task = store().getAsJsonArray("marketSends").get(0).getAsJsonObject();
        assertEquals("$100-$10", task.get("name").getAsString());
        assertEquals("7", task.get("day").getAsString());
        assertEquals(0, task.get("isRed").getAsInt());
        // realityCount matches the one customer the form counted.
        assertEquals("1", task.get("realityCount").getAsString());
        // The title bar's right text opens the send records, where this task is the only row.
        tap(send.titleBarView.getRightTextView());
        MarketRecordActivity records = Flows.follow(send);
        assertEquals(1, records.mMarketSetRv.getAdapter().getItemCount());
        assertEquals("復購顧客", ((TextView) row(records.mMarketSetRv, 0).findViewById(R.id.item_market_label)).getText().toString());
    }

    /** Sent vouchers past one page: pulling up adds the next page, pulling down shows the first again in place. */
    @Test
    public void marketRecordsPaged() throws Exception {
        // A fresh marketSends array replaces any earlier one, so exactly 21 records exist: one
        // full page of 20 and one more.
        store().add("marketSends", new com.google.gson.JsonArray());
        for (int i = 0; i < 21; i++) {
            // Gson's parser here is lenient and takes unquoted keys and single quotes; createTime
            // is the current time in milliseconds.
            store().getAsJsonArray("marketSends").add(JsonParser.parseString("{id: 'ms" + i + "', type: '4', name: '$100-$10', amount: '10', useAmount: '100', day: '7', "
                    + "estimateCount: '1', realityCount: '1', useCount: '0', createTime: " + System.currentTimeMillis() + "}"));
        }
        MarketSendActivity send = grid("market");
        tap(send.titleBarView.getRightTextView());
        MarketRecordActivity records = Flows.follow(send);
        // The first page holds 20 rows, leaving the 21st for the pull-up.
        assertEquals(20, records.adapter.getItemCount());
        records.activitySetSrl.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(21, records.adapter.getItemCount());
        records.activitySetSrl.autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // A refresh reloads the first page in place of the list, so the count is back to 20
        // instead of 41.
        assertEquals(20, records.adapter.getItemCount());
        tap(records.titleBarView.getRightImageView());
        MarketSearchActivity search = Flows.follow(records);
        search.marketQuery.setText("$100");
        // Enter in the query field starts the search; "$100" matches all 21 records, paged the
        // same way.
        search.marketQuery.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(20, search.adapter.getItemCount());
        search.activitySetSrl.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(21, search.adapter.getItemCount());
    }

    /** The coupon grid pulled up past its end: the load ends, its footer stops spinning. */
    @Test
    public void marketGridPullUpEnds() throws Exception {
        MarketSendActivity send = grid("market");
        // All of the grid's items are already loaded, so the pull-up adds nothing; isLoading false
        // shows the footer was ended.
        send.activitySetSrl.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(send.activitySetSrl.isLoading());
    }

    /**
     * Switches the first ad off, then deletes it, each after a confirm; the ads array is empty
     * afterwards.
     */
    @Test
    public void shopAdSwitchedOffAndDeleted() throws Exception {
        ADListcAtivity ads = grid("shopAdvert");
        tap(row(ads.baseRecyclerView, 0).findViewById(R.id.item_ad_list_switch));
        confirm();
        assertEquals(0, find("ads", "id", "490001").get("status").getAsInt());
        tap(row(ads.baseRecyclerView, 0).findViewById(R.id.item_ad_list_delete));
        confirm();
        assertEquals(0, store().getAsJsonArray("ads").size());
    }

    /**
     * Uploads a background picture and saves the decoration, checking the stored background is the
     * path of an uploaded object.
     */
    @Test
    public void shopDecorationBackgroundUploadedAndSaved() throws Exception {
        ShopDecActivity dec = grid("decoration");
        // Both permissions are granted before the background is tapped, so the picker opens
        // directly.
        shadowOf(dec.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        tap(dec.findViewById(R.id.activity_shop_dec_bg));
        // Flows.pickPicture returns bg.png as the picked media; the lambda sets both its path and
        // real path to the file.
        Flows.pickPicture(dec, "bg.png", (m, p) -> { m.setPath(p); m.setRealPath(p); });
        // Waits until homeBgImg is set, so the save below sends the uploaded path.
        Flows.await(() -> dec.homeBgImg != null && !dec.homeBgImg.isEmpty());
        tap(dec.findViewById(R.id.activity_shop_dec_save));
        Flows.idle();
        String saved = store().getAsJsonObject("layout").get("homeBgImg").getAsString();
        assertEquals(dec.homeBgImg, saved);
        // The saved path must end with a key of the backend's stored objects, so the picture
        // really reached the server.
        assertTrue(BackendServer.db().objects.keySet().stream().anyMatch(saved::endsWith));
    }

    /** Four shop pictures in the three-column grid: the first, dragged one row down onto the fourth, ends up after it. */
    @Test
    public void shopDecorationPictureDraggedARowDown() throws Exception {
        // A layout with an empty background and four gallery pictures is put in place before the
        // screen opens.
        store().add("layout", JsonParser.parseString("{\"homeBgImg\":\"\",\"storeGalleries\":[\"a.png\",\"b.png\",\"c.png\",\"d.png\"]}"));
        ShopDecActivity dec = grid("decoration");
        // The drag helper is shared with ProductJobsTest; it long-presses and moves by touch
        // events.
        ProductJobsTest.dragFirstARowDown(dec.mRecyclerView);
        tap(dec.findViewById(R.id.activity_shop_dec_save));
        // toString of the JsonArray gives compact JSON, so the order is compared exactly.
        assertEquals("[\"b.png\",\"c.png\",\"d.png\",\"a.png\"]", store().getAsJsonObject("layout").get("storeGalleries").toString());
    }

    /**
     * Lists the three platform activities, checks the first row's count label, and opens the third
     * one's detail in a web view.
     */
    @Test
    public void platformActivityDetailOpened() throws Exception {
        PlatformActivity platform = grid("activity");
        assertEquals(3, platform.listAdapter.getItemCount());
        assertTrue(((TextView) row(platform.mRecyclerView, 0).findViewById(R.id.item_count)).getText().toString().contains("1"));
        tap(row(platform.mRecyclerView, 2).findViewById(R.id.item_platform_button));
        // Flows.next gives the started intent, read for its component and its url extra.
        Intent web = Flows.next(platform);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url ends with activity id 520002 and activityType 1.
        assertTrue(web.getStringExtra("url").endsWith("520002&activityType=1"));
    }

    /**
     * Opens the promotion wallet from the marketing list's card, checks its balance and logs, then
     * opens its gift details.
     */
    @Test
    public void promotionWalletShown() throws Exception {
        PlatformActivity platform = grid("marketing"); // the wallet card shows on the marketing list
        android.view.View card = row(platform.mRecyclerView, 0).findViewById(R.id.item_platform_heard_ext);
        assertEquals(android.view.View.VISIBLE, card.getVisibility());
        tap(card);
        PromoWalletActivity wallet = Flows.follow(platform);
        assertEquals("120", wallet.amountTV.getText().toString());
        assertEquals(2, wallet.mRecyclerView.getAdapter().getItemCount());
        // The store keeps logs oldest first while the wallet lists the latest first, so store item
        // 1 is row 0; the row shows the first 16 characters of the time, down to the minute.
        String spent = store().getAsJsonArray("actBalanceLogs").get(1).getAsJsonObject().get("createTime").getAsString(); // the latest row first
        assertEquals(spent.substring(0, 16), ((TextView) row(wallet.mRecyclerView, 0).findViewById(R.id.item_wallet_info_date)).getText().toString());
        assertEquals("已贈送15份", wallet.giftLeave.getText().toString());
        tap(wallet.findViewById(R.id.activity_promo_det));
        EventGiftActivity gifts = Flows.follow(wallet);
        // The gift screen is opened with the store id as mchId.
        assertEquals("1001", gifts.getIntent().getStringExtra("mchId"));
        EventGiftFragment first = (EventGiftFragment) gifts.fragments.get(0);
        assertEquals(2, first.adapter.getItemCount());
        // The first gift row's day and leave values are read as the adapter's strings.
        assertEquals("-3", first.adapter.getItems().get(0).getDay());
        assertEquals("7", first.adapter.getItems().get(0).getLeave());
    }

    /**
     * Cancels one of the store's platform applications from the running list and checks the list
     * reloads.
     */
    @Test
    public void myPlatformApplicationCancelled() throws Exception {
        // the store also applied to the summer festival (platform) and to social promotion (marketing)
        store().getAsJsonArray("platformApplies").add(JsonParser.parseString("{applyId: '530009', activityId: '520001', status: '1'}"));
        store().getAsJsonArray("platformApplies").add(JsonParser.parseString("{applyId: '530010', activityId: '520003', status: '1'}"));
        PlatformActivity platform = grid("activity");
        tap(row(platform.mRecyclerView, 0).findViewById(R.id.item_ad_call_button));
        MineActiveListActivity mine = Flows.follow(platform);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the list's auto refresh
        Flows.idle();
        GroupListFragment running = (GroupListFragment) mine.fragments.get(0);
        assertEquals(2, running.adapter.getItemCount());
        assertEquals("午市滿減補貼", ((TextView) row(running.mRecyclerView, 0).findViewById(R.id.item_active_name)).getText().toString());
        // Row 0's cancel, once confirmed, withdraws that application and the fragment reloads its
        // rows.
        tap(row(running.mRecyclerView, 0).findViewById(R.id.item_active_cancel));
        confirm();
        assertEquals(2, store().getAsJsonArray("platformApplies").size());
        assertEquals(1, running.adapter.getItemCount()); // the reloaded platform list in place of the old rows
        assertEquals("夏日外賣節", ((TextView) row(running.mRecyclerView, 0).findViewById(R.id.item_active_name)).getText().toString());
    }
}
