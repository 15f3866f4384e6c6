/*
 * Drives MainActivity's order lists against the test backend. It edits the server's seeded JSON
 * store directly to create conflicts, failures and extra pages, then checks the tip dialog text,
 * the adapter contents and the stored order. The helpers open a list tab, find an order in store
 * 1001, tap a row's right button and confirm it, and read every text in the latest dialog. setUp
 * starts a fresh backend and tearDown stops it, so edits to the store do not carry over to the
 * next test.
 */
package com.dalmezo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmezo.business.adapter.OrderAdapter;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.OrderFragment;
import com.dalmezo.business.mvp.view.UI.OrderTypeFragment;
import com.dalmezo.business.mvp.view.UI.PartOrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendServer;

/** Rules the data layer holds: the reply code, the network error messages and the order list's paging. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    private static void settle() {
        // Advances the paused main looper's clock by two seconds and runs every task that falls
        // due, so delayed posts land before the assertions.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static OrderFragment list(MainActivity main, int page) {
        // Fragment 0 of the activity is the order part. Page 0 is reached through the to-do tab
        // and any other page through the history tab, and each page's first fragment is the list
        // returned.
        PartOrderFragment part = (PartOrderFragment) main.fragments.get(0);
        (page == 0 ? part.todoTab : part.historyTab).performClick();
        settle();
        return part.pages[page].fragments.get(0);
    }

    private static JsonObject order(String id) {
        // Returns the live JSON object, not a copy, so edits made through it change what the
        // server answers next; null when no order has that id.
        for (JsonElement e : BackendServer.db().store("1001").getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps the right-hand button of the order's row and confirms it. */
    private static void accept(OrderFragment fresh, String id) {
        int row = 0;
        while (!id.equals(fresh.orderAdapter.getItems().get(row).getOrderId())) row++;
        // The list is measured and laid out at 1080 by 20000 px so every row gets a view holder.
        // Without this layout, findViewHolderForAdapterPosition returns null.
        fresh.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        fresh.mRecyclerView.layout(0, 0, 1080, 20000);
        ((OrderAdapter.ViewHolder) fresh.mRecyclerView.findViewHolderForAdapterPosition(row)).buttonRightTv.performClick();
        settle();
        // The confirm button belongs to the dialog that the row click opened, so the first settle
        // must run before the button is looked up.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_decide_confirm).performClick();
        settle();
    }

    /** The text of the tip dialog shown last. */
    private static String tip() {
        StringBuilder text = new StringBuilder();
        // Walks the decor view depth-first and joins every TextView's text, so a dialog with both
        // a title and a message yields the two run together.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void errorCodeShowsServerMessageAndKeepsState() {
        OrderFragment fresh = list(Flows.mainAs("owner", "owner123"), 0);
        String id = fresh.orderAdapter.getItems().get(0).getOrderId();
        order(id).addProperty("status", 2); // accepted meanwhile on another device
        accept(fresh, id);
        // The server's message is shown unchanged, the list keeps both rows, and the store keeps
        // the status set above.
        assertEquals("訂單狀態已變更", tip());
        assertEquals(2, fresh.orderAdapter.getItemCount());
        assertEquals(2, order(id).get("status").getAsInt());
    }

    @Test
    public void packingAnAlreadyPackedOrderReloadsIt() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        PartOrderFragment part = (PartOrderFragment) main.fragments.get(0);
        OrderTypeFragment todo = part.pages[0];
        // Tab 1 of the to-do page is the list read back as fragments.get(1), here named doing.
        todo.mTabLayout.getTabAt(1).view.performClick();
        settle();
        OrderFragment doing = todo.fragments.get(1);
        order("880003").addProperty("checkStatus", "1"); // packed meanwhile on another device: the server answers 1117
        accept(doing, "880003");
        OrderEntity.Order shown = null;
        for (OrderEntity.Order o : doing.orderAdapter.getItems()) if ("880003".equals(o.getOrderId())) shown = o;
        assertEquals("1", shown.getCheckStatus()); // 1117 on packing: the app reloads the order as the server has it
        assertEquals(2, order("880003").get("status").getAsInt());
    }

    @Test
    public void refusedConnectionShowsNetworkMessage() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        OrderFragment fresh = list(main, 0);
        String id = fresh.orderAdapter.getItems().get(0).getOrderId();
        // Stopping the server makes the next request fail to connect, which must produce a tip
        // starting with the http_err1 string.
        BackendServer.stop();
        accept(fresh, id);
        // Only the prefix is compared. Passing tip() as the assertion message shows the full text
        // when the check fails.
        assertTrue(tip(), tip().startsWith(main.getString(R.string.http_err1)));
        assertEquals(2, fresh.orderAdapter.getItemCount());
    }

    @Test
    public void unreadableReplyShowsServerErrorMessage() {
        MainActivity main = Flows.mainAs("owner", "owner123");
        order("880008").add("remarks", new JsonObject()); // a reply the app cannot read
        OrderFragment all = list(main, 1);
        assertTrue(tip(), tip().startsWith(main.getString(R.string.http_err2)));
        // A reply that fails to parse leaves the history list with no rows at all.
        assertEquals(0, all.orderAdapter.getItemCount());
    }

    /** The list pulled past its end: the refresh layout's footer (installed by the application) loads the next page. */
    private static void loadMore(OrderFragment list) {
        list.mSmartRefreshLayout.autoLoadMore();
        settle();
    }

    @Test
    public void historyPagesAppendUntilAnEmptyPage() throws Exception {
        MainActivity main = Flows.mainAs("owner", "owner123");
        // Eight seeded orders are dated now, and the loop below adds five copies of 880007 with
        // ids 880100 to 880104, making thirteen history orders.
        for (int i = 1; i <= 8; i++) Flows.placeAt("88000" + i, java.util.Calendar.getInstance()); // history shows this month's orders
        JsonArray orders = BackendServer.db().store("1001").getAsJsonArray("orders");
        for (int i = 0; i < 5; i++) {
            JsonObject copy = order("880007").deepCopy();
            copy.addProperty("orderId", "88010" + i);
            orders.add(copy);
        }
        OrderFragment all = list(main, 1);
        // Pages hold ten orders here. The first page shows 10, the next load adds the remaining 3,
        // and a third request returns none and adds nothing.
        assertEquals(10, all.orderAdapter.getItemCount());
        loadMore(all);
        assertEquals(13, all.orderAdapter.getItemCount());
        loadMore(all);
        assertEquals(13, all.orderAdapter.getItemCount());
        assertEquals(3, all.getPageParam().getPage()); // an empty page leaves the page to ask again
        all.mSmartRefreshLayout.setEnableAutoLoadMore(false); // the refresh alone: no next page when the footer shows
        all.mSmartRefreshLayout.autoRefresh();
        settle();
        // The refresh drops the appended rows and loads the first page again, so the count returns
        // to 10.
        assertEquals(10, all.orderAdapter.getItemCount());
    }
}
