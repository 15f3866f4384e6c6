/*
 * Builds a discount setup screen whose choices all collect in marketParam. It shows a count from
 * the intent, a two-column grid of six shipping options and a three-column grid of preset amounts
 * from the intent plus a trailing custom entry. Two radio rows set the day count and the red flag.
 * On submit, validateInput reads either the selected preset or the typed money and threshold,
 * chosen by whether the custom fields are visible. After a confirm dialog, submitMarket joins the
 * checked shipping options as 1-based numbers and hands a Gson copy of the params to the
 * presenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MarketSetAdapter;
import com.dalmezo.business.adapter.ShippingPlansAdapter;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.bean.MarketSetBean;
import com.dalmezo.business.bean.ShippingBean;
import com.dalmezo.business.bean.params.MarketParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.NewItemView;

import app.mvp.BaseBusActivity;
import app.presenter.MarketPresenter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.ItemListener;

import view.MarketView;

public class MarketSetActivity extends BaseBusActivity<MarketView, MarketPresenter> implements MarketView {

    @BindView(R.id.market_set_count)
    public TextView marketCount;
    @BindView(R.id.layout_market_rv)
    public RecyclerView mMarketSetRv;

    public ShippingPlansAdapter shippingPlansAdapter;
    @BindView(R.id.layout_market_money)
    public NewItemView marketMoney;
    @BindView(R.id.layout_market_thresh)
    public NewItemView marketThresh;
    @BindView(R.id.layout_market_day)
    public NewItemView marketDay;
    @BindView(R.id.layout_money_rv)
    public RecyclerView mMoneySetRv;
    @BindView(R.id.layout_market_super)
    public NewItemView marketSuper;

    public MarketSetAdapter marketSetAdapter;

    /**
     * Order matters, because submitMarket sends each checked entry's index plus one, so reordering
     * these entries changes the numbers sent.
     */
    public List<ShippingBean> shippingList = new ArrayList<>();
    public MarketParam marketParam;
    public List<MarketSetBean> marketSetList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_set);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);


        // This must exist before initView, because the radio listeners and validation write
        // straight into it; day "3" and isRed 1 are the starting values.
        marketParam=new MarketParam();
        marketParam.setDay("3");
        marketParam.setIsRed(1);
        // If the intent has no "type" extra, the type is set to null.
        marketParam.setType(getIntent().getStringExtra("type"));


        initView();
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter();
    }
    public final void initView(){
        String count=getIntent().getStringExtra("count");
        // A missing "count" extra is formatted as the text "null".
        marketCount.setText(String.format(getString(R.string.item_market_count),count));

        shippingList.add(new ShippingBean(getString(R.string.special_short_order),false));
        shippingList.add(new ShippingBean(getString(R.string.shop_self_order),false));
        shippingList.add(new ShippingBean(getString(R.string.customer_take_order),false));
        shippingList.add(new ShippingBean(getString(R.string.special_long_order),false));
        shippingList.add(new ShippingBean(getString(R.string.special_bridge_order),false));
        shippingList.add(new ShippingBean(getString(R.string.special_range_order),false));
        // This is an unchecked cast of a serializable extra; when the extra is absent, no preset
        // grid entries are built.
        List<MarketEntity.AmountListBean> amountListBeans= (List) getIntent().getSerializableExtra("amountList");
        if (amountListBeans!=null){
            // one extra entry at the end lets the user enter a custom amount
            for (int i = 0; i <=amountListBeans.size() ; i++) {
                // With two amounts the loop runs for i = 0, 1 and 2. Entries 0 and 1 get labels
                // such as "$100-$10" for useAmount 100 and amount 10, and entry 2 becomes the
                // custom one with empty values.
                MarketSetBean marketSetBean=i!=amountListBeans.size()? new MarketSetBean(
                        "$"+amountListBeans.get(i).getUseAmount()+"-$"+amountListBeans.get(i).getAmount(),amountListBeans.get(i).getAmount(),amountListBeans.get(i).getUseAmount(),false):
                        new MarketSetBean("自定義", "","",false);
                marketSetList.add(marketSetBean);
            }
        }else {
            // Without presets the typed fields are shown at once, and since validateInput branches
            // on marketMoney's visibility, the custom path is used.
            marketMoney.setVisibility(View.VISIBLE);
            marketThresh.setVisibility(View.VISIBLE);
        }
        shippingPlansAdapter=new ShippingPlansAdapter(shippingList,this);
        mMarketSetRv.setLayoutManager(new GridLayoutManager(this,2));

        //创建并设置Adapter
        mMarketSetRv.setAdapter(shippingPlansAdapter);

        marketSetAdapter=new MarketSetAdapter(marketSetList,this,mMoneySetRv);

        mMoneySetRv.setLayoutManager(new GridLayoutManager(this,3));

        //创建并设置Adapter
        mMoneySetRv.setAdapter(marketSetAdapter);

        marketSetAdapter.setListener(new ItemListener<MarketSetBean>() {
            @Override
            public void onItemClick(MarketSetBean data, int position) {
                // Only the last position, which is the custom entry when presets exist, shows the
                // money and threshold inputs; any other choice hides them and so switches
                // validation to the preset path.
                if (position==(marketSetAdapter.getItemCount()-1)){
                    marketMoney.setVisibility(View.VISIBLE);
                    marketThresh.setVisibility(View.VISIBLE);
                }else {
                    marketMoney.setVisibility(View.GONE);
                    marketThresh.setVisibility(View.GONE);
                }
            }
        });

        shippingPlansAdapter.setListener(new ItemListener<ShippingBean>() {
            @Override
            public void onItemClick(ShippingBean data, int position) {
                //选中数量
                int count=0;
                // This counts the items checked before this tap toggles anything.
                for (int i = 0; i < shippingPlansAdapter.getItems().size(); i++) {
                    if (shippingPlansAdapter.getItems().get(i).isCheck()){
                        count++;
                    }
                }
                // A checked item can be unchecked only while at least two are checked, while an
                // unchecked one can always be checked. For example, with one item checked, tapping
                // it leaves count at 1 and nothing changes, so the last choice can't be cleared.
                if (count>=2 || !data.isCheck()){
                    shippingPlansAdapter.getItems().get(position).setCheck(!data.isCheck());
                    shippingPlansAdapter.notifyItemChanged(position);
                }

            }
        });


        // The red row checks its second choice, isRed 1, as marketParam starts.
        marketSuper.getRadioGroupLayout().check(marketSuper.getRadioGroupLayout().getChildAt(1).getId());
        // The listeners are attached after the initial check above, so that check doesn't pass
        // through onRedChecked.
        marketDay.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onDayChecked(group,checkedId));
        marketSuper.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onRedChecked(group,checkedId));
    }

    /**
     * The first child gives "3", the second "7", and any other child "15".
     */
    private void onDayChecked(RadioGroup group, int checkedId){
        if (group.getChildAt(0).getId()==checkedId){
            marketParam.setDay("3");
        }else if (group.getChildAt(1).getId()==checkedId){
            marketParam.setDay("7");
        }else {
            marketParam.setDay("15");
        }
    }
    /**
     * Only the first child sets 0, and every other child sets 1.
     */
    private void onRedChecked(RadioGroup group, int checkedId){
        if (group.getChildAt(0).getId()==checkedId){
            marketParam.setIsRed(0);
        }else {
            marketParam.setIsRed(1);
        }
    }
    @Override
    public void onMarketEmpty() {

    }

    @Override
    public void showMarket(MarketEntity marketEntity) {

    }

    @Override
    public void showMarketRecords(List<MarketRecordEntity> list, boolean isMerchant) {

    }

    @OnClick({R.id.layout_market_but})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_market_but:
                confirmSubmit();
                break;
            default:
                break;
        }
    }
    /**
     * The visibility of marketMoney chooses the branch. In the preset branch, the first selected
     * item's name, amount and full deduction are copied into marketParam, with a tip and false if
     * none is selected. In the custom branch, the typed values are checked and then copied.
     */
    public final boolean validateInput() {
        if (marketMoney.getVisibility()!=View.VISIBLE){
            boolean isCheck=false;
            for (int i = 0; i < marketSetAdapter.getItems().size(); i++) {
                if (marketSetAdapter.getItems().get(i).isSelected()){
                    marketParam.setName(marketSetAdapter.getItems().get(i).getName());
                    marketParam.setAmount(marketSetAdapter.getItems().get(i).getAmount());
                    marketParam.setFullDeduction(marketSetAdapter.getItems().get(i).getFullDeduction());
                    isCheck=true;
                    break;
                }
            }
            if (!isCheck) {
                showTip(getString(R.string.please_discount_money), false);
                return false;
            }
        } else {
            String money = marketMoney.getEnterNumber().getNumberEditText().getText().toString();
            String thresh = marketThresh.getEnterNumber().getNumberEditText().getText().toString();
            // The money value must lie between 3 and 50 inclusive: "2" gets the less-than-3 tip,
            // "51" the greater-than-50 tip, and "3" to "50" pass.
            if (money.isEmpty() || Integer.parseInt(money) < 3) {
                showTip(getString(R.string.discount_less_3), false);
                return false;
            }
            if (money.isEmpty() || Integer.parseInt(money) > 50) {
                showTip(getString(R.string.discount_greater_50), false);
                return false;
            }
            // The threshold must be present and at most 1000, so "1001" gets the tip; no lower
            // bound is checked.
            if (thresh.isEmpty()) {
                showTip(getString(R.string.please_discount_threshold), false);
                return false;
            }
            if (Integer.parseInt(thresh) > 1000){
                showTip(getString(R.string.discount_greater_1000), false);
                return false;
            }

            // The label follows the preset style, so threshold 100 and money 10 give "$100-$10".
            marketParam.setName("$"+thresh+"-$"+money);
            marketParam.setAmount(money);
            marketParam.setFullDeduction(thresh);
            return true;
        }
        // Only the preset branch reaches this line, after a selected item was found.
        return true;
    }
    /**
     * The confirm dialog opens only after validation has filled marketParam, and submitMarket runs
     * from the dialog's listener, which also receives that dialog.
     */
    public final void confirmSubmit() {
        if (!validateInput()) {
            return;
        }
        new DecideDialog(getHostActivity()).setListener((dialog, data, tag) ->
                submitMarket(dialog, data, tag))
                .showWithTag(getString(R.string.are_confirm_market), null, null, null);
    }
    private void submitMarket(Dialog dialog, Object data, String tag) {
        // Checked indices 0 and 2 build "1,3,", and the trailing comma is cut to give "1,3"; with
        // none checked the value stays "".
        String shippingPlan="";
        for (int i = 0; i < shippingPlansAdapter.getItems().size(); i++) {
            if (shippingPlansAdapter.getItems().get(i).isCheck()){
                shippingPlan+=(i+1)+",";
            }
        }
        if (!shippingPlan.isEmpty()){
            shippingPlan=shippingPlan.substring(0,shippingPlan.length()-1);
        }
        marketParam.setShippingPlans(shippingPlan);

        // copy the params through a JSON round trip
        Gson gson = new Gson();
        String json = gson.toJson(marketParam);

        // marketParam1 is a new instance built from the JSON, so later edits to marketParam on
        // this screen don't reach the object given to the presenter.
        MarketParam marketParam1 = gson.fromJson(json, MarketParam.class);

        presenter.saveMarket(marketParam1,dialog);
    }
}
