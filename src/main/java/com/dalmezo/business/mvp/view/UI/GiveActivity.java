/*
 * Edits a buy-and-get-gift promotion for one goods item. onCreate builds the spec list, the
 * default GiveParams and the input listeners, and when launched with a Good it asks the presenter
 * for the existing promotion. showPromote copies that promotion into both the widgets and params,
 * while the widget listeners keep params current as the user types, taps radios or picks dates.
 * Chosen products come back through onActivityResult from one of two selector screens. The confirm
 * tap runs validateInput before sending params, and refresh closes the screen with RESULT_OK after
 * a short delay.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dalmezo.business.bean.params.GiveParams;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.mvp.BaseActivity;

import app.presenter.GoodsPresenter;

import view.GiveView;

import app.text.SimpleTextWatcher;

import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.StatusBarUtils;
import app.util.ImageLoader;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Form for a "give" promotion, where buying a set quantity earns a gift. Each input writes
 * straight into params through listeners, and validateInput checks params before
 * presenter.giveGoods sends it.
 */
public class GiveActivity extends BaseActivity<GiveView, GoodsPresenter> implements GiveView {

    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;
    @BindView(R.id.buy_spec_rv)
    public RecyclerView buySpecRv;
    @BindView(R.id.activity_give_start_time)
    public NewItemView startTimeView;
    @BindView(R.id.activity_give_end_time)
    public NewItemView endTimeView;
    @BindView(R.id.activity_give_piece)
    public NewItemView givePieceView;
    @BindView(R.id.activity_give_gift_piece)
    public NewItemView giveGiftPieceView;
    @BindView(R.id.activity_give_gift_type)
    public NewItemView giveGiftTypeView;
    @BindView(R.id.activity_give_gift_name)
    public NewItemView giveGiftNameView;
    @BindView(R.id.activity_give_confirm)
    public TextView confirm;

    @BindView(R.id.activity_give_cache_piece)
    public NewItemView giveCachePieceView;
    @BindView(R.id.activity_give_cache_type)
    public NewItemView giveCacheTypeView;

    @BindView(R.id.title)
    public TitleBarView title;
    @BindView(R.id.buy_spec_card)
    public CardView buySpecCard;


    @BindView(R.id.activity_give_product)
    public NewItemView giveProductView;
    @BindView(R.id.activity_give_time)
    public NewItemView giveTime;
    @BindView(R.id.activity_give_agreement)
    public TextView agreementView;
    @BindView(R.id.activity_give_agree)
    public TextView agreeView;
    @BindView(R.id.base_activity_delete)
    public TextView baseActivityDelete;

    @BindView(R.id.activity_give_time_ll)
    public LinearLayout giveTimeLl;
    /**
     * Built once, on the first showDatePicker call, and then reused for both the start and the end
     * date.
     */
    public TimePickerView pickerView;
    /**
     * Goods returned by the selector; they are passed back to it so the previous choice shows as
     * selected.
     */
    public List<Good> selectedGoods;
    /**
     * Holds the product specs as tappable chips; its items and their checked flags come from
     * promote.getProductList().
     */
    public BuySpecAdapter buySpecAdapter;
    /**
     * Promotion last delivered to showPromote; selectBuySpec and the delete dialog read its goods
     * id and type, so it must be set before they run.
     */
    public PromoteBean promote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDE629"), false);
        // initBuySpecList runs first so buySpecAdapter exists when showPromote fills it;
        // initParams runs before initViews because every listener added there dereferences params
        // when it fires.
        initBuySpecList();
        initParams();
        initViews();
    }


    /**
     * Request body built up by the listeners and by showPromote; it is sent only after confirm
     * passes validateInput.
     */
    public GiveParams params;

    public final void initParams() {
        params = new GiveParams();
        // These defaults match the first radio in each group as handled in initViews: subType "2"
        // is a named gift, timeType "1" is a date range, and value "1" equals the initial piece
        // count.
        params.setSubType("2");
        params.setValue("1");
        params.setTimeType("1");
        // An empty gift object, so the gift watchers can write num and name before any promotion
        // is loaded.
        params.setGiveGoods(new GiveParams.GiveGood());

        if (getIntent().hasExtra("function")) {
            Good good = (Good) getIntent().getSerializableExtra("function");
            String type = getIntent().getStringExtra("type");
            // selectBuySpec makes this same call with false when a different spec is chosen.
            presenter.loadPromote(good.getProductId(), good.getId(), type, true);
        }
    }


    public void initViews() {
        // isPromote true shows the set title, otherwise the edit title; showPromote reads the same
        // extra to hide the delete button.
        if (getIntent().getBooleanExtra("isPromote", false)) {
            title.setTitleText(getString(R.string.set_give_title));
        } else {
            title.setTitleText(getString(R.string.edit_give_title));
        }
        givePieceView.getEnterNumber().setMin(1);
        // The text is set before the watcher below is attached, so this does not reach params,
        // which keeps its own default "1" from initParams.
        givePieceView.getEnterNumber().getNumberEditText().setText("1");
        givePieceView.getEnterEditText().setGravity(Gravity.CENTER);
        givePieceView.getEnterEditText().setPadding(0, 0, 0, 0);
        givePieceView.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                params.setValue(s.toString());
            }
        });
        giveGiftPieceView.getEnterEditText().setGravity(Gravity.CENTER);
        giveGiftPieceView.getEnterEditText().setPadding(0, 0, 0, 0);
        // Only digits can be typed, so the gift count is a whole number or empty.
        giveGiftPieceView.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        giveGiftPieceView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                params.getGiveGoods().setNum(s.toString());
            }
        });
        // The first radio means a named gift: the name row shows and the name already typed goes
        // into params. Any other radio hides the row with INVISIBLE, which keeps its space, and
        // blanks the name; validateInput only demands a name for subType "2".
        giveGiftTypeView.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getChildAt(0).getId() == checkedId) {
                giveGiftNameView.setVisibility(View.VISIBLE);
                params.setSubType("2");
                params.getGiveGoods().setName(giveGiftNameView.getEnterText());
            } else {
                giveGiftNameView.setVisibility(View.INVISIBLE);
                params.setSubType("1");
                params.getGiveGoods().setName("");
            }
        });
        giveGiftNameView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                params.getGiveGoods().setName(s.toString());
            }
        });
        // The first radio turns on a daily stock limit taken from the typed text; validateInput
        // then requires a non-empty value other than "0".
        giveCacheTypeView.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getChildAt(0).getId() == checkedId) {
                giveCachePieceView.setVisibility(View.VISIBLE);
                params.setDailyStock(giveCachePieceView.getEnterText());

            } else {
                // "-1" stands for no daily stock limit
                giveCachePieceView.setVisibility(View.INVISIBLE);
                params.setDailyStock("-1");
            }
        });

        giveCachePieceView.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                params.setDailyStock(s.toString());
            }
        });

        // GONE removes the date rows from the layout, and timeType "2" makes validateInput skip
        // both date checks.
        giveTime.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getChildAt(0).getId() == checkedId) {
                giveTimeLl.setVisibility(View.VISIBLE);
                params.setTimeType("1");
            } else {
                giveTimeLl.setVisibility(View.GONE);
                params.setTimeType("2");
            }
        });
    }


    @OnClick({R.id.activity_give_start_time, R.id.activity_give_end_time, R.id.activity_give_confirm, R.id.activity_give_product
            , R.id.activity_give_agreement, R.id.activity_give_agree, R.id.base_activity_delete
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_give_agreement:
                openRule();
                break;
            case R.id.activity_give_agree:
                boolean selected = agreeView.isSelected();
                agreeView.setSelected(!selected);
                break;
            case R.id.activity_give_start_time:
                showDatePicker(true);
                break;
            case R.id.activity_give_end_time:
                showDatePicker(false);
                break;
            case R.id.activity_give_confirm:
                // Sends only when every check passes; validateInput shows its own tip for the
                // first failure.
                if (validateInput()) {
                    presenter.giveGoods(params);
                }
                break;
            case R.id.activity_give_product:
                // The selector opens only when StringUtils yields an access value.
                SimpleOptional.of(StringUtils.getAccessForWm(getHostActivity())).ifPresent(this::openGoodsSelector);
                break;
            case R.id.base_activity_delete:
                // After the user confirms, the presenter receives the goods id of the loaded
                // promotion together with the dialog.
                new DecideDialog(getHostActivity())
                        .setListener((dialog, o, tag) -> presenter.fetchGoods(promote.getGoodsId(), dialog))
                        .showWithTag(getString(R.string.are_del), "", null, null);
                break;
        }
    }


    /**
     * True while the open picker targets the start date, false for the end date.
     */
    public boolean isPickingStart;

    public void showDatePicker(boolean isStart) {
        // Kept in a field because the picker and its callback are built only once: the lambda
        // reads isPickingStart at selection time, whereas capturing isStart would keep the value
        // from the very first call.
        this.isPickingStart = isStart;
        if (pickerView == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Despite its name, startDate is the upper bound of the range: day 1 of the current
            // month one year ahead, so from mid-month today the last pickable day is the 1st of
            // that month next year.
            startDate.set(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH), 1);
            // Only the year, month and day columns are shown, the range runs from now up to
            // startDate, and taps outside the picker do not close it.
            pickerView = new TimePickerBuilder(this, (date, v) -> {
                // Dates go into params as yyyy-MM-dd, the same pattern validateInput parses.
                String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                if (isPickingStart) {
                    startTimeView.setClickText(time);
                    params.setStartDate(time);
                } else {
                    endTimeView.setClickText(time);
                    params.setEndDate(time);
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm)).setContentTextSize(21).setTitleSize(16).setTitleText("")
                    .isCyclic(true).setOutSideCancelable(false).setTitleColor(0xFF121213).setSubmitColor(Color.parseColor("#FFA800")).setCancelColor(Color.parseColor("#121213")).setTitleBgColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#ffffff"))
                    .setDate(selectedDate).setRangDate(selectedDate, startDate).setLabel("\u5e74", "\u6708", "\u65e5", "", "", "").isCenterLabel(false).isDialog(false).build();
        }
        pickerView.show();
    }


    public final void initBuySpecList() {
        // Starts with no items; showPromote supplies the product list later.
        buySpecAdapter = new BuySpecAdapter(null, getHostActivity(), buySpecRv);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getHostActivity());
        buySpecRv.setLayoutManager(manager);
        // Rows wrap, so spec chips flow left to right and continue on new lines.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        buySpecRv.setAdapter(buySpecAdapter);
        buySpecAdapter.setListener((m, p) -> selectBuySpec(m, p));
    }

    private void selectBuySpec(PromoteBean.ProductListBean good, int position) {
        // Unchecks the previously selected item and checks the tapped one, redraws all rows, then
        // reloads the promotion for that spec's product under the same goods id and type.
        if (promote.getProductList() == null) return;
        buySpecAdapter.getItems().get(buySpecAdapter.getSelectedPosition()).setChecked(false);
        buySpecAdapter.getItems().get(position).setChecked(true);
        buySpecAdapter.notifyDataSetChanged();
        presenter.loadPromote(good.getProductId(), promote.getGoodsId(), promote.getType(), false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 213 is the request code that openGoodsSelector starts both selectors with.
            case 213:
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("ProductGoods")) {
                        selectedGoods = (List<Good>) data.getSerializableExtra("ProductGoods");
                        if (selectedGoods != null && !selectedGoods.isEmpty()) {
                            String goodsName = "";
                            String goodsIds = "";
                            // Each entry adds a trailing comma that the substring calls remove:
                            // goods "A" with product id 5 and "B" with id 7 give the text "A,B"
                            // and productIds "5,7".
                            for (Good good : selectedGoods) {
                                goodsName += good.getName() + ",";
                                goodsIds += good.getProductId() + ",";
                            }
                            if (goodsName.length() > 0) {
                                goodsName = goodsName.substring(0, goodsName.length() - 1);
                            }
                            giveProductView.setClickText(goodsName);

                            if (goodsIds.length() > 0) {
                                goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
                            }
                            params.setProductIds(goodsIds);
                        } else {
                            // An empty or null list clears both the shown text and productIds.
                            giveProductView.setClickText("");
                            params.setProductIds(null);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void openRule() {
        Intent intent = new Intent(this, WebRuleActivity.class);
        // WebRuleActivity receives the rule page address under the url extra.
        intent.putExtra("url", OkHttpUtils.selfMarketingUrl);
        startActivity(intent);
    }

    public final boolean validateInput() {

        // Checks run in this order, and the first failure shows its tip and returns false; dates
        // are checked only for timeType "1".
        if (params.getTimeType().equals("1")) {
            if (StringUtils.isEmpty(params.getStartDate())) {
                showTip(getString(R.string.please_sel_start_time), false);
                return false;
            }
            if (StringUtils.isEmpty(params.getEndDate())) {
                showTip(getString(R.string.please_sel_end_time), false);
                return false;
            }
            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                long start = sf.parse(params.getStartDate()).getTime();
                long end = sf.parse(params.getEndDate()).getTime();
                // Equal days give 0 and are rejected too, so the end must fall at least one day
                // after the start.
                if (start - end >= 0) {
                    showTip(getString(R.string.time_error_check), false);
                    return false;
                }
            } catch (Exception e) {
                showTip(getString(R.string.time_error_check), false);
            }
        }
        // Exactly "0" is refused; any other non-empty text passes this check.
        if (StringUtils.isEmpty(params.getValue()) || params.getValue().equals("0")) {
            showTip(getString(R.string.please_active_goods_give), false);
            return false;
        }
        if (StringUtils.isEmpty(params.getProductIds())) {
            showTip(getString(R.string.please_sel_goods), false);
            return false;
        }
        // A gift name is required only for the named-gift subType "2".
        if (params.getSubType().equals("2") && StringUtils.isEmpty(params.getGiveGoods().getName())) {
            showTip(getString(R.string.please_input_give_name), false);
            return false;
        }
        if (StringUtils.isEmpty(params.getGiveGoods().getNum()) || params.getGiveGoods().getNum().equals("0")) {
            showTip(getString(R.string.please_input_give), false);
            return false;
        }
        RadioGroup cacheRg = giveCacheTypeView.getRadioGroupLayout();
        // This reads the radio group itself instead of params, so stock is checked only while the
        // limit radio is selected; with the other radio params holds "-1".
        if (cacheRg.getCheckedRadioButtonId() == cacheRg.getChildAt(0).getId()) {
            if (StringUtils.isEmpty(params.getDailyStock()) || params.getDailyStock().equals("0")) {
                showTip(getString(R.string.please_input_give_stock), false);
                return false;
            }
        }
        return true;
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void showPromote(PromoteBean promote, String productIds, boolean warning) {
        // A null promotion leaves the screen and params unchanged.
        if (promote == null) return;
        try {
            this.promote = promote;
            // With warning set, productIds comes from the promotion and the goods header, spec
            // list and delete button are filled; the delete button stays hidden when the screen
            // was launched with isPromote true.
            if (warning) {
                this.params.setProductIds(promote.getProductId());
                ImageLoader.load(swapGoodsPic, this.promote.getGoodsCover());
                swapGoodsName.setText(this.promote.getGoodsName());
                swapGoodsPrice.setText(StringUtils.formatAmount(this.promote.getGoodsPrice()));
                if (this.promote.getProductList() != null && !this.promote.getProductList().isEmpty()) {
                    buySpecCard.setVisibility(View.VISIBLE);
                    buySpecAdapter.setItems(this.promote.getProductList());
                } else {
                    buySpecCard.setVisibility(View.GONE);
                }
                baseActivityDelete.setVisibility(getIntent().getBooleanExtra("isPromote", false) ? View.GONE : View.VISIBLE);
            }
            if (this.promote.getProductList() != null && !this.promote.getProductList().isEmpty()) {
                buySpecCard.setVisibility(View.VISIBLE);
                buySpecAdapter.setItems(this.promote.getProductList());
            } else {
                buySpecCard.setVisibility(View.GONE);
            }
            // RadioGroup.check fires the listener from initViews when the checked id changes, and
            // that listener also writes timeType into params.
            if (this.promote.getTimeType().equals("2")) {
                giveTime.getRadioGroupLayout().check(giveTime.getRadioGroupLayout().getChildAt(1).getId());
                giveTimeLl.setVisibility(View.GONE);
            } else {
                giveTime.getRadioGroupLayout().check(giveTime.getRadioGroupLayout().getChildAt(0).getId());
                giveTimeLl.setVisibility(View.VISIBLE);
            }

            // Overwrites any productIds set in the warning branch with the value passed in.
            params.setProductIds(productIds);
            params.setStartDate(promote.getStartDate());
            params.setEndDate(promote.getEndDate());

            // A timeType of "0" keeps the current params value.
            if (!promote.getTimeType().equals("0")) {
                params.setTimeType(promote.getTimeType());
            }
            startTimeView.setClickText(promote.getStartDate());
            endTimeView.setClickText(promote.getEndDate());
            // Only a positive count replaces the default; parseInt throws on non-numeric text, and
            // the catch then skips every remaining field while keeping those already applied.
            if (Integer.parseInt(promote.getValue()) > 0) {
                params.setValue("" + promote.getValue());
                givePieceView.getEnterNumber().getNumberEditText().setText(promote.getValue());
            }
            // subType 1 selects the second radio, whose listener hides and blanks the name; any
            // other value selects the named-gift radio and fills both gift fields when a gift is
            // present.
            if (promote.getSubType() == 1) {
                giveGiftTypeView.getRadioGroupLayout().check(giveGiftTypeView.getRadioGroupLayout().getChildAt(1).getId());
                giveGiftPieceView.setEnterText(StringUtils.nullToEmpty(promote.getGiveGoods().getNum()));
            } else {
                giveGiftTypeView.getRadioGroupLayout().check(giveGiftTypeView.getRadioGroupLayout().getChildAt(0).getId());
                if (promote.getGiveGoods() != null) {
                    giveGiftPieceView.setEnterText(StringUtils.nullToEmpty(promote.getGiveGoods().getNum()));
                    giveGiftNameView.setEnterText(StringUtils.nullToEmpty(promote.getGiveGoods().getName()));
                }
            }
            // Replaces the gift object in params with the promotion's own, so later typing edits
            // that object.
            if (promote.getGiveGoods() != null)
                params.setGiveGoods(promote.getGiveGoods());
            params.setSubType("" + promote.getSubType());
            // -1 means no daily limit, so the second radio is checked and the field is left as it
            // is; params gets the number as text either way, for example 20 becomes "20".
            if (promote.getDailyStock() != -1) {
                giveCachePieceView.setEnterText("" + promote.getDailyStock());
                giveCacheTypeView.getRadioGroupLayout().check(giveCacheTypeView.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                giveCacheTypeView.getRadioGroupLayout().check(giveCacheTypeView.getRadioGroupLayout().getChildAt(1).getId());
            }
            params.setDailyStock("" + promote.getDailyStock());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void refresh() {
        // onTick is left empty; after 1500 ms onFinish reports RESULT_OK and closes the screen.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        }.start();
    }

    private void openGoodsSelector(AccessForWm access) {
        // Store type "1" uses SelectProductActivity and any other type uses
        // SelectProduct2Activity; both get request code 213, the "buyGive" select parameter and
        // the earlier selectedGoods.
        if (StringUtils.getUser(getHostActivity()).getStoreInfo().getStoreType().equals("1")) {
            SelectProductActivity.startSelectActivityWithGoods(getHostActivity(), 213,
                    getString(R.string.give_title), "", SelectProductActivity.Style.ALL, new SelectParam("buyGive", null, null), selectedGoods, null);
        } else {
            SelectProduct2Activity.launchWithSelectedForResult(getHostActivity(), 213,
                    getString(R.string.give_title), "", SelectProduct2Activity.Style.ALL, new SelectParam("buyGive", null, null), selectedGoods, null);
        }
    }
}
