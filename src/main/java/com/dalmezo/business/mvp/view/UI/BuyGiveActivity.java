/*
 * Builds or edits a per-goods promotion: a discount rate or a fixed activity price, plus a
 * per-purchase limit, daily stock, pickup time windows and a date range. Every input listener
 * writes into one shared BugGiveParam (giveParam). PromoteBean holds the loaded promotion, and
 * TimeEntity holds the pickup weeks and duration text. With the "isPromote" extra false,
 * loadIntentGood asks the presenter for the promotion, and showPromote fills both the widgets and
 * giveParam. With it true, confirm opens a product-selection screen whose OK result closes this
 * one. The confirm click validates giveParam before submitting, and onLoadFinish closes the screen
 * with RESULT_OK after 1.5 s.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.TimeEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseActivity;
import app.presenter.PromotePresenter;
import app.util.ImageLoader;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dalmezo.business.event.BusEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.filter.DecimalInputFilter;
import app.text.SimpleTextWatcher;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import view.PromoteView;

public class BuyGiveActivity extends BaseActivity<PromoteView, PromotePresenter> implements PromoteView {

    @BindView(R.id.activity_promotion_titleView)
    public TitleBarView activityPromotionTitleView;

    /**
     * Promotion delivered by showPromote; it is null until then, yet selectProduct, the edit-flow
     * save and delete all dereference it.
     */
    public PromoteBean promoteBean;

    /**
     * Request under construction, created in initParams; confirm validates and submits exactly
     * what the listeners have written here.
     */
    public BugGiveParam giveParam;

    @BindView(R.id.activity_promotion_calculate_enter)
    public NewItemView mCalculateEnter;
    @BindView(R.id.activity_promotion_calculate_enter2)
    public NewItemView mCalculateEnter2;
    @BindView(R.id.activity_promotion_calculate_select)
    public NewItemView mCalculateSelect;
    @BindView(R.id.activity_promotion_customer_select)
    public NewItemView mCustomerSelect;

    @BindView(R.id.activity_promotion_each_select)
    public NewItemView mEachSelect;
    @BindView(R.id.activity_promotion_each_enter)
    public NewItemView mEachEnter;

    @BindView(R.id.activity_promotion_daily_select)
    public NewItemView mDailySelect;
    @BindView(R.id.activity_promotion_daily_enter)
    public NewItemView mDailyEnter;

    @BindView(R.id.activity_promotion_time_select)
    public NewItemView mTimeSelect;
    @BindView(R.id.activity_promotion_time_click)
    public NewItemView mTimeClick;

    @BindView(R.id.activity_promotion_date_start_click)
    public NewItemView mStartClick;
    @BindView(R.id.activity_promotion_date_end_click)
    public NewItemView mEndClick;

    @BindView(R.id.swap_goods_info)
    public CardView swapGoodsInfo;
    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;
    @BindView(R.id.activity_promotion_confirm)
    public TextView proConfirm;
    @BindView(R.id.buy_spec_card)
    public CardView buySpecCard;
    @BindView(R.id.buy_spec_rv)
    public RecyclerView buySpecRv;
    @BindView(R.id.activity_promotion_delete)
    public TextView promotionDelete;
    @BindView(R.id.activity_promotion_agree)
    public TextView agree;
    @BindView(R.id.activity_promotion_agreement)
    public TextView activityPromotionAgreement;
    @BindView(R.id.activity_promotion_click)
    public ImageView activityPromotionClick;
    public BuySpecAdapter specAdapter;

    /**
     * Pickup weeks and duration text, where duration is "/"-separated "start-end" windows;
     * REFRESH_TIME events replace it wholesale.
     */
    public TimeEntity timeEntity;
    /**
     * Request code shared by both product-selection screens; onActivityResult matches it to close
     * this screen.
     */
    public final int pickRequestCode = 1023;

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public PromotePresenter createPresenter() {
        return new PromotePresenter();
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    /**
     * Interval equals the total, so the timer only serves as a 1.5 s delay before finishing with
     * RESULT_OK; onTick does nothing.
     */
    @Override
    public void onLoadFinish() {
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK product-selection result closes this screen; a cancel leaves the form open
        // for another attempt.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Edit flow only: reads the Good from the "discount" extra and requests its promotion, passing
     * true where selectProduct passes false.
     */
    public final void loadIntentGood() {
        if (getIntent().hasExtra("discount")) {
            Good good = (Good) getIntent().getSerializableExtra("discount");
            String type = getIntent().getStringExtra("type");
            presenter.applyPromote(good.getProductId(), good.getId(), type, true);
        }
    }

    public final String getWeeksOf(TimeEntity entity) {
        return entity != null ? entity.getWeeks() : null;
    }

    /**
     * Flexbox row-with-wrap lets spec chips flow onto several lines; the adapter starts with null
     * items until showPromote supplies the product list.
     */
    public final void initSpecAdapter() {
        specAdapter = new BuySpecAdapter(null, getHostActivity(), buySpecRv);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getHostActivity());
        buySpecRv.setLayoutManager(flexboxLayoutManager);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        buySpecRv.setAdapter(specAdapter);
        specAdapter.setListener(this::selectProduct);
    }

    /**
     * Moves the checked flag from the adapter's previously selected spec to the tapped one, stores
     * that spec's productId on promoteBean, then reloads the promotion for it with the flag set to
     * false. Relies on getSelectedPosition pointing at an existing item.
     */
    private void selectProduct(PromoteBean.ProductListBean productBean, int position) {
        if (promoteBean.getProductList() != null) {
            promoteBean.setProductId(specAdapter.getItems().get(position).getProductId());
            specAdapter.getItems().get(specAdapter.getSelectedPosition()).setChecked(false);
            specAdapter.getItems().get(position).setChecked(true);
            specAdapter.notifyDataSetChanged();
            presenter.applyPromote(productBean.getProductId(), promoteBean.getGoodsId(), promoteBean.getType(), false);
        }
    }

    /**
     * Must run before any listener or loadIntentGood can touch giveParam or timeEntity, which is
     * why onCreate calls it first.
     */
    public final void initParams() {
        giveParam = new BugGiveParam();
        giveParam.setType("1");
        timeEntity = new TimeEntity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_give);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDE629"), false);

        // Paired with unregister in onDestroy, so REFRESH_TIME events reach onSubscribe only while
        // this screen exists.
        EventBus.getDefault().register(this);
        initParams();
        // Binding has to precede initSpecAdapter and the listener setup below, which all use the
        // bound views.
        ButterKnife.bind(this);
        initSpecAdapter();

        // The true branch is the create flow: the formula chooser is shown, the goods card is
        // hidden and confirm leads to product selection. Otherwise the screen edits an existing
        // promotion and loads it.
        if (getIntent().getBooleanExtra("isPromote", false)) {
            proConfirm.setText(getString(R.string.next_select_goods));
            mCalculateSelect.setVisibility(View.VISIBLE);
            activityPromotionTitleView.setTitleText(getString(R.string.set_discount_goods));
            swapGoodsInfo.setVisibility(View.GONE);
        } else {
            swapGoodsInfo.setVisibility(View.VISIBLE);
            activityPromotionTitleView.setTitleText(getString(R.string.edit_discount_goods));
            mCalculateSelect.setVisibility(View.GONE);
            proConfirm.setText(getString(R.string.save_setting));
            loadIntentGood();
        }
        //折扣输入
        mCalculateEnter.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCalculateEnter.getEnterEditText().setFilters(new InputFilter[]{new DecimalInputFilter(1, 1)});
        // Discount and price are mutually exclusive in giveParam: typing a discount clears the
        // price, and the price watcher below does the reverse, so only the last edited value is
        // submitted.
        mCalculateEnter.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                giveParam.setDiscount(s.toString());
                giveParam.setPrice(null);
            }
        });
        //活动价格填写
        mCalculateEnter2.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the activity price text at 8 characters.
        mCalculateEnter2.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        mCalculateEnter2.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                giveParam.setDiscount(null);
                giveParam.setPrice(s.toString());
            }
        });
        //折扣计算公式
        mCalculateSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onCalcTypeChanged(group, checkedId));
        //折扣生效对象
        mCustomerSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onUserTypeChanged(group, checkedId));
        //购买限制-次数
        mEachSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onLimitBuyChanged(group, checkedId));
        // Hidden until the second "limit" option is picked; onLimitBuyChanged toggles it.
        mEachEnter.setVisibility(View.GONE);
        mEachEnter.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mEachEnter.getEnterEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                giveParam.setLimitBuy(mEachEnter.getEnterText());
            }
        });
        //每日限量
        mDailySelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onDailyStockChanged(group, checkedId));
        mDailyEnter.setVisibility(View.GONE);
        mDailyEnter.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mDailyEnter.getEnterEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored as typed; an empty string here is what confirm's daily-stock check
                // rejects.
                giveParam.setDailyStock(s.toString());
            }
        });
        //取货时间
        mTimeSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTimeCycleChanged(group, checkedId));

        // Shown only for the second time-cycle option; see onTimeCycleChanged.
        mTimeClick.setVisibility(View.GONE);

        mTimeClick.setOnClickListener(v -> openTimeSelect(v));

        //价格开始时间
        mStartClick.getClickView().setOnClickListener(v -> onStartDateClick(v));

        //价格结束时间
        mEndClick.getClickView().setOnClickListener(v -> onEndDateClick(v));
    }

    /**
     * Meaning comes from the button's position: the first child means calc type 1 (discount), any
     * other means 2 (activity price). The opposite value is cleared and the matching input shown,
     * so reordering the layout's buttons swaps these meanings.
     */
    private void onCalcTypeChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb == group.getChildAt(0)) {
            giveParam.setCalcType(1);//折扣价
            giveParam.setPrice(null);
            mCalculateEnter.setVisibility(View.VISIBLE);
            mCalculateEnter2.setVisibility(View.GONE);
        } else {
            giveParam.setCalcType(2);//活动价
            giveParam.setDiscount(null);
            mCalculateEnter2.setVisibility(View.VISIBLE);
            mCalculateEnter.setVisibility(View.GONE);
        }
    }

    /**
     * First radio child maps to user type 0, any other to 1; showPromote uses the same mapping in
     * reverse.
     */
    private void onUserTypeChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb == group.getChildAt(0)) {
            giveParam.setUserType(0);
        } else {
            giveParam.setUserType(1);
        }
    }

    /**
     * First option stores "0" for no limit, which showPromote maps back to the first option. The
     * second copies the current text, possibly empty, which confirm then rejects.
     */
    private void onLimitBuyChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb == group.getChildAt(0)) {
            giveParam.setLimitBuy("0");
            mEachEnter.setVisibility(View.GONE);
        } else {
            giveParam.setLimitBuy(mEachEnter.getEnterText());
            mEachEnter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * "-1" marks unlimited daily stock; showPromote checks getDailyStock() == -1 to reselect the
     * first option.
     */
    private void onDailyStockChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb == group.getChildAt(0)) {
            giveParam.setDailyStock("-1");
            mDailyEnter.setVisibility(View.GONE);
        } else {
            giveParam.setDailyStock(mDailyEnter.getEnterText());
            mDailyEnter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cycle 1 drops any time list. Cycle 2 shows the picker row but keeps timeEntity, and confirm
     * rebuilds the list from timeEntity at submit time.
     */
    private void onTimeCycleChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        if (rb == group.getChildAt(0)) {
            giveParam.setTimeCycle(1);
            giveParam.setTimeList(null);
            mTimeClick.setVisibility(View.GONE);
        } else {
            giveParam.setTimeCycle(2);
            mTimeClick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the current timeEntity as the "duration" extra; the edited value comes back through
     * onSubscribe, not an activity result.
     */
    private void openTimeSelect(View view) {
        startActivity(new Intent(BuyGiveActivity.this, TimeSelectActivity.class)
                .putExtra("duration", timeEntity));

    }

    /**
     * Preselects the shown start date, or today if none; the allowed range is today through one
     * year ahead (see showDatePicker).
     */
    private void onStartDateClick(View view) {
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(mStartClick.getClickText())) {
            calendar = StringUtils.toCalendar(mStartClick.getClickText());
        }

        showDatePicker((TextView) view, "start", calendar);
    }

    /**
     * The range starts at the chosen start date, or today. The upper bound is today's month and
     * day in the start's year plus one. So a start picked in next year pushes the bound to today's
     * date two years ahead.
     */
    private void onEndDateClick(View view) {
        Calendar startDate = Calendar.getInstance();
        if (!StringUtils.isEmpty(mStartClick.getClickText())) {
            startDate = StringUtils.toCalendar(mStartClick.getClickText());
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 1);

        Calendar selectDate = Calendar.getInstance();
        if (!StringUtils.isEmpty(mEndClick.getClickText())) {
            selectDate = StringUtils.toCalendar(mEndClick.getClickText());
        }

        showDatePickerDialog((TextView) view, "end", selectDate, startDate, endDate);
    }

    /**
     * Opens WebRuleActivity on the marketing rules URL held by OkHttpUtils.
     */
    public final void openRuleWeb() {
        Intent intent = new Intent(BuyGiveActivity.this, WebRuleActivity.class);
        intent.putExtra("url", OkHttpUtils.selfMarketingUrl);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only REFRESH_TIME carrying a TimeEntity is handled; it replaces timeEntity and shows its
     * duration. Other types or payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            case REFRESH_TIME: {
                if (event.getData() instanceof TimeEntity) {
                    timeEntity = (TimeEntity) event.getData();
                    mTimeClick.setClickText(timeEntity.getDuration());
                }
            }
        }
    }

    @OnClick({R.id.activity_promotion_agree, R.id.activity_promotion_agreement, R.id.activity_promotion_confirm, R.id.activity_promotion_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_promotion_agree:
                // Flips the view's selected state only; nothing else reads it here.
                boolean isSelected = view.isSelected();
                view.setSelected(!isSelected);
                break;
            case R.id.activity_promotion_agreement:
                openRuleWeb();
                break;
            case R.id.activity_promotion_confirm:
                // Checks run in a fixed order: the value for the chosen formula, a non-empty limit
                // that is at least 1 when its field is shown, non-empty daily stock, a duration
                // when the time cycle is 2, then both dates. The first failure shows a tip and
                // stops submission.
                if (giveParam.getCalcType() == 1 && StringUtils.isEmpty(giveParam.getDiscount())) {
                    showTip(getString(R.string.please_dis_price2), false);
                    return;
                }
                if (giveParam.getCalcType() == 2 && StringUtils.isEmpty(giveParam.getPrice())) {
                    showTip(getString(R.string.please_dis_price2), false);
                    return;
                }
                if (giveParam.getLimitBuy().isEmpty()) {
                    showTip(getString(R.string.please_each_pur), false);
                    return;
                }
                // Catches a typed "0": with the limit field visible, "0" parses below 1 and is
                // refused, whereas "0" set by the first option passes.
                if (mEachEnter.getVisibility() == View.VISIBLE && Integer.parseInt(giveParam.getLimitBuy()) < 1) {
                    showTip(getString(R.string.please_each_pur0), false);
                    return;
                }
                if (giveParam.getDailyStock().isEmpty()) {
                    showTip(getString(R.string.please_day_sock), false);
                    return;
                }
                if (giveParam.getTimeCycle() == 2 && (timeEntity == null || StringUtils.isEmpty(timeEntity.getDuration()))) {
                    showTip(getString(R.string.please_set_take), false);
                    return;
                }
                if (StringUtils.isEmpty(giveParam.getStartDate()) || StringUtils.isEmpty(giveParam.getEndDate())) {
                    showTip(getString(R.string.please_set_active), false);
                    return;
                }
                // Time list and week days are rebuilt here from timeEntity, so they reflect the
                // last REFRESH_TIME event or what showPromote reconstructed.
                giveParam.setTimeList(buildTimeList(timeEntity));
                giveParam.setTimeDates(getWeeksOf(timeEntity));

                // Create flow opens product selection only when getAccessForWm returns non-null,
                // otherwise nothing happens. Edit flow submits directly for the promotion's
                // current productId.
                if (getIntent().getBooleanExtra("isPromote", false)) {
                    SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> this.openProductSelect(wm));
                } else {
                    giveParam.setProductIds(promoteBean.getProductId());
                    presenter.giveBug(giveParam);
                }
                break;
            case R.id.activity_promotion_delete:
                // Asks for confirmation first; onDeleteConfirmed then hands the goods id and the
                // dialog to the presenter.
                new DecideDialog(getHostActivity())
                        .setListener(this::onDeleteConfirmed)
                        .showWithTag(getString(R.string.are_del), "", null, null);

                break;

        }
    }

    /**
     * Splits duration on "/" into windows and each window on "-" into start and end, converting
     * both with StringUtils.timeToNumber. Segments without exactly two parts are skipped. Returns
     * null, not an empty list, when there is no entity or duration. An empty duration "" splits to
     * [""] then to [""], length 1, so the result is an empty list.
     */
    public final List<BugGiveParam.Time> buildTimeList(TimeEntity entity) {
        List<BugGiveParam.Time> timeList = new ArrayList<>();

        if (entity == null || entity.getDuration() == null) {
            return null;
        }

        String[] timeArray = entity.getDuration().split("/");

        for (String time : timeArray) {
            String[] ts = time.split("-");

            if (ts.length == 2) {
                BugGiveParam.Time t = new BugGiveParam.Time();
                t.setStart(Integer.valueOf(StringUtils.timeToNumber(ts[0])));
                t.setEnd(Integer.valueOf(StringUtils.timeToNumber(ts[1])));
                timeList.add(t);
            }
        }

        return timeList;
    }

    /**
     * Store type "1" uses SelectProductActivity, anything else SelectProduct2Activity. Both get
     * the same request code, titles and giveParam. The SelectParam carries the calc type as text
     * and either the discount (type 1) or the price.
     */
    private void openProductSelect(AccessForWm wm) {
        if (StringUtils.getUser(getHostActivity()).getStoreInfo().getStoreType().equals("1")) {
            SelectProductActivity.startSelectActivityForResult(getHostActivity(), pickRequestCode, getString(R.string.discount_choice_title),
                    getString(R.string.discount_hints), SelectProductActivity.Style.ALL, new SelectParam("discount", giveParam.getCalcType() + "", giveParam.getCalcType() == 1 ? giveParam.getDiscount() : giveParam.getPrice()), giveParam);
        } else {
            SelectProduct2Activity.launchForResult(getHostActivity(), pickRequestCode, getString(R.string.discount_choice_title),
                    getString(R.string.discount_hints), SelectProduct2Activity.Style.ALL, new SelectParam("discount", giveParam.getCalcType() + "", giveParam.getCalcType() == 1 ? giveParam.getDiscount() : giveParam.getPrice()), giveParam);
        }
    }

    /**
     * Dialog tag and payload are ignored; only the goods id and the dialog reach the presenter.
     */
    private void onDeleteConfirmed(Dialog dialog, Object obj, String strTag) {
        presenter.loadGoods(promoteBean.getGoodsId(), dialog);
    }


    /**
     * Null promotions are ignored. The productId is stored on the promote before it replaces
     * promoteBean. With isGroup set, the goods card and spec list are filled. Edit mode then
     * pre-fills the formula value, and every mode syncs radios and giveParam for user type, limit,
     * daily stock, time cycle, dates, weeks and windows. Any exception becomes a toast, leaving
     * the form partly filled.
     */
    @Override
    public void showPromote(PromoteBean promote, String productId, boolean isGroup) {
        if (promote == null) {
            return;
        }

        try {
            promote.setProductId(productId);
            promoteBean = promote;

            if (isGroup) {
                giveParam.setProductIds(promoteBean.getProductId());
                ImageLoader.load(swapGoodsPic, promoteBean.getGoodsCover());
                swapGoodsName.setText(promoteBean.getGoodsName());
                swapGoodsPrice.setText(StringUtils.formatAmount(promoteBean.getGoodsPrice()));

                if (promoteBean.getProductList() != null && !promoteBean.getProductList().isEmpty()) {
                    buySpecCard.setVisibility(View.VISIBLE);
                    specAdapter.setItems(promoteBean.getProductList());
                } else {
                    buySpecCard.setVisibility(View.GONE);
                }

                boolean fromHome = getIntent().getBooleanExtra("isPromote", false);
                // Delete is offered only when editing an existing promotion.
                promotionDelete.setVisibility(fromHome ? View.GONE : View.VISIBLE);
            }

            boolean fromHome = getIntent().getBooleanExtra("isPromote", false);

            // The formula chooser is hidden in edit mode, so the stored calc type alone decides
            // which input is shown, titled and copied into giveParam.
            if (!fromHome) {
                mCalculateEnter.setTitleShown(true);
                mCalculateEnter2.setTitleShown(true);

                if (promoteBean.getCalcType() == 1) {
                    giveParam.setDiscount(promoteBean.getDiscount());
                    giveParam.setPrice(null);
                    giveParam.setCalcType(1);
                    mCalculateEnter.setTitle(getString(R.string.discount_price));
                    mCalculateEnter.setEnterText(promoteBean.getDiscount());
                    mCalculateEnter.setVisibility(View.VISIBLE);
                    mCalculateEnter2.setVisibility(View.GONE);
                } else {
                    giveParam.setCalcType(2);
                    mCalculateEnter2.setTitle(getString(R.string.discounted_price));
                    mCalculateEnter2.setEnterText(promoteBean.getPrice());
                    giveParam.setDiscount(null);
                    giveParam.setPrice(promoteBean.getPrice());
                    mCalculateEnter.setVisibility(View.GONE);
                    mCalculateEnter2.setVisibility(View.VISIBLE);
                }

            } else {
                mCalculateEnter.setTitleShown(false);
                mCalculateEnter2.setTitleShown(false);
            }

            // RadioGroup.check fires the change listener only when the selection actually changes,
            // so giveParam is also set explicitly in case the right button was already checked.
            int id = promoteBean.getUserType() == 0 ? mCustomerSelect.getRadioGroupLayout().getChildAt(0).getId() : mCustomerSelect.getRadioGroupLayout().getChildAt(1).getId();
            mCustomerSelect.getRadioGroupLayout().check(id);
            giveParam.setUserType(promoteBean.getUserType());

            id = promote.getLimitBuy().equals("0") ? mEachSelect.getRadioGroupLayout().getChildAt(0).getId() : mEachSelect.getRadioGroupLayout().getChildAt(1).getId();
            mEachSelect.getRadioGroupLayout().check(id);

            // "0" means unlimited purchases, matching onLimitBuyChanged.
            if (promote.getLimitBuy().equals("0")) {
                giveParam.setLimitBuy("0");
                mEachEnter.setVisibility(View.GONE);
            } else {
                giveParam.setLimitBuy(promoteBean.getLimitBuy());
                mEachEnter.setVisibility(View.VISIBLE);
                mEachEnter.setEnterText(promoteBean.getLimitBuy());
            }

            id = promote.getDailyStock() == -1 ? mDailySelect.getRadioGroupLayout().getChildAt(0).getId() : mDailySelect.getRadioGroupLayout().getChildAt(1).getId();
            mDailySelect.getRadioGroupLayout().check(id);

            // -1 means unlimited daily stock; other values are copied as text into both giveParam
            // and the field.
            if (promote.getDailyStock() == -1) {
                giveParam.setDailyStock("-1");
                mDailyEnter.setVisibility(View.GONE);
            } else {
                giveParam.setDailyStock(promoteBean.getDailyStock() + "");
                mDailyEnter.setEnterText(promoteBean.getDailyStock() + "");
                mDailyEnter.setVisibility(View.VISIBLE);
            }

            // An empty time cycle leaves both the radio group and giveParam's cycle untouched.
            if (!StringUtils.isEmpty(promoteBean.getTimeCycle())) {
                id = promoteBean.getTimeCycle().equals("2") ? mTimeSelect.getRadioGroupLayout().getChildAt(1).getId() : mTimeSelect.getRadioGroupLayout().getChildAt(0).getId();
                mTimeSelect.getRadioGroupLayout().check(id);

                if (promoteBean.getTimeCycle().equals("2")) {
                    giveParam.setTimeCycle(2);
                    mTimeClick.setVisibility(View.VISIBLE);
                } else {
                    giveParam.setTimeCycle(1);
                    giveParam.setTimeList(null);
                    mTimeClick.setVisibility(View.GONE);
                }
            }

            // giveParam keeps the raw server dates, while the views show the formatDay form;
            // onDatePicked later writes "yyyy-MM-dd".
            mStartClick.setClickText(StringUtils.formatDay(promoteBean.getStartDate()));
            giveParam.setStartDate(promoteBean.getStartDate());
            mEndClick.setClickText(StringUtils.formatDay(promoteBean.getEndDate()));
            giveParam.setEndDate(promoteBean.getEndDate());
            giveParam.setTimeDates(promoteBean.getTimeDates());
            giveParam.setTimeList(promoteBean.getTimeList());

            // A comma-separated value is split and rejoined, which drops trailing empty pieces
            // because String.split discards them. For example "1,2," becomes ["1","2"], then
            // "1,2," and finally "1,2" once the last comma is trimmed. A value without commas is
            // copied as is.
            if (promoteBean.getTimeDates() != null) {
                String weekStr = "";
                if (promoteBean.getTimeDates().contains(",")) {
                    String[] weekList = promoteBean.getTimeDates().split(",");

                    for (String week : weekList) {
                        weekStr += week + ",";
                    }

                    weekStr = !weekStr.isEmpty() ? weekStr.substring(0, weekStr.length() - 1) : weekStr;
                } else {
                    weekStr = promoteBean.getTimeDates();
                }

                timeEntity.setWeeks(weekStr);
            }

            // Rebuilds the duration in the "start-end/start-end" shape that buildTimeList parses.
            // Two windows give "S1-E1/S2-E2/" before the trailing "/" is cut, and an empty list
            // gives "".
            if (promoteBean.getTimeList() != null) {
                String durationStr = "";

                for (BugGiveParam.Time time : promoteBean.getTimeList()) {
                    durationStr += StringUtils.padTime(time.getStart() + "") + "-" + StringUtils.padTime(time.getEnd() + "") + "/";
                }
                durationStr = !durationStr.isEmpty() ? durationStr.substring(0, durationStr.length() - 1) : durationStr;
                timeEntity.setDuration(durationStr);
                mTimeClick.setClickText(timeEntity.getDuration());
            }
        } catch (Exception ex) {
            ToastUtils.show(getHostActivity(), ex.getMessage());
        }

    }




    /**
     * Shows the picked day as "yyyy-MM-dd", then compares both fields only when each has text;
     * zero means a side is missing. A start picked after the end clears the end, and an end picked
     * before the start clears the start, so giveParam never holds an inverted range.
     */
    private void onDatePicked(TextView view, String type, Date date, View v) {
        String day = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd");
        view.setText(day);
        long start = 0;
        long end = 0;

        if (!StringUtils.isEmpty(mStartClick.getClickText()) && !StringUtils.isEmpty(mEndClick.getClickText())) {
            start = StringUtils.toCalendar(mStartClick.getClickText()).getTimeInMillis();
            end = StringUtils.toCalendar(mEndClick.getClickText()).getTimeInMillis();
        }

        switch (type) {
            case "start":
                if (start != 0 && end != 0) {
                    if (start > end) {
                        mEndClick.setClickText("");
                        giveParam.setEndDate("");
                    }
                }
                giveParam.setStartDate(day);

                break;
            case "end":
                if (start != 0 && end != 0) {
                    if (start > end) {
                        mStartClick.setClickText("");
                        giveParam.setStartDate("");
                    }
                }
                giveParam.setEndDate(day);

                break;
        }
    }


    /**
     * Default range runs from now to the same moment one year later.
     */
    public void showDatePicker(TextView view, String type, Calendar selected) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.set(Calendar.YEAR, start.get(Calendar.YEAR) + 1);

        showDatePickerDialog(view, type, selected, start, end);
    }

    /**
     * The type tag ("start" or "end") passes through unchanged to onDatePicked, which decides
     * which giveParam date to write and which opposite field to clear.
     */
    public void showDatePickerDialog(TextView view, String type, Calendar selected, Calendar start, Calendar end) {
        // date-only picker limited to the given range
        new TimePickerBuilder(getHostActivity(), (date, v) -> onDatePicked(view, type, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(21)
                .setTitleSize(16)
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF121213)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(selected)
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build()
                .show();
    }

}
