/*
 * Edits a swap promotion: the goods to exchange, a time type with an optional date range, a
 * threshold amount and an exchange price, with save and delete going through SwapPresenter. All
 * edits go into the shared promote field. Text watchers, date pickers, the radio group and product
 * selection write into it, showPromote replaces it with loaded data, and validateInput and
 * onSaveConfirmed read it. onCreate sets a default promote, then wires the views and may request a
 * load, and then builds the spec list. The presenter reports back through showPromote, and through
 * onSwapDone after a save.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.BuySpecAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.SwapDetailEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SwapParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;

import java.util.Date;
import java.util.List;

import app.presenter.SwapPresenter;

import view.SwapView;

import app.text.SimpleTextWatcher;

import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

public class SwapDetailActivity extends FunctionActivity<SwapView, SwapPresenter> implements SwapView {
    @BindView(R.id.layout_swap_good_click)
    public NewItemView swapClickGoodTV;
    @BindView(R.id.layout_swap_condition_price_enter)
    public NewItemView swapConditionPriceED;
    @BindView(R.id.layout_swap_price_enter)
    public NewItemView swapPriceED;

    /**
     * Its radio group selects the time type, where the first child stands for "1" and any other
     * child for "2".
     */
    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;
    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;
    //商品信息
    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;


    /**
     * Reference whose original price validateInput compares against; set from the "exchange" extra
     * or from the first product picked.
     */
    public Good exchangeGood;
    public PromoteBean promote;
    /**
     * Last list returned by the product picker, whose first entry becomes exchangeGood.
     */
    public List<Good> selectedGoods;
    public BuySpecAdapter buySpecAdapter;
    @BindView(R.id.buy_spec_card)
    public CardView buySpecCard;
    @BindView(R.id.buy_spec_rv)
    public RecyclerView buySpecRv;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_swap;
    }

    @Override
    public void onSwapDone() {
        // RESULT_OK tells the launching screen the swap was saved before this page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }

    @Override
    public SwapPresenter createPresenter() {
        return new SwapPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because the watchers set up there write into promote, and the
        // default time type "1" gives validateInput a non-null value before any load.
        initDefaultPromote();
        initView();
        initBuySpecList();
    }

    @OnClick({R.id.layout_swap_good_click, R.id.layout_time_title_start_time, R.id.layout_time_title_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time_title_start_time:
                // Request codes 0 and 1 tell the start and end pickers apart.
                showDatePicker(0, this::onStartDateSelected);
                break;
            case R.id.layout_time_title_end_time:
                showDatePicker(1, this::onEndDateSelected);
                break;
            case R.id.layout_swap_good_click:
                if (getIntent().hasExtra("id")) {//已有id时不能更换商品
                } else {
                    // The picker opens only when StringUtils.getAccessForWm returns a value;
                    // otherwise the click does nothing.
                    SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
                            .ifPresent(this::openProductSelect);
                }
                break;
        }
    }

    @Override
    public void showSwapDetail(SwapDetailEntity swap) {
    }

    /**
     * The first radio child maps to time type "1" and shows the date rows; any other child maps to
     * "2" and hides them.
     */
    private void onTimeTypeChanged(RadioGroup group, int checkedId) {
        promote.setTimeType(group.getChildAt(0).getId() == checkedId ? "1" : "2");
        timeLayout.setVisibility(group.getChildAt(0).getId() == checkedId ? View.VISIBLE : View.GONE);
    }

    private void onStartDateSelected(int requestCode, Date date, View inputView) {
        // Stored as yyyy-MM-dd, the form that validateInput later parses with DateUtils.parseDate
        // to compare the start and end dates.
        promote.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        startTimeTV.setClickText(promote.getStartDate());
    }

    private void onEndDateSelected(int requestCode, Date date, View inputView) {
        promote.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        endTimeTV.setClickText(promote.getEndDate());
    }

    private void openProductSelect(AccessForWm accessForWm) {
        // Store type "1" opens SelectProductActivity, and any other store type opens
        // SelectProduct2Activity. Both use request code 213 and the "swap" select param, and
        // onActivityResult handles the result.
        if (StringUtils.getUser(getHostActivity())
                .getStoreInfo().getStoreType().equals("1")) {
            SelectProductActivity.startSelectActivityWithGoods(getHostActivity(),
                    213, getString(R.string.swap_selected_title), "",
                    SelectProductActivity.Style.ALL, new SelectParam("swap", null, null), null, null);
        } else {
            SelectProduct2Activity.launchWithSelectedForResult(getHostActivity(),
                    213, getString(R.string.swap_selected_title), "",
                    SelectProduct2Activity.Style.ALL, new SelectParam("swap", null, null), null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 213:
                // Only a successful result that carries "ProductGoods" is handled; any other
                // result leaves promote unchanged.
                if (resultCode == RESULT_OK && data.hasExtra("ProductGoods")) {
                    selectedGoods = (List<Good>) data.getSerializableExtra("ProductGoods");
                    // A null or empty selection clears the shown text and promote's product id, so
                    // validateInput will ask for a product.
                    if (selectedGoods == null || selectedGoods.isEmpty()) {
                        swapClickGoodTV.setClickText("");
                        promote.setProductId(null);
                        return;
                    }
                    exchangeGood = selectedGoods.get(0);
                    String productId = "";
                    String productName = "";
                    // Joins the goods with commas and then drops the trailing comma. Example:
                    // goods A at 3 and B at 5 with ids 11 and 12 give "A $3,B $5" and product id
                    // "11,12".
                    for (Good good : selectedGoods) {
                        productName += good.getName() + " $" + good.getOrgPrice() + ",";
                        productId += good.getProductId() + ",";
                    }
                    productName = productName.length() > 0 ? productName.substring(0, productName.length() - 1)
                            : productName;
                    swapClickGoodTV.setClickText(productName);
                    //productId 多个用英文逗号隔开
                    productId = productId.length() > 0 ? productId.substring(0, productId.length() - 1)
                            : productId;
                    promote.setProductId(productId);
                }
                break;
        }
    }

    public final void initBuySpecList() {
        buySpecAdapter = new BuySpecAdapter(null, getHostActivity(), buySpecRv);
        // Lays out spec chips in rows from the left, wrapping onto a new row when one is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this.getHostActivity());
        buySpecRv.setLayoutManager(manager);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        buySpecRv.setAdapter(buySpecAdapter);
        buySpecAdapter.setListener(this::onBuySpecChecked);
    }

    /**
     * Moves the check mark from the adapter's selected position to the tapped one, then reloads
     * promotion data for that product with type "3" and initView false, so only the form fields
     * refresh.
     */
    private void onBuySpecChecked(PromoteBean.ProductListBean goods, int position) {
        // Taps are ignored while the current promote has no product list.
        if (promote.getProductList() == null) {
            return;
        }
        buySpecAdapter.getItems().get(buySpecAdapter.getSelectedPosition()).setChecked(false);
        buySpecAdapter.getItems().get(position).setChecked(true);
        buySpecAdapter.notifyDataSetChanged();
        presenter.loadPromote(goods.getProductId(), promote.getGoodsId(), "3", false);
    }

    public final void initDefaultPromote() {
        promote = new PromoteBean();
        promote.setTimeType("1");
    }

    @Override
    public void showPromote(PromoteBean promote, String productId, boolean initView) {
        // A null result keeps the current promote and form as they are.
        if (promote == null) {
            return;
        }
        // The passed product id overrides the loaded bean's own, and that bean then becomes the
        // shared promote used by the watchers and validation.
        promote.setProductId(productId);
        this.promote = promote;
        // The header, spec list and delete button are filled only when initView is true; later
        // loads from spec taps refresh just the fields below.
        if (initView) {
            promote.setProductId(promote.getProductId());
            ImageLoader.load(swapGoodsPic, promote.getGoodsCover());
            swapGoodsName.setText(promote.getGoodsName());
            swapGoodsPrice.setText(StringUtils.formatAmount(promote.getGoodsPrice()));
            if (promote.getProductList() != null && !promote.getProductList().isEmpty()) {
                buySpecCard.setVisibility(View.VISIBLE);
                buySpecAdapter.setItems(promote.getProductList());
            } else {
                buySpecCard.setVisibility(View.GONE);
            }
            // The delete button is hidden when the "isPromote" extra is true.
            baseDeleteTV.setVisibility(getIntent().getBooleanExtra("isPromote", false) ? View.GONE : View.VISIBLE);
        }
        startTimeTV.setClickText(StringUtils.nullToEmpty(this.promote.getStartDate()));
        endTimeTV.setClickText(StringUtils.nullToEmpty(this.promote.getEndDate()));
        swapClickGoodTV.setClickText(StringUtils.nullToEmpty(this.promote.getGoodsName()));
        swapConditionPriceED.setEnterText(StringUtils.formatAmount(this.promote.getLimitValue()));
        swapPriceED.setEnterText(StringUtils.formatAmount(this.promote.getPrice()));
        if (!StringUtils.isBlank(promote.getTimeType())) {
            // Time type "1" checks the first radio child and any other value checks the second; if
            // this changes the checked button, onTimeTypeChanged runs and sets the date rows'
            // visibility.
            int id = promote.getTimeType().equals("1") ? timeTypeRG.getRadioGroupLayout().getChildAt(0).getId() :
                    timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
            timeTypeRG.getRadioGroupLayout().check(id);
        }
    }

    public final void initView() {
        // Without an "exchange" extra nothing is loaded, and the form starts from the default
        // promote.
        if (getIntent().hasExtra("exchange")) {
            Good goods = (Good) getIntent().getSerializableExtra("exchange");
            exchangeGood = goods;
            // A goods item that already has promote info gets the edit title and a visible delete
            // button; otherwise the delete button is hidden.
            if (goods.getPromoteInfo() != null) {//修改活动
                titleBarView.setTitleText(R.string.swap_title2);
                baseDeleteTV.setText(R.string.swap_detail_del);
                baseDeleteTV.setVisibility(View.VISIBLE);
            } else {
                baseDeleteTV.setVisibility(View.GONE);
                titleBarView.setTitleText(R.string.swap_title);
            }
            String type = getIntent().getStringExtra("type");
            // initView true makes showPromote also fill the header and spec list, and "type" is
            // passed on from the intent as it is.
            presenter.loadPromote(goods.getProductId(), goods.getId(), type, true);
        }

        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTimeTypeChanged(group, checkedId));
        // The watchers read the promote field at the moment of each edit, so after showPromote
        // swaps the bean they write into the new one.
        swapConditionPriceED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                promote.setLimitValue(s.toString());
            }
        });
        swapPriceED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                promote.setPrice(s.toString());
            }
        });
    }

    @Override
    public void onDeleteClick() {
        // Delete runs only after confirmation, and then the presenter receives the promote id
        // together with the dialog.
        new DecideDialog(getHostActivity())
                .setListener((dialog, tag, obj) -> onDeleteConfirmed(dialog, tag, obj))
                .showWithTag(getString(R.string.are_confirm_del), null, null, null);
    }

    @Override
    public void onSaveClick() {
        // The confirmation dialog is shown only when validateInput passes.
        if (validateInput()) {
            new DecideDialog(getHostActivity())
                    .setListener((dialog, tag, obj) -> onSaveConfirmed(dialog, tag, obj))
                    .showWithTag(getString(R.string.are_confirm_save), null, null, null);
        }
    }

    private void onSaveConfirmed(Dialog dialog, Object tag, String obj) {
        Gson gson = new Gson();
        // Copies promote into a SwapParam through JSON, so matching field names carry over and
        // fields that SwapParam lacks are dropped.
        SwapParam bean = gson.fromJson(gson.toJson(promote), SwapParam.class);
        presenter.submitSwap(bean, dialog);
    }

    private void onDeleteConfirmed(Dialog dialog, Object tag, String obj) {
        presenter.verifyCode(promote.getId(), dialog);
    }

    /**
     * Checks in order and stops at the first failure with a tip. For time type "1" both dates must
     * be present, and the start may not be after the end. Then product id, threshold and price
     * must be non-blank. For a new promotion with no id, the price must also be below
     * exchangeGood's original price. Example: price "8" against "10" passes, while "10" fails
     * because 10 − 10 = 0 is not below zero.
     */
    public final boolean validateInput() {
        if (promote.getTimeType().equals("1")) {
            if (StringUtils.isBlank(promote.getStartDate()) || StringUtils.isBlank(promote.getEndDate())) {
                showTip(getString(R.string.input_date_range), false);
                return false;
            }
            // Equal start and end dates give a difference of 0 and pass; only a start strictly
            // later than the end fails.
            if ((DateUtils.parseDate(promote.getStartDate()).getTime() -
                    DateUtils.parseDate(promote.getEndDate()).getTime()) > 0) {
                showTip(getString(R.string.start_date_end_date), false);
                return false;
            }
        }
        if (StringUtils.isBlank(promote.getProductId()) || promote.getProductId().isEmpty()) {
            showTip(getString(R.string.please_sel_exchange), false);
            return false;
        }
        if (StringUtils.isBlank(promote.getLimitValue()) || promote.getLimitValue().isEmpty()) {
            showTip(getString(R.string.please_input_exchange_thr), false);
            return false;
        }
        if (StringUtils.isBlank(promote.getPrice()) || promote.getPrice().isEmpty()) {
            showTip(getString(R.string.please_input_exchange_price), false);
            return false;
        }
        //新增（没有ID）时，兑换价必须小于原价
        if (StringUtils.isBlank(promote.getId()) &&
                Double.valueOf(promote.getPrice()) - Double.valueOf(exchangeGood.getOrgPrice()) >= 0) {
            showTip(getString(R.string.exchange_price_less_original), false);
            return false;
        }
        return true;
    }
}
