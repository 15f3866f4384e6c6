/*
 * Exercises product management end to end under Robolectric. Each test logs in as the owner, opens
 * the goods screen from the Shop grid and drives the real screens. It lays them out, taps views
 * found by their text, confirms dialogs, and checks the goods of store 1001 in the backend.
 * Setting storeType to "2" before opening gives the retail screen, ProductManager2Activity;
 * otherwise the restaurant screen, ProductManagerActivity, opens. Child screens are either
 * followed with Flows.follow, or built from the started intent with their result passed back by
 * receiveResult, and the static helpers are shared with other tests in the package.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.StockAdapter;
import com.dalmezo.business.mvp.view.UI.AttrsInventoryActivity;
import com.dalmezo.business.mvp.view.UI.BuyGiveActivity;
import com.dalmezo.business.mvp.view.UI.ClassifyActivity;
import com.dalmezo.business.mvp.view.UI.CloudPicActivity;
import com.dalmezo.business.mvp.view.UI.CreateProductActivity;
import com.dalmezo.business.mvp.view.UI.EditClassifyActivity;
import com.dalmezo.business.mvp.view.UI.GiveActivity;
import com.dalmezo.business.mvp.view.UI.HalfPriceActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.ProductManager2Activity;
import com.dalmezo.business.mvp.view.UI.ProductManager2Fragment;
import com.dalmezo.business.mvp.view.UI.SelectProduct2Activity;
import com.dalmezo.business.mvp.view.UI.SelectProductActivity;
import com.dalmezo.business.mvp.view.UI.SortProduct2Activity;
import com.dalmezo.business.mvp.view.UI.SpecInventoryActivity;
import com.dalmezo.business.mvp.view.UI.ProductManagerActivity;
import com.dalmezo.business.mvp.view.UI.ProductManagerFragment;
import com.dalmezo.business.mvp.view.UI.ShopManagerFragment;
import com.dalmezo.business.mvp.view.UI.SwapDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Products of the takeaway store, from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * Runs before each test so every screen talks to a running backend; tearDown stops it after
     * each test.
     */
    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Tab Shop, grid item goodManager (index 2 of shop_manager_item_type): the goods screen of the store's type. */
    private static <T extends Activity> T openGoods() throws Exception {
        // The goods entry is found by grid position 2 instead of by type, so this depends on the
        // grid's order.
        MainActivity main = Flows.mainAs("owner", "owner123");
        main.switchFragment(1);
        Flows.idle();
        RecyclerView grid = ((ShopManagerFragment) main.fragments.get(1)).mRecyclerView;
        // Scrolling and then laying out the grid binds position 2, so its view holder exists for
        // the tap.
        grid.scrollToPosition(2);
        tap(lay(grid).findViewHolderForAdapterPosition(2).itemView);
        // show lays the new screen out, so its ViewPager pages exist before a test reads
        // pm.fragments.
        return show(Flows.follow(main));
    }

    /** Lays the screen out at 1080x1920 (pages of a ViewPager are made in layout) and runs what that queued. */
    static <T extends Activity> T show(T activity) {
        // Measuring the decor view at exactly 1080x1920 lays out every view in the window, not
        // just one list.
        View d = activity.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        Flows.idle();
        return activity;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void tap(View v) {
        v.performClick();
        Flows.idle();
    }

    /** Lays the list out tall enough to hold all its rows. */
    static RecyclerView lay(RecyclerView list) {
        // 1080 wide, up to 20000 tall and at least 1920, so each row of a list shorter than 20000
        // pixels is laid out and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return list;
    }

    /** The first view under root showing this text. */
    static View find(View root, String text) {
        // Depth first in child order: the root is checked before its children, and the text must
        // match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the button with this text in the list row that shows the given name. */
    static void tapInRow(RecyclerView list, String name, String button) {
        // One second of looper time before each tap keeps two taps in a row from falling inside
        // that window.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // rows drop taps within 800 ms
        // find returns null if the row has no view with the button text, and the tap then throws.
        tap(find(row(list, name), button));
    }

    /**
     * Returns the store's entry for this id, or null once it is deleted, which tests use to check
     * deletions.
     */
    static JsonObject good(String id) {
        for (com.google.gson.JsonElement e : BackendServer.db().store("1001").getAsJsonArray("goods")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Takes 牛肉麵, id 2001, off sale and then deletes it from the restaurant list of five products.
     */
    @Test
    public void restaurantProductList() throws Exception {
        ProductManagerActivity pm = openGoods();
        ProductManagerFragment all = (ProductManagerFragment) pm.fragments.get(0);
        // The latest toast is used as the failure message, so a load error shows in the report if
        // the count is wrong.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 5, all.productAdapter.getItems().size());
        tapInRow(all.productRecycler, "牛肉麵", "下架");
        confirm();
        assertFalse(good("2001").get("saleStatus").getAsBoolean());
        tapInRow(all.productRecycler, "牛肉麵", "刪除"); // off sale, it can be deleted
        confirm();
        assertEquals(null, good("2001"));
    }

    /** Taps shortcut i (categories, sort, new, promotions, recommend) of the goods screen; returns what it opens. */
    static <T extends Activity> T shortcut(Activity pm, RecyclerView controls, int i) throws Exception {
        // Position i of the shortcut row is laid out and tapped; show lays out whatever screen it
        // opened.
        tap(lay(controls).findViewHolderForAdapterPosition(i).itemView);
        return show(Flows.follow(pm));
    }

    static void confirm() {
        // Unlike the marketing helper, only the drain inside tap follows the confirm before the
        // caller checks the store.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm));
    }

    @Test
    public void retailProductList() throws Exception {
        // storeType "2" makes the goods entry open the retail screen and fragment used below.
        BackendServer.db().store("1001").addProperty("storeType", "2");
        ProductManager2Activity pm = openGoods();
        ProductManager2Fragment all = (ProductManager2Fragment) pm.fragments.get(0);
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 5, all.goodsAdapter.getItems().size());
        row(all.productRecycler, "紅豆冰").findViewById(R.id.item_product_manager_layout).performLongClick(); // the card's long press offers 刪除
        Flows.idle();
        // The cancel button the long press shows deletes 紅豆冰, id 2005, after the confirm.
        tap(row(all.productRecycler, "紅豆冰").findViewById(R.id.item_product_manager_cancel));
        confirm();
        assertEquals(null, good("2005"));
    }

    /**
     * Renames 雲吞麵 and gives it one cloud picture, then creates a new product with the default
     * weight, a price of 45 and a daily stock of 30.
     */
    @Test
    public void editProduct() throws Exception {
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "編輯");
        CreateProductActivity edit = show(Flows.follow(pm));
        // Every save in these tests follows a cloud pick; here it leaves exactly one head picture
        // in goodsImages.
        pickCloudImage(edit);
        // The name row opens a centre entry dialog whose confirm writes the name back to the form.
        tap(edit.findViewById(R.id.include_head_good_name));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.dialog_enter_edit)).setText("鮮蝦雲吞麵");
        tap(name.findViewById(R.id.dialog_center_confirm));
        tap(edit.findViewById(R.id.activity_create_product_confirm));
        // The latest toast is the message if the name does not match.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "鮮蝦雲吞麵", good("2002").get("name").getAsString());
        assertEquals(1, good("2002").getAsJsonArray("goodsImages").size());

        CreateProductActivity create = shortcut(pm, pm.controlRecycler, 2); // a new product: its weight takes the first unit offered
        assertEquals("克", create.weightView.getLeftRightRightText());
        tap(create.weightView.getLeftRightLeftEditText()); // the weight is not typed: a tip shows, and a touch beside it closes it
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // An ACTION_OUTSIDE event at 0,0 is a touch outside the tip's window, which closes it.
        tip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(tip.isShowing());
        pickCloudImage(create);
        tap(create.findViewById(R.id.include_head_good_name));
        name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.dialog_enter_edit)).setText("蝦子撈麵");
        tap(name.findViewById(R.id.dialog_center_confirm));
        create.standardPriceView.getEnterEditText().setText("45");
        create.standardDailyStockEnter.getEnterEditText().setText("30");
        tap(create.findViewById(R.id.activity_create_product_confirm));
        // The new product is found by name; its first productList entry holds the unit, weight,
        // price and daily stock.
        JsonObject made = find(BackendServer.db().store("1001").getAsJsonArray("goods"), "name", "蝦子撈麵");
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), made);
        JsonObject product = made.getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals("克", product.get("unit").getAsString());
        // Weight 500 was never typed, so it is the form's own value.
        assertEquals("500", product.get("weight").getAsString());
        assertEquals("45", product.get("price").getAsString());
        assertEquals("30", product.get("dailyStock").getAsString());
    }

    /**
     * Sets 雲吞麵 to the second kind of main category 2 and leaves main category entry 2 with one
     * kind. It then picks 飲品 and 茶飲 in the picker and checks the saved ids.
     */
    @Test
    public void productMainCategoryPicked() throws Exception {
        good("2002").addProperty("mainCatIds", "2,22"); // the second kind of its main category
        BackendServer.db().list("mainCats").get(2).getAsJsonObject().getAsJsonArray("children").remove(1); // a main category with one kind
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "編輯");
        CreateProductActivity edit = show(Flows.follow(pm));
        pickCloudImage(edit);
        tap(edit.findViewById(R.id.include_head_good_type));
        // The picker is a dialog, so its decor view is laid out like a screen for find to reach
        // its texts; it is laid out again after the first tap, as the kinds shown change.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1920);
        tap(find(picker, "飲品")); // the main category, then its kind
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1920);
        tap(find(picker, "茶飲"));
        tap(edit.findViewById(R.id.activity_create_product_confirm));
        // The picked kind is saved as mainCatId, and with its main category first in mainCatIds,
        // giving "3,31".
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "31", good("2002").get("mainCatId").getAsString());
        assertEquals("3,31", good("2002").get("mainCatIds").getAsString());
    }

    /**
     * Checks the form finishes with RESULT_OK once its save tip counts down. It also checks that a
     * second save still stores its picture when the form is left before the countdown ends.
     */
    @Test
    public void productFormClosesAfterSaveTip() throws Exception {
        ProductManagerActivity pm = openGoods();
        RecyclerView list = ((ProductManagerFragment) pm.fragments.get(0)).productRecycler;
        tapInRow(list, "雲吞麵", "編輯");
        CreateProductActivity edit = show(Flows.follow(pm));
        pickCloudImage(edit);
        tap(edit.findViewById(R.id.activity_create_product_confirm));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the result tip counts down
        assertTrue(edit.isFinishing()); // saved: the form closes so the list refreshes
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());

        tapInRow(list, "雲吞麵", "編輯"); // saved again, and the form left while its tip still counts down
        // This time the form is built by hand from the started intent, so its lifecycle can be
        // driven to destroy while the tip still runs.
        org.robolectric.android.controller.ActivityController<CreateProductActivity> again =
                org.robolectric.Robolectric.buildActivity(CreateProductActivity.class, Flows.next(pm)).setup();
        pickCloudImage(show(again.get()));
        tap(again.get().findViewById(R.id.activity_create_product_confirm));
        // Pause, stop and destroy all run before the looper advances, so the countdown ends on a
        // destroyed activity.
        again.pause().stop().destroy();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Each of the two saves added one cloud picture, hence two head images.
        assertEquals(2, good("2002").getAsJsonArray("goodsImages").size()); // the second save kept its added picture
    }

    /**
     * Sets a custom limit of 3, then returns to unlimited; the saved limitBuy is "0", not "3".
     */
    @Test
    public void productLimitBackToUnlimited() throws Exception {
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "編輯");
        CreateProductActivity edit = show(Flows.follow(pm));
        pickCloudImage(edit);
        tap(edit.countLimitItem.getRadioGroupLayout().getChildAt(1)); // a custom limit of 3, then unlimited again
        edit.countLimitEnterItem.getEnterNumber().getNumberEditText().setText("3");
        tap(edit.countLimitItem.getRadioGroupLayout().getChildAt(0));
        tap(edit.findViewById(R.id.activity_create_product_confirm));
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "0", good("2002").get("limitBuy").getAsString());
    }

    /** Long-presses the grid's first picture and drags it 1.2 rows down, past the bottom edge of the picture below, then lets go. */
    static void dragFirstARowDown(RecyclerView grid) {
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // The press starts at the centre of the first picture, in the grid's coordinates.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        // The down event uses the current uptime, so the one-second drain after it counts as
        // holding the press.
        long t = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // held: the drag starts
        // Three moves of 0.4 picture heights each reach 1.2 heights down; for a 100-pixel picture
        // that is 40, 80 and 120 pixels.
        for (int i = 1; i <= 3; i++) grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 0.4f * i, 0));
        // The release at 1.2 heights ends the drag, and the drain after it runs what the drop
        // queued.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.2f, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Four head and four detail pictures in three-column grids: the first, dragged one row down onto the fourth, is saved after it. */
    @Test
    public void productPicturesDraggedARowDown() throws Exception {
        // Four head pictures a to d as objects, and four detail pictures e to h as one comma
        // string.
        good("2002").add("goodsImages", com.google.gson.JsonParser.parseString("[{\"url\":\"a.png\"},{\"url\":\"b.png\"},{\"url\":\"c.png\"},{\"url\":\"d.png\"}]"));
        good("2002").addProperty("infoImages", "e.png,f.png,g.png,h.png");
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "編輯");
        CreateProductActivity edit = show(Flows.follow(pm));
        // In three columns, one row down from position 0 is position 3, so in both grids the first
        // picture ends up after the fourth.
        dragFirstARowDown(edit.picRecyclerView);
        dragFirstARowDown(edit.picDetRecyclerView);
        tap(edit.findViewById(R.id.activity_create_product_confirm));
        assertEquals("[{\"url\":\"b.png\"},{\"url\":\"c.png\"},{\"url\":\"d.png\"},{\"url\":\"a.png\"}]", good("2002").get("goodsImages").toString());
        assertEquals("f.png,g.png,h.png,e.png", good("2002").get("infoImages").getAsString());
    }

    /** Picks the first picture of the cloud gallery for the product's head images. */
    static void pickCloudImage(CreateProductActivity edit) {
        tap(edit.findViewById(R.id.include_head_pic_cloud));
        // Flows.next gives the intent the cloud button started, without following into that
        // screen.
        android.content.Intent pick = Flows.next(edit);
        // The cloud picker is built from that intent so its result can be read and passed back.
        CloudPicActivity cloud = show(org.robolectric.Robolectric.buildActivity(CloudPicActivity.class, pick).setup().get());
        // Two seconds let the gallery load before its first cell is selected.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        tap(lay(cloud.mRecyclerView).getChildAt(0).findViewById(R.id.item_cloud_pic_image_selected));
        tap(cloud.findViewById(R.id.activity_cloud_pic_confirm));
        // receiveResult delivers the picker's result to the form as if it had returned for the
        // same intent.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(cloud).getResultIntent());
    }

    /**
     * Adds the category 湯品 from the category screen and checks that the backend's categories hold
     * it.
     */
    @Test
    public void categoryManagement() throws Exception {
        ProductManagerActivity pm = openGoods();
        ClassifyActivity classes = shortcut(pm, pm.controlRecycler, 0);
        tap(classes.findViewById(R.id.activity_classify_sort_new));
        EditClassifyActivity edit = show(Flows.follow(classes));
        edit.itemTypeView.getEnterEditText().setText("湯品");
        tap(edit.findViewById(R.id.activity_edit_classify_confirm));
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), find(BackendServer.db().store("1001").getAsJsonArray("categories"), "name", "湯品"));
    }

    /**
     * Returns the first element whose field, as a string, equals value, or null; each element must
     * have the field.
     */
    static JsonObject find(com.google.gson.JsonArray a, String field, String value) {
        for (com.google.gson.JsonElement e : a) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Switches the first spec of 炸雲吞 to unlimited and then back to a stock of 25, saving each
     * time. It then marks option 大辣 of 牛肉麵 sold out.
     */
    @Test
    public void stockAndSoldOut() throws Exception {
        ProductManagerActivity pm = openGoods();
        RecyclerView list = ((ProductManagerFragment) pm.fragments.get(0)).productRecycler;
        tapInRow(list, "炸雲吞", "庫存");
        SpecInventoryActivity spec = show(Flows.follow(pm));
        // The holder is kept across both saves, so its stock field is the same view before and
        // after.
        StockAdapter.VH vh = (StockAdapter.VH) lay(spec.mRecyclerView).findViewHolderForAdapterPosition(0);
        tap(vh.itemView.findViewById(R.id.item_specification_radio_right)); // unlimited: no stock to type
        assertFalse(vh.stock.isShown());
        tap(spec.findViewById(R.id.base_activity_save));
        // stockType "2" is what the right-hand unlimited choice saves.
        assertEquals("2", good("2003").getAsJsonArray("productList").get(0).getAsJsonObject().get("stockType").getAsString());
        tap(vh.itemView.findViewById(R.id.item_specification_radio_left)); // limited: the stock input again
        assertTrue(vh.stock.isShown());
        vh.stock.getEnterEditText().setText("25");
        tap(spec.findViewById(R.id.base_activity_save));
        assertEquals("25", good("2003").getAsJsonArray("productList").get(0).getAsJsonObject().get("stock").getAsString());
        tapInRow(list, "牛肉麵", "屬性售罄");
        AttrsInventoryActivity attrs = show(Flows.follow(pm));
        // find locates the 大辣 label; its parent row holds the sold-out button.
        tap(((View) find(lay(attrs.mRecyclerView), "大辣").getParent()).findViewById(R.id.item_sell_out_click));
        assertTrue(attrs.sellOutDialog.dialog.isShowing());
        tap(attrs.sellOutDialog.dialog.findViewById(R.id.dialog_refund_confirm));
        // Value 2 of the first property is 大辣, marked in the screen's bean before the save sends
        // it.
        assertTrue(attrs.inventoryBean.getProps().get(0).getValues().get(2).isIsSellOut());
        tap(attrs.findViewById(R.id.base_activity_save));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), good("2001").getAsJsonArray("propList").get(0).getAsJsonObject().getAsJsonArray("values").get(2).getAsJsonObject().get("isSellOut").getAsBoolean());
    }

    /** The row of the list that shows this name. */
    static View row(RecyclerView list, String name) {
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Places 雲吞麵 first on the sort screen, then marks it recommended and checks 牛肉麵 is recommended
     * as well.
     */
    @Test
    public void sortAndRecommendProducts() throws Exception {
        ProductManagerActivity pm = openGoods();
        SelectProductActivity sort = shortcut(pm, pm.controlRecycler, 1);
        tap(row(sort.mRecyclerView, "雲吞麵").findViewById(R.id.item_product_placed));
        tap(sort.findViewById(R.id.activity_select_product_confirm));
        // Placing 雲吞麵 first gives it sort 0 and moves 牛肉麵 to 1.
        assertEquals(0, good("2002").get("sort").getAsInt());
        assertEquals(1, good("2001").get("sort").getAsInt());
        SelectProductActivity select = shortcut(pm, pm.controlRecycler, 4);
        tap(row(select.mRecyclerView, "雲吞麵"));
        tap(select.findViewById(R.id.activity_select_product_confirm));
        assertTrue(good("2002").get("isRecommend").getAsBoolean());
        assertTrue(good("2001").get("isRecommend").getAsBoolean());
    }

    /**
     * Sets the special price of 牛肉麵 to 35, then starts a new promotion on 雲吞麵 and turns on its
     * per-order limit.
     */
    @Test
    public void editSpecialPricePromotion() throws Exception {
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "牛肉麵", "編輯活動");
        BuyGiveActivity promo = show(Flows.follow(pm));
        promo.mCalculateEnter2.getEnterEditText().setText("35");
        tap(promo.findViewById(R.id.activity_promotion_confirm));
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 35.0, good("2001").getAsJsonObject("promote").get("price").getAsDouble(), 0);
        // a new promotion on another product: the chooser lists the four kinds; half price with a per-order limit
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "活動");
        // The chooser dialog's list is laid out with its four kinds; position 3 opens the
        // half-price form.
        RecyclerView kinds = lay(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_promotion_recyclerView));
        assertEquals(4, kinds.getAdapter().getItemCount());
        tap(kinds.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_promotion_button));
        HalfPriceActivity half = show(Flows.follow(pm));
        tap(half.mEachSelect.getRadioGroupLayout().getChildAt(1));
        // Child 1 of the each-order group shows the limit entry.
        assertEquals(View.VISIBLE, half.mEachEnter.getVisibility());
    }

    /**
     * Creates a swap promotion on 雲吞麵 with a condition of 50 and a swap price of 10, saved as
     * promote type "3".
     */
    @Test
    public void newSwapPromotion() throws Exception {
        ProductManagerActivity pm = openGoods();
        tapInRow(((ProductManagerFragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "活動");
        RecyclerView kinds = lay(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_promotion_recyclerView));
        tap(kinds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_promotion_button)); // 換購
        SwapDetailActivity swap = show(Flows.follow(pm));
        swap.swapConditionPriceED.getEnterEditText().setText("50");
        swap.swapPriceED.getEnterEditText().setText("10");
        tap(swap.baseActivitySave); // a new promotion: the price is checked against the product's own
        confirm();
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "3", good("2002").getAsJsonObject("promote").get("type").getAsString());
    }

    /** In the retail store, gifts picked for a buy-and-give come back checked when the picker opens again: a new pick joins them, an unchecked one goes. */
    @Test
    public void retailGiftPickerKeepsEarlierPicks() throws Exception {
        BackendServer.db().store("1001").addProperty("storeType", "2");
        ProductManager2Activity pm = openGoods();
        tapInRow(((ProductManager2Fragment) pm.fragments.get(0)).productRecycler, "雲吞麵", "活動");
        RecyclerView kinds = lay(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_promotion_recyclerView));
        tap(kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_promotion_button)); // 買贈
        GiveActivity give = show(Flows.follow(pm));
        // Each call reopens the picker: 紅豆冰 joins the earlier 炸雲吞, then tapping 炸雲吞 again unchecks
        // it and leaves one gift.
        assertEquals("[炸雲吞]", pickGifts(give, "炸雲吞"));
        assertEquals("[炸雲吞, 紅豆冰]", pickGifts(give, "紅豆冰"));
        assertEquals("[紅豆冰]", pickGifts(give, "炸雲吞"));
    }

    /** Opens the gift picker, taps the rows with these names and confirms; the sorted names of the gifts the screen then holds. */
    static String pickGifts(GiveActivity give, String... names) {
        // The picker is built from its intent instead of being followed, and its result is then
        // passed back to give.
        tap(give.findViewById(R.id.activity_give_product));
        android.content.Intent open = Flows.next(give);
        SelectProduct2Activity pick = show(org.robolectric.Robolectric.buildActivity(SelectProduct2Activity.class, open).setup().get());
        for (String name : names) tap(row(pick.mRecyclerView, name));
        tap(pick.confirmTv);
        org.robolectric.Shadows.shadowOf(give).receiveResult(open, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        // Names are sorted, so the result does not depend on the order the screen keeps its gifts
        // in.
        return give.selectedGoods.stream().map(com.dalmezo.business.bean.Good::getName).sorted().collect(java.util.stream.Collectors.toList()).toString();
    }

    /**
     * Gives the retail store four sub-categories under three parents and files each good under
     * one. It then checks the sort screen lists two goods for a kind, both before and after a
     * refresh.
     */
    @Test
    public void retailSortSubCategories() throws Exception {
        JsonObject store = BackendServer.db().store("1001");
        store.addProperty("storeType", "2");
        String[][] subs = {{"311", "301", "牛腩"}, {"312", "301", "雲吞"}, {"321", "302", "炸物"}, {"331", "303", "凍飲"}}; // each kind of food gets sub-categories
        for (String[] c : subs) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", c[0]);
            sub.addProperty("parentId", c[1]);
            sub.addProperty("name", c[2]);
            store.getAsJsonArray("categories").add(sub);
        }
        // Each pair is a good id and its sub-category; 2004 and 2005 share 331.
        for (String[] g : new String[][]{{"2001", "311"}, {"2002", "312"}, {"2003", "321"}, {"2004", "331"}, {"2005", "331"}}) good(g[0]).addProperty("categoryId", g[1]);
        ProductManager2Activity pm = openGoods();
        SortProduct2Activity sort = shortcut(pm, pm.controlRecycler, 1);
        sort.mTabSubLayout.getTabAt(1).select(); // 雲吞 of 麵食, then 飲品, which has one sub-category
        Flows.idle();
        // Position 2 of the type list is tapped and shows two goods, the pair filed under 331.
        tap(lay(sort.typeRecycler).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_product_type));
        assertEquals(2, sort.productAdapter.getItemCount());
        // A refresh reloads the same kind, so the count stays 2.
        sort.mRefreshLayout.autoRefresh();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, sort.productAdapter.getItemCount());
    }
}
