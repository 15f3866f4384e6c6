/*
 * Drives the screen where a merchant sets up or edits a half-price promotion for one product. The
 * presenter loads promotion data into showPromote, which fills the form and mirrors each value
 * into bugGiveParam. Radio groups, text watchers, the date pickers and EventBus time updates then
 * keep bugGiveParam in step with the user's edits. On confirm, the fields are validated and the
 * request is sent through presenter.giveBug. Choosing another spec in the flexbox list reloads the
 * promotion for that spec. bugGiveParam and the spec adapter must exist before the load starts,
 * because the load callback writes into both.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.TimeEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import view.PromoteView;

import app.text.SimpleTextWatcher;

import app.util.ToastUtils;
import app.util.StatusBarUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import com.dalmezo.business.event.BusEvent;

import app.presenter.PromotePresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class HalfPriceActivity extends BaseActivity<PromoteView, PromotePresenter> implements PromoteView {

    /**
     * When a result arrives for this code with RESULT_OK, onActivityResult passes RESULT_OK on to
     * this screen's caller and closes the screen.
     */
    public final int pickRequestCode = 1023;
    /**
     * The request being assembled. initRequestParams creates it with type "4", the listeners and
     * showPromote fill it, and the confirm branch of onViewClicked validates it and submits it.
     */
    public BugGiveParam bugGiveParam;
    /**
     * Holds the weekday text and the "start-end/start-end" duration text of the weekly time
     * window. showPromote fills it, REFRESH_TIME events replace it, and openTimeSelect passes it
     * to the time screen.
     */
    public TimeEntity timeEntity;
    public BuySpecAdapter buySpecAdapter;
    /**
     * Stays null until showPromote runs. onSpecSelected, the confirm branch and onDeleteConfirmed
     * all dereference it.
     */
    public PromoteBean promoteBean;
    /**
     * -1 means no spec is chosen. While it is -1, showPromote halves the goods price instead of a
     * spec price.
     */
    public int selectedSpecIndex = -1;

    @BindView(R.id.swap_goods_info)
    public CardView swapGoodsInfo;
    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;
    @BindView(R.id.buy_spec_card)
    public CardView buySpecCard;
    @BindView(R.id.buy_spec_rv)
    public RecyclerView buySpecRv;
    @BindView(R.id.activity_promotion_titleView)
    public TitleBarView activityPromotionTitleView;
    @BindView(R.id.activity_promotion_calculate_enter)
    public NewItemView mCalculateEnter;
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
    @BindView(R.id.activity_promotion_delete)
    public TextView promotionDelete;
    @BindView(R.id.activity_promotion_confirm)
    public TextView proConfirm;
    @BindView(R.id.activity_promotion_agreement)
    public TextView activityPromotionAgreement;
    @BindView(R.id.activity_promotion_click)
    public ImageView activityPromotionClick;
    @BindView(R.id.activity_promotion_agree)
    public TextView agree;


    /**
     * Acts only when a "discount" extra is present. It passes fromDiscount true, so showPromote
     * also fills the goods header, the spec list and the delete button.
     */
    public final void loadDiscountFromIntent() {
        if (getIntent().hasExtra("discount")) {
            Good discountBean = (Good) getIntent().getSerializableExtra("discount");
            String type = getIntent().getStringExtra("type");
            presenter.applyPromote(discountBean.getProductId(), discountBean.getId(), type, true);
        }
    }

    /**
     * Returns null when no time entity exists, and confirm stores that null as the time dates.
     */
    public final String weeksOf(TimeEntity timeEntity) {
        return timeEntity != null ? timeEntity.getWeeks() : null;
    }

    /**
     * The adapter starts with no items; showPromote fills it later. The flexbox manager lays specs
     * out in rows from the left and wraps them onto new lines.
     */
    public final void initSpecList() {
        buySpecAdapter = new BuySpecAdapter(null, getHostActivity(), buySpecRv);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getHostActivity());
        buySpecRv.setLayoutManager(layoutManager);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        buySpecRv.setAdapter(buySpecAdapter);
        buySpecAdapter.setListener((product, position) -> onSpecSelected(product, position));
    }

    // 切换选中的规格，并按该规格重新加载活动信息
    private void onSpecSelected(PromoteBean.ProductListBean product, int position) {
        // Returns before any item is touched when the loaded promotion has no spec list.
        if (promoteBean.getProductList() == null) {
            return;
        }
        promoteBean.setProductId(buySpecAdapter.getItems().get(position).getProductId());
        // Unchecks the adapter's current selection before checking the tapped item. When both are
        // the same position, the item ends up checked.
        buySpecAdapter.getItems().get(buySpecAdapter.getSelectedPosition()).setChecked(false);
        buySpecAdapter.getItems().get(position).setChecked(true);
        buySpecAdapter.notifyDataSetChanged();
        selectedSpecIndex = position;
        // Uses fromDiscount false, so only the price, limit, stock, cycle and date fields are
        // refreshed; the header and spec list stay as they are.
        presenter.applyPromote(product.getProductId(), promoteBean.getGoodsId(), promoteBean.getType(), false);
    }

    @Override
    public void onLoadFinish() {

        // Waits 1.5 seconds, then returns RESULT_OK and closes. The interval equals the total
        // time, and onTick does nothing.
        CountDownTimer mTimer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        };
        mTimer.start();
    }


    /**
     * Runs before views are bound, so every listener and showPromote always finds non-null
     * targets.
     */
    public final void initRequestParams() {
        bugGiveParam = new BugGiveParam();
        bugGiveParam.setType("4");
        timeEntity = new TimeEntity();
    }

    /**
     * The "isPromote" extra defaults to false, which means edit mode: the edit title is shown and
     * the delete button is visible.
     */
    public final boolean isPromoteMode() {
        return getIntent().getBooleanExtra("isPromote", false);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public PromotePresenter createPresenter() {
        return new PromotePresenter();
    }

    /**
     * Splits the duration on "/" and each piece on "-". For example, "08:00-12:00/14:00-18:00"
     * yields two Time entries. Pieces that do not split into exactly two ends are skipped, so an
     * empty duration gives an empty list. A null entity or a null duration gives null.
     */
    public final List<BugGiveParam.Time> buildTimeList(TimeEntity src) {
        List<BugGiveParam.Time> times = new ArrayList<>();
        if (src != null && src.getDuration() != null) {
            String[] timeSet = src.getDuration().split("/");
            for (String segment : timeSet) {
                String[] ends = segment.split("-");
                if (ends.length == 2) {
                    BugGiveParam.Time time = new BugGiveParam.Time();
                    time.setStart(StringUtils.parseTime(ends[0]));
                    time.setEnd(StringUtils.parseTime(ends[1]));
                    times.add(time);
                }
            }
            return times;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only for this screen's request code and only when it succeeded;
        // every other result is ignored here.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_price);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDE629"),
                false);
        // Registration is balanced by the unregister call in onDestroy; without it, onSubscribe
        // would never receive REFRESH_TIME.
        EventBus.getDefault().register(this);
        initRequestParams();
        ButterKnife.bind(this);
        initSpecList();
        // The half price is computed in showPromote and only displayed, so its field is not
        // editable.
        mCalculateEnter.getEnterEditText().setEnabled(false);

        if (isPromoteMode()) {
            activityPromotionTitleView.setTitleText(getString(R.string.set_half_goods));
        } else {
            activityPromotionTitleView.setTitleText(getString(R.string.edit_half_goods));
        }

        // Runs after binding and initSpecList because showPromote writes into the bound views and
        // the adapter.
        loadDiscountFromIntent();

        mCalculateEnter.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEachSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onEachLimitChecked(group, checkedId));
        // Stays hidden until the second radio choice (a limited amount) is picked.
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
                // Copies the field on every edit, so the limit follows the typed text without a
                // separate save step.
                bugGiveParam.setLimitBuy(mEachEnter.getEnterText());
            }
        });

        mDailySelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onDailyStockChecked(group, checkedId));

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
                // Mirrors the daily stock text into the request on every edit, the same way as the
                // limit field.
                bugGiveParam.setDailyStock(s.toString());
            }
        });

        mTimeSelect.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTimeCycleChecked(group, checkedId));

        // Shown only once the weekly cycle is chosen in onTimeCycleChecked or showPromote.
        mTimeClick.setVisibility(View.GONE);
        mTimeClick.setOnClickListener((v) -> openTimeSelect(v));

        mStartClick.getClickView().setOnClickListener((v) -> onStartDateClick(v));
        mEndClick.getClickView().setOnClickListener((v) -> onEndDateClick(v));

    }

    /**
     * The first child means unlimited and stores "0". Any other choice copies whatever the entry
     * field holds at that moment, which may be empty until the user types.
     */
    private void onEachLimitChecked(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        //选择不限购
        if (radioButton == group.getChildAt(0)) {
            bugGiveParam.setLimitBuy("0");
            mEachEnter.setVisibility(View.GONE);
        } else {
            bugGiveParam.setLimitBuy(mEachEnter.getEnterText());
            mEachEnter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first child means unlimited stock and stores "-1". Otherwise the current entry text is
     * used.
     */
    private void onDailyStockChecked(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        // "不限库存";
        if (radioButton == group.getChildAt(0)) {
            bugGiveParam.setDailyStock("-1");
            mDailyEnter.setVisibility(View.GONE);
        } else {
            bugGiveParam.setDailyStock(mDailyEnter.getEnterText());
            mDailyEnter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first child stores cycle 1 and clears the time list. Any other choice stores cycle 2,
     * which confirm rejects until a duration exists.
     */
    private void onTimeCycleChecked(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        //选择永久有效
        if (radioButton == group.getChildAt(0)) {
            bugGiveParam.setTimeCycle(1);
            bugGiveParam.setTimeList(null);
            mTimeClick.setVisibility(View.GONE);
        } else {
            bugGiveParam.setTimeCycle(2);
            mTimeClick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Started with startActivity, so no result comes back to onActivityResult. timeEntity is
     * updated only by REFRESH_TIME events in onSubscribe.
     */
    private void openTimeSelect(View v) {
        Intent intent = new Intent(HalfPriceActivity.this, TimeSelectActivity.class);
        intent.putExtra("duration", timeEntity);
        startActivity(intent);
    }

    /**
     * Opens on the current start text when there is one, otherwise on today, with the range from
     * today to one year ahead.
     */
    private void onStartDateClick(View v) {
        Calendar calendarStart;
        if (!StringUtils.isEmpty(mStartClick.getClickText())) {
            calendarStart = StringUtils.toCalendar(mStartClick.getClickText());
        } else {
            calendarStart = Calendar.getInstance();
        }
        showDatePicker((TextView) v, "start", calendarStart);
    }

    /**
     * The lower bound is the start date, or today when none is set. The upper bound, held in
     * minDate, is today with its year replaced by the start year plus one.
     */
    private void onEndDateClick(View v) {
        Calendar minDate, calendarStart;
        if (!StringUtils.isEmpty(mStartClick.getClickText())) {
            calendarStart = StringUtils.toCalendar(mStartClick.getClickText());
        } else {
            calendarStart = Calendar.getInstance();
        }
        minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR) + 1);
        Calendar selectedDate;
        if (!StringUtils.isEmpty(mEndClick.getClickText())) {
            selectedDate = StringUtils.toCalendar(mEndClick.getClickText());
        } else {
            selectedDate = Calendar.getInstance();
        }
        showDatePickerWithRange((TextView) v, "end", selectedDate, calendarStart, minDate);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so that no event is delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it updates a view. Only a REFRESH_TIME event carrying a
     * TimeEntity is used; it replaces timeEntity and shows its duration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent busEvent) {
        switch (busEvent.getType()) {
            case REFRESH_TIME:
                if (busEvent.getData() instanceof TimeEntity) {
                    timeEntity = (TimeEntity) busEvent.getData();
                    mTimeClick.setClickText(timeEntity.getDuration());
                }
                break;
        }
    }

    @OnClick({R.id.activity_promotion_delete, R.id.activity_promotion_confirm, R.id.activity_promotion_agreement, R.id.activity_promotion_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_promotion_agree:
                // Only flips the view's selected state. No other shown code reads it.
                view.setSelected(!view.isSelected());
                break;
            case R.id.activity_promotion_agreement:
                openRuleWeb();
                break;
            case R.id.activity_promotion_confirm:
                // The checks run in a fixed order: limit, stock, weekly window, then dates. The
                // first failure shows a tip and stops without sending anything.
                if (bugGiveParam.getLimitBuy().isEmpty()) {
                    showTip(getString(R.string.please_each_pur), false);
                    return;
                }
                if (bugGiveParam.getDailyStock().isEmpty()) {
                    showTip(getString(R.string.please_day_sock), false);
                    return;
                }
                // A weekly cycle needs a time selection. timeEntity is created in
                // initRequestParams, so its duration is checked as well.
                if (bugGiveParam.getTimeCycle() == 2 && (timeEntity == null || StringUtils.isEmpty(timeEntity.getDuration()))) {
                    showTip(getString(R.string.please_set_take), false);
                    return;
                }
                // Both dates must be present. onDatePicked may have cleared one of them when the
                // picked range was reversed.
                if (StringUtils.isEmpty(bugGiveParam.getStartDate()) || StringUtils.isEmpty(bugGiveParam.getEndDate())) {
                    showTip(getString(R.string.please_set_active), false);
                    return;
                }

                // The time list is rebuilt from timeEntity whatever the cycle, so it replaces the
                // null that the permanent choice stored.
                bugGiveParam.setTimeList(buildTimeList(timeEntity));
                bugGiveParam.setTimeDates(weeksOf(timeEntity));
                // Takes the product id that showPromote or onSpecSelected last stored, so the
                // currently selected spec is submitted.
                bugGiveParam.setProductIds(promoteBean.getProductId());

                presenter.giveBug(bugGiveParam);

                break;
            case R.id.activity_promotion_delete:
                // The dialog listener calls onDeleteConfirmed, which ignores the action and data
                // and asks the presenter to load goods by goods id, passing the dialog along.
                new DecideDialog(getHostActivity()).setListener((dialog, data, action) -> onDeleteConfirmed(dialog, data, action)).showWithTag(getString(R.string.are_del), "", null, null);

                break;
        }
    }

    public final void openRuleWeb() {
        Intent intent = new Intent(this, WebRuleActivity.class);
        intent.putExtra("url", OkHttpUtils.selfMarketingUrl);
        startActivity(intent);
    }


    /**
     * Limits the choice to between today and the same day one year later.
     */
    public void showDatePicker(TextView target, String flag, Calendar select) {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) + 1);
        showDatePickerWithRange(target, flag, select, minDate, maxDate);
    }

    /**
     * The boolean array enables only the year, month and day wheels. Wheels loop, an outside tap
     * does not close the picker, and the choice goes to onDatePicked with the target view and
     * flag.
     */
    public void showDatePickerWithRange(TextView target, String flag, Calendar select, Calendar minDate, Calendar maxDate) {

        new TimePickerBuilder(getHostActivity(), (date, v) -> onDatePicked(target, flag, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm)).setContentTextSize(21)
                .setTitleSize(16).setTitleText("")
                .isCyclic(true).setOutSideCancelable(false)
                .setTitleColor(0xFF121213).setSubmitColor(Color.parseColor("#FFA800")).setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.parseColor("#ffffff"))
                .setDate(select).setRangDate(minDate, maxDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true).isDialog(false).build().show();
    }

    private void onDeleteConfirmed(Dialog dialog, Object data, String action) {

        presenter.loadGoods(promoteBean.getGoodsId(), dialog);
    }

    /**
     * The new text is set before both fields are re-read. startMills and endMills stay 0 unless
     * both fields have text, which skips the order check. When start ends up later than end, the
     * opposite field is cleared in both the view and the request: picking a start after the
     * current end clears the end.
     */
    private void onDatePicked(TextView target, String flag, Date date, View v) {
        String dateStr = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd");
        target.setText(dateStr);
        long startMills = 0, endMills = 0;
        if (!StringUtils.isEmpty(mStartClick.getClickText()) && !StringUtils.isEmpty(mEndClick.getClickText())) {
            startMills = StringUtils.toCalendar(mStartClick.getClickText()).getTimeInMillis();
            endMills = StringUtils.toCalendar(mEndClick.getClickText()).getTimeInMillis();
        }
        switch (flag) {
            case "start":
                if (startMills != 0 && endMills != 0 && startMills > endMills) {
                    mEndClick.setClickText("");
                    bugGiveParam.setEndDate("");
                }
                bugGiveParam.setStartDate(dateStr);
                break;
            case "end":
                if (startMills != 0 && endMills != 0 && startMills > endMills) {
                    mStartClick.setClickText("");
                    bugGiveParam.setStartDate("");
                }
                bugGiveParam.setEndDate(dateStr);
                break;
        }

    }


    @Override
    public void showPromote(PromoteBean promoteBean, String productId, boolean fromDiscount) {
        // A null bean is ignored and leaves the form as it was.
        if (promoteBean == null) return;
        // Any exception while filling the form, such as a price that will not parse, is caught and
        // shown as a toast with its message.
        try {
            promoteBean.setProductId(productId);
            this.promoteBean = promoteBean;
            // Only the first load fills the header, the spec list and the delete button; a reload
            // after a spec change skips this block.
            if (fromDiscount) {
                bugGiveParam.setProductIds(this.promoteBean.getProductId());
                ImageLoader.load(swapGoodsPic, this.promoteBean.getGoodsCover());
                swapGoodsName.setText(this.promoteBean.getGoodsName());
                swapGoodsPrice.setText(StringUtils.formatAmount(this.promoteBean.getGoodsPrice()));
                if (this.promoteBean.getProductList() == null || this.promoteBean.getProductList().isEmpty()) {
                    buySpecCard.setVisibility(View.GONE);
                } else {
                    buySpecCard.setVisibility(View.VISIBLE);
                    buySpecAdapter.setItems(this.promoteBean.getProductList());
                    // 选中已勾选的规格，没有则选第一个
                    for (int i = 0; i < this.promoteBean.getProductList().size(); i++) {
                        PromoteBean.ProductListBean bean = this.promoteBean.getProductList().get(i);
                        if (bean.isChecked()) {
                            selectedSpecIndex = i;
                            break;
                        }
                    }
                    // Defaults to the first spec when none is marked checked. The value stays as
                    // it was when it is already set.
                    if (selectedSpecIndex == -1) {
                        selectedSpecIndex = 0;
                    }
                }
                // 新增模式不显示删除
                promotionDelete.setVisibility(isPromoteMode() ? View.GONE : View.VISIBLE);
            }
            // Calc type and price are copied as they are. Validation only looks at limit, stock,
            // cycle and dates.
            bugGiveParam.setCalcType(this.promoteBean.getCalcType());
            bugGiveParam.setPrice(this.promoteBean.getPrice());

            // Halves the selected spec's price, or the goods price when no spec is chosen. For
            // example, "39.80" becomes 19.9 before formatAmount formats it.
            String calcPrice = selectedSpecIndex != -1 // 先从规格中读取
                    ? StringUtils.formatAmount(Double.parseDouble(promoteBean.getProductList().get(selectedSpecIndex).getPrice()) / 2)
                    : StringUtils.formatAmount(Double.parseDouble(this.promoteBean.getGoodsPrice()) / 2);
            mCalculateEnter.setEnterText(calcPrice);
            //选择是否限购
            View buttonSelect = this.promoteBean.getLimitBuy().equals("0")
                    ? mEachSelect.getRadioGroupLayout().getChildAt(0)
                    : mEachSelect.getRadioGroupLayout().getChildAt(1);
            // check() fires onEachLimitChecked, which copies the entry's old text, so the branch
            // below sets the request and the field again from the bean.
            mEachSelect.getRadioGroupLayout().check(buttonSelect.getId());
            if (promoteBean.getLimitBuy().equals("0")) {//不限购
                bugGiveParam.setLimitBuy("0");
                mEachEnter.setVisibility(View.GONE);
            } else {
                bugGiveParam.setLimitBuy(this.promoteBean.getLimitBuy());
                mEachEnter.setVisibility(View.VISIBLE);
                mEachEnter.setEnterText(this.promoteBean.getLimitBuy());
            }

            //选择库存类型
            View buttonDay = promoteBean.getDailyStock().intValue() == -1
                    ? mDailySelect.getRadioGroupLayout().getChildAt(0)
                    : mDailySelect.getRadioGroupLayout().getChildAt(1);
            // The same rule applies here: the listener runs first, then the explicit branch
            // overwrites its result with the bean's stock.
            mDailySelect.getRadioGroupLayout().check(buttonDay.getId());
            if (promoteBean.getDailyStock().intValue() == -1) {//不限库存
                bugGiveParam.setDailyStock("-1");
                mDailyEnter.setVisibility(View.GONE);
            } else {
                bugGiveParam.setDailyStock(this.promoteBean.getDailyStock() + "");
                mDailyEnter.setEnterText(this.promoteBean.getDailyStock() + "");
                mDailyEnter.setVisibility(View.VISIBLE);
            }


            //选择时间
            if (!StringUtils.isEmpty(this.promoteBean.getTimeCycle())) {
                // Any cycle value other than "2", including unknown values, is shown and sent as
                // permanent (1).
                View buttonCycle = !this.promoteBean.getTimeCycle().equals("2")
                        ? mTimeSelect.getRadioGroupLayout().getChildAt(0)
                        : mTimeSelect.getRadioGroupLayout().getChildAt(1);
                mTimeSelect.getRadioGroupLayout().check(buttonCycle.getId());
                if (!this.promoteBean.getTimeCycle().equals("2")) { //永久有效
                    bugGiveParam.setTimeCycle(1);
                    bugGiveParam.setTimeList(null);
                    mTimeClick.setVisibility(View.GONE);
                } else {//每周
                    bugGiveParam.setTimeCycle(2);
                    mTimeClick.setVisibility(View.VISIBLE);
                }

            }
            //设置起止日期
            mStartClick.setClickText(StringUtils.formatDate(this.promoteBean.getStartDate()));
            // The request keeps the raw date string from the bean, while the view shows the
            // formatted form.
            bugGiveParam.setStartDate(this.promoteBean.getStartDate());
            mEndClick.setClickText(StringUtils.formatDate(this.promoteBean.getEndDate()));
            bugGiveParam.setEndDate(this.promoteBean.getEndDate());
            bugGiveParam.setTimeDates(this.promoteBean.getTimeDates());
            // The time list from the bean is used only until confirm, which rebuilds it from
            // timeEntity.
            bugGiveParam.setTimeList(this.promoteBean.getTimeList());
            //设置周几
            if (this.promoteBean.getTimeDates() != null) {
                String weeks = this.promoteBean.getTimeDates();
                // Splitting and re-joining drops trailing empty pieces, so "1,2," becomes "1,2". A
                // lone "," becomes "", and the emptiness check prevents the substring call in that
                // case.
                if (weeks.contains(",")) {
                    String[] weekList = weeks.split(",");
                    String joined = "";
                    for (String week : weekList) {
                        joined += week + ",";
                    }
                    if (!joined.isEmpty()) {
                        joined = joined.substring(0, joined.length() - 1);
                    }
                    weeks = joined;
                }
                timeEntity.setWeeks(weeks);
            }
            // Builds the same "start-end/start-end" text that buildTimeList parses, padding each
            // value, then removes the last "/". An empty list leaves an empty duration.
            if (this.promoteBean.getTimeList() != null) {
                String duration = "";
                for (BugGiveParam.Time time : this.promoteBean.getTimeList()) {
                    duration += StringUtils.padTime(time.getStart() + "") + "-" + StringUtils.padTime(time.getEnd() + "") + "/";
                }
                if (!duration.isEmpty()) {
                    duration = duration.substring(0, duration.length() - 1);
                }
                timeEntity.setDuration(duration);
                mTimeClick.setClickText(timeEntity.getDuration());
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }


    /**
     * Returns this screen itself; the adapter, the dialogs and the pickers use it as their
     * context.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }
}
