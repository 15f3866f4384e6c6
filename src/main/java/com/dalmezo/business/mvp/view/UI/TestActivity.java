/*
 * Fills an order-detail style screen entirely from data built in memory, with no network or
 * database involved. onCreate inflates the layout, lets ButterKnife bind the annotated views and
 * the click handler, then runs four init methods; each one builds a list and an adapter for its
 * own RecyclerView. It then sets the order-number text and starts a chronometer that counts from a
 * fixed epoch-millisecond instant. The rider views open a StepDialog fed by buildOrderActions, and
 * the left button opens a ReasonDialog fed by buildRefundReasons. The Activity keeps no state
 * other than the bound views, and a static method returns a large sample order array as JSON text.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductItemAdapter;
import com.dalmezo.business.adapter.RefundPicAdapter;
import com.dalmezo.business.adapter.StepAdapter;
import com.dalmezo.business.adapter.TagAdapter;
import com.dalmezo.business.bean.Actions;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.ReasonDialog;
import com.dalmezo.business.dialog.StepDialog;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.AppLog;
import app.util.StringUtils;

/**
 * Apart from the ButterKnife-bound view fields, the class holds no state. Each field stays null
 * until ButterKnife.bind(this) runs in onCreate, so any method that touches a view must be called
 * only after that point, including the public final init methods and startChronometer. Every data
 * list is rebuilt from literals on each call, so calling an init method twice creates a second
 * adapter with fresh objects rather than reusing the first.
 */
public class TestActivity extends AppCompatActivity {
    /**
     * RecyclerView for the customer tag chips. initUserTags passes it into the TagAdapter
     * constructor and also sets that adapter on it, so the adapter and the view refer to each
     * other from the start.
     */
    @BindView(R.id.include_info_tags_recyclerView) public RecyclerView tagRecyclerView;
    /**
     * RecyclerView for the bagged product list. It is the only list in this class that gets an
     * explicit LinearLayoutManager, which initProductList sets before attaching the adapter.
     */
    @BindView(R.id.include_products_RecyclerView) public RecyclerView includeProductsRecyclerView;
    /**
     * Order-number label. onCreate fills it with whatever StringUtils.highlight returns for the
     * text "#91", so changing the shown number means changing both string arguments of that call
     * together.
     */
    @BindView(R.id.include_state_num) public TextView orderNum;
    /**
     * RecyclerView for the refund step list built in initRefundActions. It is passed to the
     * StepAdapter constructor as well as receiving that adapter, and tapping one of its items
     * opens a StepDialog with the whole step list.
     */
    @BindView(R.id.include_state_refund_actions_recyclerView) public RecyclerView includeStateRefundActionsRecyclerView;
    /**
     * RecyclerView for the refund photos. initRefundPics gives it a RefundPicAdapter, which also
     * receives this view in its constructor.
     */
    @BindView(R.id.include_state_refund_pic_recyclerView) public RecyclerView includeStateRefundPicRecyclerView;
    /**
     * Chronometer configured and started by startChronometer. Its text is derived from its base
     * rather than stored, so the base calculation in that method alone decides what the user sees.
     */
    @BindView(R.id.include_order_time_count) public Chronometer chronometer;
    @BindView(R.id.include_dispatch_layout) public View dispatchLayout;

    /**
     * Setup runs in a fixed order. The layout must exist before ButterKnife can look up view ids
     * in it, and the views must be bound before any init method or startChronometer dereferences a
     * field. Moving any of those calls above bind would make them run against null fields.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so AppCompatActivity completes its own creation work
        // before this Activity sets content or binds views.
        super.onCreate(savedInstanceState);
        // Inflating activity_test here provides every view id that the @BindView fields and the
        // @OnClick handler refer to. An id missing from this layout would make the bind step below
        // fail for that field.
        setContentView(R.layout.activity_test);
        // Binding assigns the view fields and attaches onViewClicked as the click listener for the
        // four ids named in @OnClick. Nothing above this line may touch those fields.
        ButterKnife.bind(this);
        // Each of the four init calls works on a different bound RecyclerView and builds its own
        // data, so none of them reads what another one produced.
        initProductList();
        // The refund steps are set up here, so the click listener that opens the step dialog
        // exists as soon as the layout is on screen.
        initRefundActions();
        initRefundPics();
        initUserTags();
        // Passes the full label "#91", the substring "91" (which starts at index 1 of the label),
        // a float factor of 2 and white as the colour. The call's result is set directly as the
        // label text.
        orderNum.setText(StringUtils.highlight("#91", "91", 2f, Color.WHITE));
        // Called last, after binding, because startChronometer reads the bound chronometer field
        // and starts it immediately.
        startChronometer();

    }

    /**
     * Makes the chronometer show the time elapsed since a fixed instant given in epoch
     * milliseconds, rather than since the screen opened. Chronometer displays elapsedRealtime()
     * minus its base, so setting base = sysClock - countTime makes the first display equal
     * countTime. For example, if countTime is 3,725,000 ms, the base lies that far before now and
     * the text reads 1:02:05, then keeps counting up on the monotonic clock. The wall clock is
     * read only once, so later changes to the device clock do not move the display.
     */
    public final void startChronometer() {
        //代码执行到这里的此刻的系统运行时间，包含系统睡眠时间。即系统启动到现在的毫秒数。
        long sysClock = SystemClock.elapsedRealtime();
        //从1970年1月1日0时至今的毫秒数。
        long time = System.currentTimeMillis();
        //计算出从开始到现在的毫秒数
        long countTime = time - 1641456000000L;
        // Logs the computed offset under the tag "countTime". Appending "" converts the long into
        // a String for the second argument. The value is logged before setBase, so the log shows
        // exactly the offset the base will be built from.
        AppLog.debug("countTime" , countTime+"");
        //设置显示的时间
        chronometer.setBase(sysClock - countTime );
        // A format of "%s" inserts the elapsed-time text with nothing around it, so the view shows
        // only the MM:SS or H:MM:SS value. For an offset of more than a day, the hour field grows
        // past 24 instead of rolling over into days.
        chronometer.setFormat("%s");
        //启动计时器
        chronometer.start();
        //计时器计时监听事件，当前不做处理。
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){

            // The callback receives the same chronometer that ticked, so code placed here can read
            // its base through ch without going through the field. The view keeps refreshing its
            // own text on each tick whether or not this body does anything.
            @Override
            public void onChronometerTick(Chronometer ch) {
            }
        });
    }

    /**
     * Returns five fee rows whose names depend on the index, ending with a total row. Indices 0
     * and 2 get "平台服務費" and indices 1 and 3 get "配送費". Index 4 first takes the even-index name, is
     * then renamed "合計" and is the only row marked TOTAL. Every row carries the same price text
     * "$80".
     */
    public final List<OrderEntity.Order.Detail> buildFeeDetails(){
        // A new ArrayList is created on each call, so a caller may add, remove or reorder rows
        // without affecting the next call's result.
        List<OrderEntity.Order.Detail> list=new ArrayList<>();
        // Five iterations produce indices 0 to 4. The i == 4 checks below rely on 4 being the
        // final index, so changing the bound means changing those checks as well.
        for (int i = 0; i < 5; i++){
            // A fresh Detail per iteration keeps the rows independent; reusing one object would
            // make all five list entries point at the same row.
            OrderEntity.Order.Detail bean=new OrderEntity.Order.Detail();
            // Default name. It survives only for odd indices 1 and 3, because the later
            // assignments overwrite it for every other index.
            bean.setName("配送費");
            // Even indices 0, 2 and 4 switch to the service-fee name. For index 4 this name is
            // replaced again two statements later.
            if (i%2 ==0){
                bean.setName("平台服務費");
            }
            // Runs after the parity check, so for the last index this name wins over both earlier
            // ones. The order of these assignments decides the final label.
            if (i ==4){
                bean.setName("合計");
            }
            // The price is a display string that includes the dollar sign, not a number, and it is
            // identical for all five rows.
            bean.setPrice("$80");
            // Only the final row gets a type. Rows 0 to 3 keep whatever type a new Detail starts
            // with.
            if (i ==4){
                bean.setType("TOTAL");
            }
            // Rows are appended in index order, so the TOTAL row is always the last element of the
            // returned list.
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns six refund-reason entries that share one name text and differ only in their value,
     * which is the loop index as a string, "0" through "5".
     */
    public final List<MapEntity> buildRefundReasons(){
        // A new list per call, so each dialog opened from onViewClicked gets its own entries.
        List<MapEntity> list=new ArrayList<>();
        // Six iterations, each appending one entry, so the size of the returned list equals this
        // bound.
        for (int i = 0; i < 6; i++){
            // A new MapEntity per iteration keeps each value separate; one shared object would
            // leave every entry holding "5".
            MapEntity bean=new MapEntity();
            bean.setName("已与顧客协商好不退款");
            // The value comes from string concatenation, so index 3 becomes "3". Consumers receive
            // text, not an int.
            bean.setValue(i+"");
            // Entries are appended in index order, so list position and value match: position 2
            // holds value "2".
            list.add(bean);
            if (i+1 ==6){
                bean=new MapEntity();
                bean.setName("其他原因");
                bean.setValue(i+"");
            }
        }
        return list;
    }


    /**
     * Builds five step records for the rider dialog, each with the same title text, an empty
     * description and the current time in whole seconds.
     */
    public final List<Actions> buildOrderActions(){
        // A new list per call. onViewClicked calls this on every rider tap, so each dialog gets
        // freshly stamped records.
        List<Actions> list=new ArrayList<>();
        // Five records, indices 0 to 4. The index is not used inside the loop, so the entries
        // differ only if the clock's second changes while the loop runs.
        for (int i = 0; i < 5; i++){
            Actions bean=new Actions();
            // Dividing milliseconds by 1000 truncates to whole seconds before the conversion to
            // text; for example, 12,345,678 ms becomes "12345". The clock is read again on every
            // iteration.
            bean.setCreateTime((System.currentTimeMillis()/1000)+"");
            // The title string ends in a space, and that space is part of every record's stored
            // title.
            bean.setTitle("訂單已送達 ");
            // The description is set explicitly to an empty string, so consumers get a non-null
            // value even though nothing is shown.
            bean.setDescription("");
            list.add(bean);
        }
        // The records come back in creation order, indices 0 to 4, with non-decreasing timestamps
        // because the clock is read in that order.
        return list;
    }

    /**
     * Builds three bags of sample items and hands them to a ProductItemAdapter on the products
     * list. Bag one has 3 items and bag two has 5; both alternate goodsType "1" and "2" by index
     * parity. Bag three has 2 items, sets no goodsType, and instead fills itemCount "1", backCount
     * "1" and backAmount "20". The bags are named and appended in order, so the list passed to the
     * adapter holds 包裝1, 包裝2, 包裝3.
     */
    public final void initProductList() {
        // The adapter is created before any data exists, with null as its first argument and this
        // Activity as its second. The bags reach it only later, through setBagItems.
        ProductItemAdapter adapter = new ProductItemAdapter(null,this);
        // First bag container. Its item list is filled in the loop below and attached with
        // setItems before the bag joins the outer list.
        OrderEntity.Order.BagItems bagItems=new OrderEntity.Order.BagItems();
        // Separate item list for this bag. Each bag owns its own list, so adding to one never
        // changes another.
        List<OrderEntity.Order.BagItems.Items> list=new ArrayList<>();
        // Three items, indices 0 to 2.
        for (int i = 0; i < 3; i++){
            // A new item object per iteration keeps the three entries distinct.
            OrderEntity.Order.BagItems.Items orderItems=new OrderEntity.Order.BagItems.Items();
            // Every item in all three bags uses the same cover URL, name, options text and prices.
            // The bags therefore differ only in item count, goodsType and the return-related
            // fields.
            orderItems.setGoodsCover("https://img1.baidu.com/it/u=3988225334,2160808548&fm=26&fmt=auto");
            orderItems.setGoodsName("布雷波波茶字太长就换行字太长就换就换行后面有规格就显示");
            orderItems.setPropText("正常冰，正常糖");
            // Prices and counts are passed as strings: current price "30", count "5" and original
            // price "40" on the lines that follow.
            orderItems.setPrice("30");
            orderItems.setItemCount("5");
            orderItems.setOrgPrice("40");
            // Even indices get goodsType "1" and odd ones "2", so this bag's items read 1, 2, 1.
            if (i%2==0){
                orderItems.setGoodsType("1");
            }else {
                orderItems.setGoodsType("2");
            }
            // Added after all fields are set, in index order.
            list.add(orderItems);
        }
        // The item list is attached before the bag is named, which is harmless because the name is
        // set separately further down.
        bagItems.setItems(list);
        // Second bag, built the same way as the first but with five items.
        OrderEntity.Order.BagItems bagItems1=new OrderEntity.Order.BagItems();
        List<OrderEntity.Order.BagItems.Items> list1=new ArrayList<>();
        // Five items whose goodsType alternates 1, 2, 1, 2, 1 by index parity.
        for (int i = 0; i < 5; i++){
            OrderEntity.Order.BagItems.Items orderItems1=new OrderEntity.Order.BagItems.Items();
            orderItems1.setGoodsCover("https://img1.baidu.com/it/u=3988225334,2160808548&fm=26&fmt=auto");
            orderItems1.setGoodsName("布雷波波茶字太长就换行字太长就换就换行后面有规格就显示");
            orderItems1.setPropText("正常冰，正常糖");
            orderItems1.setPrice("30");
            orderItems1.setItemCount("5");
            orderItems1.setOrgPrice("40");
            // Here the item is added before its goodsType is set. The list holds a reference to
            // the same object, so the assignment below still shows up in the list.
            list1.add(orderItems1);
            // Same parity rule as the first bag: index 4 is even and gets "1".
            if (i%2==0){
                orderItems1.setGoodsType("1");
            }else {
                orderItems1.setGoodsType("2");
            }
        }
        // The full five-item list is attached only after the loop has finished assigning goodsType
        // to every entry.
        bagItems1.setItems(list1);
        // Third bag, whose items carry the return-related fields and no goodsType.
        OrderEntity.Order.BagItems bagItems2=new OrderEntity.Order.BagItems();
        List<OrderEntity.Order.BagItems.Items> list2=new ArrayList<>();
        // Two identical items, indices 0 and 1, with no goodsType assigned.
        for (int i = 0; i < 2; i++){
            OrderEntity.Order.BagItems.Items orderItems2=new OrderEntity.Order.BagItems.Items();
            orderItems2.setGoodsCover("https://img1.baidu.com/it/u=3988225334,2160808548&fm=26&fmt=auto");
            orderItems2.setGoodsName("布雷波波茶字太长就换行字太长就换就换行后面有规格就显示");
            orderItems2.setPropText("正常冰，正常糖");
            orderItems2.setPrice("30");
            // Unlike the other bags, each item counts "1" unit, and the following lines set
            // backCount "1" and backAmount "20". This makes it the only bag whose items have
            // non-default values for those two fields.
            orderItems2.setItemCount("1");
            orderItems2.setBackCount("1");
            orderItems2.setBackAmount("20");
            orderItems2.setOrgPrice("40");
            list2.add(orderItems2);
        }
        // As with the other bags, the items are attached before the bag is named and added.
        bagItems2.setItems(list2);
        // Outer list that receives the three bags. The order of the add calls fixes their order in
        // what the adapter gets.
        List<OrderEntity.Order.BagItems> items=new ArrayList<>();
        // Each bag is named just before it is added, giving 包裝1, 包裝2 and 包裝3 in list positions 0,
        // 1 and 2.
        bagItems.setName("包裝1");
        items.add(bagItems);
        bagItems1.setName("包裝2");
        items.add(bagItems1);
        bagItems2.setName("包裝3");
        items.add(bagItems2);
        // A RecyclerView lays out nothing without a layout manager. LinearLayoutManager with only
        // a context is vertical, so the bags stack as one scrolling column.
        includeProductsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before it has received the bags. The data call follows on the
        // next line.
        includeProductsRecyclerView.setAdapter(adapter);
        // Hands over the three-bag list together with two boolean flags, true then false. Swapping
        // the flag order changes what the adapter is told, so any change must follow setBagItems'
        // parameter order.
        adapter.setBagItems(items,true,false);
    }

    /**
     * Builds six refund step records whose text length varies by index, shows them through a
     * StepAdapter and opens a StepDialog with the whole list when an item is tapped. Indices 0 and
     * 4 get the long description (i % 4 == 0), and the others get the short one. Indices 0, 2 and
     * 4 get a two-line title (i % 2 == 0); for example, index 2 reads "等待商家處理", a line break, then
     * "等待商家處理2", while index 3 reads "等待商家處理3".
     */
    public final void initRefundActions() {
        // The click lambda below captures this list, and the adapter is also given it, so the
        // dialog and the adapter see the same list object.
        List<Actions> list=new ArrayList<>();
        // Six records, indices 0 to 5.
        for (int i = 0; i < 6; i++){
            // A new record per iteration; the list keeps references, so sharing one object would
            // make every row show the last index.
            Actions actions=new Actions();
            // Each record gets the current time in whole seconds as text, read separately on every
            // iteration.
            actions.setCreateTime((System.currentTimeMillis()/1000)+"");
            // Short description first. The check below replaces it for indices divisible by 4.
            actions.setDescription("如商家5小时内未处理，系统将自动退款给顾客");
            // Within 0 to 5, only indices 0 and 4 satisfy i % 4 == 0, so two of the six records
            // carry the long description.
            if (i%4 ==0){
                actions.setDescription("如商家5小时内未处理，系统将自动退款给顾客,系统将自动退款给顾客，系统将自动退款给顾客，系统将自动退款给顾客，系统将自动退款给顾客，系统将自动退款给顾客，系统将自动退款给顾客，系统将自动退款给顾客，");
            }
            // The index is appended to the title, so single-line titles run from 等待商家處理0 to
            // 等待商家處理5 before the next check.
            actions.setTitle("等待商家處理"+i);
            // For even indices the title is replaced by two lines joined with "\n", and the index
            // appears only on the second line.
            if (i%2==0){
                actions.setTitle("等待商家處理"+"\n"+"等待商家處理"+i);
            }
            // Records are appended in index order, so adapter position and index agree: position 4
            // is the record with the long description and the two-line title.
            list.add(actions);
        }
        // Declared with the raw BaseListAdapter type, so element types are not checked on
        // setListener and setItems. The StepAdapter receives null, the number 2, this Activity and
        // the RecyclerView it will be attached to.
        BaseListAdapter adapter = new StepAdapter(null,2,
                TestActivity.this, includeStateRefundActionsRecyclerView);
        // The cast gives the lambda its target type, so t is typed as Actions and can be passed to
        // showStepDialog. Every tap passes the full captured list along with the tapped record and
        // its position.
        adapter.setListener((ItemListener<Actions>) (t, position) -> showStepDialog(list, t, position));
        // As in initRefundPics and initUserTags, no layout manager is set in this method; the
        // RecyclerView was already passed to the adapter's constructor.
        includeStateRefundActionsRecyclerView.setAdapter(adapter);
        // Data is supplied after the adapter is attached, and it is the same list object the click
        // lambda captured.
        adapter.setItems(list);

    }

    /**
     * Creates a new StepDialog bound to this Activity on each call and shows the refund steps from
     * list. The dialog is not kept in a field, so each tap produces a separate dialog instance.
     */
    private void showStepDialog(List<Actions> list, Actions target, int position) {
        StepDialog stepDialog=new StepDialog(TestActivity.this);
        // showRefund receives the shared list itself, so changes made to it after the adapter was
        // set are visible here as well.
        stepDialog.showRefund(list);
    }

    /**
     * Fills the refund photo list with four fixed image URLs through a RefundPicAdapter.
     */
    public final void initRefundPics() {
        // The order of the add calls below is the order of the list handed to the adapter.
        List<String> pics=new ArrayList<>();
        pics.add("https://img0.baidu.com/it/u=4289572282,2072927441&fm=26&fmt=auto");
        pics.add("https://img0.baidu.com/it/u=1982065716,1304755643&fm=26&fmt=auto");
        pics.add("https://img0.baidu.com/it/u=731118964,2653240163&fm=26&fmt=auto");
        pics.add("https://img2.baidu.com/it/u=1764596070,1372093697&fm=26&fmt=auto");
        // Typing the variable as BaseListAdapter<String, RefundPicAdapter.ViewHolder> makes
        // setItems accept only a List<String>. The adapter receives null, this Activity, the
        // target RecyclerView and the number 3.
        BaseListAdapter<String, RefundPicAdapter.ViewHolder> adapter = new RefundPicAdapter(null, TestActivity.this, includeStateRefundPicRecyclerView,3);
        // The adapter is attached first and the data comes afterwards, the same order used in
        // initRefundActions.
        includeStateRefundPicRecyclerView.setAdapter(adapter);
        // The four URL strings are passed in insertion order.
        adapter.setItems(pics);
    }

    /**
     * Creates twelve tag records with values 標籤0 to 標籤11 and shows them through a TagAdapter that
     * receives the list at construction.
     */
    public final void initUserTags() {
        // A fresh list per call, so the adapter owns a list no other method in this class touches.
        List<OrderEntity.Order.ConsigneeInfo.UserTags> userTags=new ArrayList<>();
        // Twelve iterations, indices 0 to 11.
        for (int i = 0; i < 12; i++){
            // A new tag object per iteration keeps all twelve values distinct.
            OrderEntity.Order.ConsigneeInfo.UserTags tag=new OrderEntity.Order.ConsigneeInfo.UserTags();
            // Only the value is set. The index is appended, so index 11 gives "標籤11".
            tag.setValue("標籤"+i);
            userTags.add(tag);
        }
        // The list goes in through the constructor instead of a later setItems call, so this
        // method has no separate data step after attaching the adapter.
        TagAdapter adapter = new TagAdapter(userTags, TestActivity.this,tagRecyclerView);
        // Attaching the adapter is the final step; no layout manager is set in this method.
        tagRecyclerView.setAdapter(adapter);
    }
    /**
     * ButterKnife attaches this handler to the four listed views during bind, and the trailing
     * comma inside the braces is legal Java array syntax. An id added here must also exist in
     * activity_test, and it needs a matching case in the switch below or its clicks will do
     * nothing.
     */
    @OnClick({
            R.id.include_rider_describe, R.id.include_rider_name,
            R.id.include_rider_state,R.id.include_button_left,
    })
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id: the three rider ids share one branch, and the left
        // button has its own.
        switch (view.getId()) {
            // This case and the next one have no body, so they fall through to the code under
            // include_rider_state. Tapping the rider description, name or state all opens the same
            // dialog.
            case R.id.include_rider_describe:
            case R.id.include_rider_name:
            case R.id.include_rider_state:
                // A new RiderInfo is built on every click with only its name set; its other fields
                // keep their initial values.
                OrderEntity.Order.RiderInfo riderInfo = new OrderEntity.Order.RiderInfo();
                riderInfo.setName("維多利亞");
                // The dialog is created per click and bound to this Activity, so repeated taps
                // build separate dialogs.
                StepDialog stepDialog=new StepDialog(this);
                // Passes five freshly built action records, the rider, the text "173", a status
                // text and a delivery text containing inline <em> tags.
                stepDialog.showRider(buildOrderActions(),riderInfo, "173","用戶已收餐", "立即送達 (建議 <em>11-11 16:40</em> 送達)");
                // Without this break the rider click would fall through and also open the reason
                // dialog.
                break;
            // The left button opens the reason picker with the six reasons from
            // buildRefundReasons.
            case R.id.include_button_left:
                // The reasons are rebuilt on each click, so every dialog gets its own list.
                List<MapEntity> reasons=buildRefundReasons();
                ReasonDialog reasonDialog = new ReasonDialog(this);
                // Passes an empty string, the reason list, the prompt text and null as the final
                // argument.
                reasonDialog.showWithReason("", reasons, "请选择拒絕退款的原因", null);
                // Final break. Only the four @OnClick ids are wired to this handler, so no other
                // id reaches the switch.
                break;
        }
    }

    /**
     * Returns one JSON array of six sample order objects as a single String. The objects repeat
     * the same fields and values and differ in orderId and viewSwitch: the first two carry confirm
     * and cancel labels, and the last four carry an empty object. Each order has fee items,
     * platform fees ending in a TOTAL row, consignee details with three user tags, actions in
     * non-increasing createTime order (two of them share a stamp), and one bag of two items.
     */
    public static String getSampleOrderJson(){
        // The escaped quotes and embedded \n sequences produce valid JSON whose newlines and
        // indentation parsers treat as whitespace. The amounts are consistent: feeSubtotal 532.00
        // equals goodsAmount 510.00 plus the fee items 20.00 and 2.00. goodsAmount is the item
        // totals 500.00 plus 10.00, and expectAmount 399.00 is 532.00 plus platformAmount -133.00.
        // Any parser used with this text must accept null for backInfo and shippingInfo and empty
        // arrays for actList and actFees.
        return "[{\n" +
                "                \"orderId\": \"869776439700242154\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {\"confirm\": \"立即接單\",\"cancel\": \"取消接單\"},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            },{\n" +
                "                \"orderId\": \"869776439700242159\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {\"confirm\": \"立即接單\",\"cancel\": \"取消接單\"},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            },{\n" +
                "                \"orderId\": \"869776439700242158\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            },{\n" +
                "                \"orderId\": \"869776439700242157\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            },{\n" +
                "                \"orderId\": \"869776439700242155\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            },{\n" +
                "                \"orderId\": \"869776439700242156\",\n" +
                "                \"mchId\": \"863635565220926985\",\n" +
                "                \"remarks\": \"顧客需要餐具;\",\n" +
                "                \"timeType\": 1,\n" +
                "                \"status\": 12,\n" +
                "                \"statusText\": \"騎手配送中\",\n" +
                "                \"expireTime\": 0,\n" +
                "                \"estimateTime\": 1658979090,\n" +
                "                \"shippingType\": 1,\n" +
                "                \"isSelfProvide\": false,\n" +
                "                \"orderNo\": \"1\",\n" +
                "                \"shippingTitle\": \"\",\n" +
                "                \"shippingDesc\": \"立即送出 / <em>07-28 11:31</em>前送達\",\n" +
                "                \"feeItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"餐盒費\",\n" +
                "                        \"type\": \"PACK\",\n" +
                "                        \"price\": 20.00,\n" +
                "                        \"value\": \"$20\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"膠袋費\",\n" +
                "                        \"type\": \"JDF\",\n" +
                "                        \"price\": 2.00,\n" +
                "                        \"value\": \"$2\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"actList\": [],\n" +
                "                \"goodsAmount\": 510.00,\n" +
                "                \"cancelType\": 0,\n" +
                "                \"expectAmount\": 399.00,\n" +
                "                \"userRealAmount\": 1244.00,\n" +
                "                \"backAmount\": 0.00,\n" +
                "                \"feeSubtotal\": 532.00,\n" +
                "                \"actAmount\": 0,\n" +
                "                \"platformAmount\": -133.00,\n" +
                "                \"actFees\": [],\n" +
                "                \"platformFees\": [\n" +
                "                    {\n" +
                "                        \"name\": \"平臺服務費\",\n" +
                "                        \"type\": \"SERVICE_FEE\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"合計\",\n" +
                "                        \"type\": \"TOTAL\",\n" +
                "                        \"price\": 133.00,\n" +
                "                        \"value\": \"$133\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"userId\": \"672734298030218711\",\n" +
                "                \"consigneeInfo\": {\n" +
                "                    \"consignee\": \"张三安卓用户专送(先生)\",\n" +
                "                    \"phoneLast\": \"尾號 5678\",\n" +
                "                    \"phone\": \"12345678\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": 113.536126,\n" +
                "                    \"lat\": 22.233720,\n" +
                "                    \"areaName\": \"示例花園(示例區)\",\n" +
                "                    \"areaDetailed\": \"示例路100號\",\n" +
                "                    \"address\": \"门口\",\n" +
                "                    \"sex\": 1,\n" +
                "                    \"distanceText\": \"170m\",\n" +
                "                    \"storeAddress\": \"示例大厦1楼\",\n" +
                "                    \"storeName\": \"张三测试店-巷仔好吃好吃真好吃，非常好吃的見麵館Lane Noodles (青洲坊）\",\n" +
                "                    \"storeLng\": \"113.535735244\",\n" +
                "                    \"storeLat\": \"22.232229134\",\n" +
                "                    \"storeLogo\": \"https://pic.shop.example/wm/merchant/logo/2022/07/16582186483412684.png\",\n" +
                "                    \"userAvatar\": \"https://pic.shop.example/head/2022/08/b1659166881755.png\",\n" +
                "                    \"userTags\": [\n" +
                "                        {\n" +
                "                            \"type\": \"ORDER_COUNT\",\n" +
                "                            \"value\": \"下單53次\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"MEMBER\",\n" +
                "                            \"value\": \"金卡會員\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"type\": \"COLLECT\",\n" +
                "                            \"value\": \"收藏門店\"\n" +
                "                        }\n" +
                "                    ]\n" +
                "                },\n" +
                "                \"backStatus\": 0,\n" +
                "                \"wareCount\": -1,\n" +
                "                \"goodsCount\": 2,\n" +
                "                \"hastenTime\": 0,\n" +
                "                \"checkStatus\": 2,\n" +
                "                \"feeRate\": 0.250,\n" +
                "                \"farawayFee\": 0.00,\n" +
                "                \"packInfo\": {\n" +
                "                    \"title\": \"備餐用時\",\n" +
                "                    \"desc\": \"建議<em>07-28 11:01</em>前出餐\",\n" +
                "                    \"time\": 188974,\n" +
                "                    \"status\": 2,\n" +
                "                    \"tip\": \"\",\n" +
                "                    \"stime\": 1658977290\n" +
                "                },\n" +
                "                \"stage\": 2,\n" +
                "                \"backInfo\": null,\n" +
                "                \"actions\": [\n" +
                "                    {\n" +
                "                        \"title\": \"騎手配送中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 12,\n" +
                "                        \"createTime\": 1659596558\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手到店取貨中\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 11,\n" +
                "                        \"createTime\": 1659596557\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"騎手正在趕往商家\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 10,\n" +
                "                        \"createTime\": 1659166327\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家備貨完成\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1659166264\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"商家已接單\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 2,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"支付成功\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 1,\n" +
                "                        \"createTime\": 1658977290\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"title\": \"訂單已提交\",\n" +
                "                        \"description\": \"\",\n" +
                "                        \"status\": 0,\n" +
                "                        \"createTime\": 1658977263\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"orderInfos\": [\n" +
                "                    {\n" +
                "                        \"name\": \"下單時間\",\n" +
                "                        \"type\": \"createTime\",\n" +
                "                        \"value\": \"2022-07-28 11:01:02\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"name\": \"訂單編號\",\n" +
                "                        \"type\": \"orderId\",\n" +
                "                        \"value\": \"869776439700242154\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"riderInfo\": {\n" +
                "                    \"name\": \"张三安卓骑手\",\n" +
                "                    \"riderType\": 1,\n" +
                "                    \"lastStatus\": \"15:02 騎手配送中\",\n" +
                "                    \"riderId\": \"863628556895460697\",\n" +
                "                    \"phone\": \"123123\",\n" +
                "                    \"avatar\": \"https://pic.shop.example/avatar/2022/07/16582130908281876.png\",\n" +
                "                    \"areaCode\": \"+853\",\n" +
                "                    \"lng\": \"113.535851\",\n" +
                "                    \"lat\": \"22.232399\"\n" +
                "                },\n" +
                "                \"bagItems\": [\n" +
                "                    {\n" +
                "                        \"name\": \"口袋1\",\n" +
                "                        \"bagNo\": \"1\",\n" +
                "                        \"items\": [\n" +
                "                            {\n" +
                "                                \"id\": \"869776439800905175\",\n" +
                "                                \"goodsId\": \"863645946580713194\",\n" +
                "                                \"productId\": \"866900576311852458\",\n" +
                "                                \"price\": 500.00,\n" +
                "                                \"propText\": \"啦咯啦咯啦咯啦5了里咯啦咯啦咯啦咯噜啦啦啦啦啦啦\",\n" +
                "                                \"goodsName\": \"大龙虾\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/images/2022/07/a1657515638_8148566112.jpg\",\n" +
                "                                \"orgPrice\": 100.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 500.00,\n" +
                "                                \"orgTotalAmount\": 100.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 1,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"id\": \"869776439830264195\",\n" +
                "                                \"goodsId\": \"869464321755910887\",\n" +
                "                                \"productId\": \"869464322053708231\",\n" +
                "                                \"price\": 10.00,\n" +
                "                                \"propText\": \"乌鲍螺\",\n" +
                "                                \"goodsName\": \"海鲜大杂烩\",\n" +
                "                                \"goodsCover\": \"https://pic.shop.example/wm/merchant/goods/2022/07/16588976697828606.jpg\",\n" +
                "                                \"orgPrice\": 10.00,\n" +
                "                                \"itemCount\": 1,\n" +
                "                                \"backCount\": 0,\n" +
                "                                \"backAmount\": 0.00,\n" +
                "                                \"totalAmount\": 10.00,\n" +
                "                                \"orgTotalAmount\": 10.00,\n" +
                "                                \"bagNo\": \"1\",\n" +
                "                                \"goodsType\": 0,\n" +
                "                                \"packFee\": 10.000,\n" +
                "                                \"backStatus\": 0,\n" +
                "                                \"osCount\": 0\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"viewSwitch\": {},\n" +
                "                \"shippingInfo\": null,\n" +
                "                \"outTimeText\": \"已超時\"\n" +
                "            }]";
    }


}
