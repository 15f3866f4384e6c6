/*
 * Runs the store settings screen. presenter.loadStoreDetail fetches the store, showStoreDetail
 * fills the form, and the listeners installed earlier by initListeners copy each change into
 * storeDetail, the one model that is later validated and saved. Time ranges are edited in
 * TimeSelectActivity and TimeSelect2Activity and come back as EventBus events; onSubscribe turns
 * them into storeDetail fields and redraws the summaries. The logo passes from a permission
 * request through the image picker, onActivityResult, Luban compression and ImageUploader into
 * storeDetail. Saving runs validateForm, asks for confirmation, then sends a Gson copy of
 * storeDetail to the presenter, and onStoreEmpty closes the screen after a 1.5 second delay.
 */
package com.dalmezo.business.mvp.view.UI;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseBusActivity;
import app.net2.OssConfig;
import app.presenter.StoreDetailPresenter;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ShopSetSippingAdapter;
import com.dalmezo.business.bean.StoreDetailEntity;
import com.dalmezo.business.bean.TimeSlot;
import com.dalmezo.business.bean.params.StoreDetailParam;
import com.dalmezo.business.bean.params.TimeEntity;
import com.dalmezo.business.dialog.BookingDialog;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterBottomDialog;
import com.dalmezo.business.dialog.SelectDialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.NonNull;

import app.oss.ImageUploader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.ThreadMode;

import app.text.SimpleTextWatcher;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.AppLog;
import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.StoreDetailView;

import app.decoration.GridSpacingDecoration;

public class ShopSetActivity extends BaseBusActivity<StoreDetailView, StoreDetailPresenter> implements StoreDetailView {

    /**
     * Request code passed to PictureSelector.forResult; onActivityResult matches it to recognise
     * the result of the logo pick.
     */
    public static final int REQUEST_PICK_IMAGE = 237;
    @BindView(R.id.activity_shop_set_main_layout)
    public View mainLayout;
    @BindView(R.id.activity_shop_set_agree_layout)
    public View agreeLayout;
    @BindView(R.id.activity_shop_set_logo)
    public RoundedImageView logoIM;
    @BindView(R.id.activity_shop_set_name)
    public TextView nameTV;
    @BindView(R.id.activity_shop_set_areaCode)
    public TextView areaCodeTV;
    @BindView(R.id.activity_shop_set_phone)
    public TextView phoneTV;
    @BindView(R.id.activity_shop_set_address)
    public NewItemView addressTV;
    @BindView(R.id.activity_shop_set_opening)
    public NewItemView openingRG;
    @BindView(R.id.activity_shop_set_notice)
    public NewItemView noticeTV;
    @BindView(R.id.activity_shop_set_booking)
    public NewItemView bookingRG;
    @BindView(R.id.activity_shop_set_booking_layout)
    public View bookingLayout;
    @BindView(R.id.activity_shop_set_booking_prepare_time)
    public NewItemView bookingPrepareTimeTV;
    @BindView(R.id.activity_shop_set_busy_time)
    public NewItemView busyTimeTV;
    @BindView(R.id.activity_shop_set_busy_select)
    public NewItemView busyTimeRG;
    @BindView(R.id.activity_shop_set_prepare_busy)
    public NewItemView prepareBusyED;
    @BindView(R.id.activity_shop_set_prepare_normal)
    public NewItemView prepareNormalED;
    @BindView(R.id.activity_shop_set_prepare_select)
    public NewItemView prepareTimeRG;
    @BindView(R.id.activity_shop_set_open_time)
    public NewItemView openTimeTV;
    @BindView(R.id.activity_shop_set_booking_start_text)
    public TextView startTextTV;
    @BindView(R.id.activity_shop_set_booking_end_text)
    public TextView endTextTV;
    @BindView(R.id.activity_shop_set_prepare_layout)
    public View prepareLayout;
    @BindView(R.id.activity_shop_set_agree)
    public View agree;
    @BindView(R.id.activity_shop_set_bag_fee_recyclerView)
    public RecyclerView shopSetBagRv;
    @BindView(R.id.activity_shop_set_auto)
    public NewItemView shopSetAutoRg;
    /**
     * Entries of R.array.locations_2, loaded in onCreate. matchAreaCode searches them, and
     * showAreaPicker indexes them by position in R.array.locations.
     */
    public List<String> areaCodes;
    @BindView(R.id.activity_shop_set_icon)
    public TextView activityShopSetIcon;
    /**
     * Null until showStoreDetail runs. Every listener from initListeners writes into it, so none
     * of them may fire before it is set.
     */
    public StoreDetailEntity storeDetail; //店铺信息
    // 配送方式
    @BindView(R.id.activity_shop_set_send_method)
    public NewItemView sendRecyclerMulti;
    /**
     * Backs the three-column grid of shipping plans; validateForm reads the checked items into
     * shippingTypes.
     */
    public ShopSetSippingAdapter shippingAdapter;
    // 营业时间
    public TimeEntity openTime = new TimeEntity();
    // 营业繁忙时间
    public TimeEntity busyTime = new TimeEntity();
    /**
     * Holds the start and end booking day. showBookDays uses it only when it has exactly two
     * entries: the first goes to bookDay and the second to bookDay2.
     */
    public List<BookingDialog.Book> bookList = new ArrayList<>(2); //预约日
    public String imgPath = "";
    public String areaCode = "";
    /**
     * The tip shown by showLoading. It is kept so that a new request is ignored while this one is
     * still on screen.
     */
    public Dialog tipDialog;
    /**
     * Stays true until applyOpeningStatus has run once.
     */
    public boolean initializing = true;

    /**
     * Used as a method reference by the stream code. For example "3" gives 3, while a non-numeric
     * value such as "a" throws NumberFormatException.
     */
    public static Integer toInteger(String value) {
        return Integer.valueOf(value);
    }

    @OnClick({R.id.activity_shop_set_logo, R.id.activity_shop_set_confirm, R.id.button_back,
            R.id.activity_shop_set_booking_date,
            R.id.activity_shop_set_areaCode, R.id.activity_shop_set_notice, R.id.activity_shop_set_open_time,
            R.id.activity_shop_set_booking_prepare_time, R.id.activity_shop_set_busy_time,
            R.id.activity_shop_set_icon, R.id.activity_shop_set_agree, R.id.activity_shop_set_agreement})
    public void onViewClicked(View view) {
        // Routes every click bound by @OnClick. Several branches read storeDetail.getFormRule(),
        // so they assume showStoreDetail has already stored the store.
        switch (view.getId()) {
            case R.id.activity_shop_set_icon:
                requestLogoPick();
                break;
            case R.id.activity_shop_set_confirm:
                // validateForm also normalises storeDetail before saving: it clears busy times and
                // booking days when those features are off and fills shippingTypes. It must
                // therefore run before the copy below.
                if (validateForm()) {
                    // On confirm, storeDetail is serialized to JSON and read back as a
                    // StoreDetailParam with the same field names, so the presenter gets a separate
                    // copy; the dialog is passed along too.
                    new DecideDialog(getHostActivity())
                            .setListener((dialog, obj, msg) -> {
                                // 保存设置
                                StoreDetailParam detailParam = new Gson().fromJson(new Gson().toJson(storeDetail), StoreDetailParam.class);
                                AppLog.debug("dadadate", new Gson().toJson(detailParam));
                                presenter.saveStore(detailParam, dialog);
                            })
                            .showWithTag(getString(R.string.are_confirm_save), null, null, null);
                }
                break;
            case R.id.button_back:
                finish();
                break;
            case R.id.activity_shop_set_areaCode:
                break;
            case R.id.activity_shop_set_booking_date:
                // The dialog starts from the current bookList and is capped by the form rule's
                // bookDay maxCount. On confirm, its chosen days replace bookList, and showBookDays
                // writes them into bookDay and bookDay2.
                new BookingDialog(getHostActivity())
                        .setup(bookList, null, storeDetail.getFormRule().getBookDay().getMaxCount())
                        .setListener((dialog, obj) -> {
                            // 保存选择
                            bookList.clear();
                            bookList.addAll((List<BookingDialog.Book>) obj);
                            showBookDays(bookList);
                            dialog.dismiss();
                        });
                break;
            case R.id.activity_shop_set_notice:
                // The entered text lands in noticeTV's click view through setTextAndDismiss, and
                // the text watcher installed in initListeners copies it into storeDetail's notice.
                showEnterDialog(storeDetail.getFormRule().getNotice().getMaxCount(),
                        EnterBottomDialog.EnterType.text, getString(R.string.shop_notice),
                        noticeTV.getClickText(), getString(R.string.confirm), noticeTV.getClickView());
                break;
            case R.id.activity_shop_set_booking_prepare_time:
                // The current bookWarnTime, in seconds as text, is passed in so the matching
                // option starts out selected.
                showMakeTimePicker(storeDetail.getFormRule().getBookTime(), StringUtils.nullToEmpty(storeDetail.getBookWarnTime()));
                break;
            case R.id.activity_shop_set_open_time:
                // The editor opens only once a business time map exists. limitSize falls back to 3
                // when the form rule has no business time entry. onSubscribe applies the
                // REFRESH_TIME2 event that carries a map.
                if (storeDetail.getBusinessTimeMap() != null) {
                    startActivity(new Intent(ShopSetActivity.this, TimeSelect2Activity.class)
                            .putExtra("businessTime", (Serializable) storeDetail.getBusinessTimeMap())
                            .putExtra("limitSize",
                                    storeDetail.getFormRule().getBusinessTimeMap() != null ?
                                            storeDetail.getFormRule().getBusinessTimeMap().getMaxCount() : 3));
                }
                break;
            case R.id.activity_shop_set_busy_time:
                // busyTime is passed as the starting value. The "others" extra holds the same
                // "busyTime" tag that onSubscribe checks in REFRESH_TIME messages before replacing
                // busyTime.
                startActivity(new Intent(ShopSetActivity.this, TimeSelectActivity.class)
                        .putExtra("duration", busyTime)
                        .putExtra("exetend", TimeSelectActivity.Type.Duration)
                        .putExtra("titleName", getString(R.string.busy_time))
                        .putExtra("others", "busyTime"));
                break;
            case R.id.activity_shop_set_agree:
                view.setSelected(!view.isSelected());
                break;
            case R.id.activity_shop_set_agreement:
                // The agreement page receives the navigation bar height and toback=1 as query
                // parameters appended to the service URL.
                startActivity(new Intent(getHostActivity(), WebRuleActivity.class)
                        .putExtra("url", OkHttpUtils.infoEditServiceUrl + "?navigationHeight=" + StringUtils.getNavigationHeight(getHostActivity()) + "&toback=1"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_set);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Both layouts stay hidden until showStoreDetail receives a non-null store.
        mainLayout.setVisibility(View.GONE);
        agreeLayout.setVisibility(View.GONE);
        // The activity registers here and unregisters in onDestroy, so onSubscribe receives
        // results from the time-selection screens only while this activity exists.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBar(this);

        // Listeners are installed before loading, so the programmatic checks in showStoreDetail
        // fire them. This is the reason for initializing.
        initListeners();
        areaCodes = Arrays.asList(getResources().getStringArray(R.array.locations_2));

        // 获取 店铺信息
        presenter.loadStoreDetail();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent busEvent) {
        // REFRESH_TIME is applied only when its data is a TimeEntity and its message names the
        // target. "openTime" replaces openTime and rebuilds the week days and slots. "busyTime"
        // replaces busyTime and rebuilds busyTimes. Any other message is ignored.
        switch (busEvent.getType()) {
            case REFRESH_TIME:
                if (busEvent.getData() instanceof TimeEntity) {
                    if (busEvent.getMessage() == null) return;
                    if (busEvent.getMessage().equals("openTime")) {
                        openTime = (TimeEntity) busEvent.getData();
                        applyOpenTime(); // 更新营业时间
                    } else if (busEvent.getMessage().equals("busyTime")) {
                        busyTime = (TimeEntity) busEvent.getData();
                        applyBusyTimeDuration();
                    }
                }
                break;
            case REFRESH_TIME2:
                // 营业日 与 营业日分段 赋值
                applyBusinessTimeMap((Map<String, List<StoreDetailParam.BusinessTimeMap>>) busEvent.getData());
                break;
        }
    }

    /**
     * Turns one stored range such as "3600-7200" into a TimeSlot. The start "3600" and end "7200"
     * are kept as text, and the display value formats each bound with DateUtils.formatTime and
     * joins them with "-". A range without "-" throws ArrayIndexOutOfBoundsException, and
     * non-numeric bounds throw NumberFormatException.
     */
    public static TimeSlot parseTimeSlot(String range) {
        TimeSlot timeSlot = new TimeSlot();
        timeSlot.setStart(range.split("-")[0]);
        timeSlot.setEnd(range.split("-")[1]);
        timeSlot.setValue(DateUtils.formatTime(Integer.valueOf(range.split("-")[0])) + "-" + DateUtils.formatTime(Integer.valueOf(range.split("-")[1])));
        return timeSlot;
    }

    /**
     * Maps booking-day codes to titled entries: 1 gives the same-day label, 2 the next-day label,
     * and any other code the few_day pattern filled with formatAmount of that code. For example,
     * (1, 3) yields the same-day entry followed by a few_day entry with type 3.
     */
    public final List<BookingDialog.Book> createBookList(int... array) {
        List<BookingDialog.Book> books = new ArrayList<>();
        for (int i : array) {
            if (i == 1) {
                books.add(new BookingDialog.Book(getString(R.string.same_day), i));
            } else if (i == 2) {
                books.add(new BookingDialog.Book(getString(R.string.next_day), i));
            } else {
                books.add(new BookingDialog.Book(String.format(getString(R.string.few_day), StringUtils.formatAmount(i)), i));
            }
        }
        return books;
    }

    /**
     * Note the argument order: this returns whether text contains part.
     */
    public static boolean containsText(String part, String text) {
        return text.contains(part);
    }

    /**
     * Installs the form listeners once, before any data arrives. Each writes straight into
     * storeDetail, and several also fire when showStoreDetail sets text or checks an option; that
     * is how loaded values reach storeDetail in the same form as edits. If any step throws, the
     * exception is caught below and the listeners after it are not installed.
     */
    public final void initListeners() {
        try {
            phoneTV.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeDetail.setPhone(s.toString());
                }
            });
            // Option 0 means booking is on. The booking rows then show, and the current bookList
            // is written into storeDetail if it has two days.
            bookingRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
                // 点餐类型
                if (checkedId == group.getChildAt(0).getId()) {
                    bookingLayout.setVisibility(View.VISIBLE);
                    showBookDays(bookList);
                } else {
                    bookingLayout.setVisibility(View.GONE);
                }
            });
            // The two make-time fields are display-only; showMakeTime and showBusyMakeTime fill
            // them.
            prepareNormalED.getEnterEditText().setEnabled(false);
            prepareBusyED.getEnterEditText().setEnabled(false);
            // Option 0 means the store has busy times. The busy time row is shown, and
            // applyBusyTimeDuration turns busyTime into storeDetail's busyTimes.
            busyTimeRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
                busyTimeTV.setVisibility((checkedId == group.getChildAt(0).getId()) ? View.VISIBLE : View.GONE);
                if (checkedId == group.getChildAt(0).getId()) {
                    // 有繁忙时间
                    applyBusyTimeDuration();
                }
            });
            openingRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
                // 开店状态 1开店中 2休息中
                int status = checkedId == group.getChildAt(0).getId() ? 1 : 2;
                storeDetail.setStatus(String.valueOf(status));
                // 初始获取店铺信息并赋值后会触发这里的修改监听，这里要避免莫名提示
                if (!initializing) {
                    showLoading(getString(R.string.shop_set_business));
                }
            });
            // 营业公告
            noticeTV.getClickView().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeDetail.setNotice(s.toString());
                }
            });
            // 提前预订时间
            bookingPrepareTimeTV.getClickView().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The display text is converted back with DateUtils.toSeconds. Both the
                    // picker's label and the text written by showBookWarnTime therefore end up
                    // stored as a number of seconds.
                    storeDetail.setBookWarnTime(String.valueOf(DateUtils.toSeconds(s.toString())));
                }
            });
            // Sets up three columns with w8 spacing. The adapter starts with no items and receives
            // the shipping plans in showStoreDetail.
            int w8 = getResources().getDimensionPixelOffset(R.dimen.sw_8dp);
            shippingAdapter = new ShopSetSippingAdapter(null, this);
            shopSetBagRv.addItemDecoration(new GridSpacingDecoration(3, w8, 0));
            shopSetBagRv.setLayoutManager(new GridLayoutManager(this, 3));
            shopSetBagRv.setAdapter(shippingAdapter);
            shippingAdapter.setListener(new ItemListener<StoreDetailEntity.ShippingPlans>() {
                @Override
                public void onItemClick(StoreDetailEntity.ShippingPlans shippingPlans, int index) {
                    // A click on a shipping plan only shows the delivery tip; validateForm later
                    // collects the items' checked flags.
                    showLoading(getString(R.string.shop_set_delivery));
                }
            });
            shopSetAutoRg.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
                // 是否自动接单 1是 0否
                Integer autoConfirm = checkedId == group.getChildAt(0).getId() ? 1 : 0;
                storeDetail.setAutoConfirm(autoConfirm);
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Marks a location as selected when its text contains areaCode; for example, code "+852"
     * selects every location containing "+852".
     */
    public static Data.ChoiceItem createAreaItem(String areaCode, String location) {
        // 选中 check
        return new Data.ChoiceItem(location.contains(areaCode), location);
    }

    @Override
    public StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter();
    }

    /**
     * At most one tip dialog is on screen. A new request is dropped while the previous tip is
     * still showing, and a dismissed tip is replaced.
     */
    public final void showLoading(String msg) {
        if (tipDialog != null && tipDialog.isShowing()) return;
        tipDialog = DialogHelper.createTipDialog(this, msg);
        tipDialog.show();
    }

    // 检查提交店铺信息数据
    public final boolean validateForm() {
        // 判断 有无繁忙时段
        if (busyTimeRG.getRadioGroupLayout().getCheckedRadioButtonId() == busyTimeRG.getRadioGroupLayout().getChildAt(0).getId()) {
            // 繁忙时间
            if (StringUtils.isEmpty(storeDetail.getBusyTimes())) {
                // The checks run in order and stop at the first failure, showing a tip. Fields for
                // switched-off features are reset along the way, so a later failure can still
                // leave busyTimes cleared.
                showTip(getString(R.string.please_set_busy), false);
                return false;
            }
        } else {
            // 将 繁忙时间 清空
            storeDetail.setBusyTimes("");
        }
        // 预选点餐
        if (bookingRG.getRadioGroupLayout().getCheckedRadioButtonId() == bookingRG.getRadioGroupLayout().getChildAt(0).getId()) {
            // 开启
            if (storeDetail.getBookDay().equals("0") || storeDetail.getBookDay2().equals("0")) {
                // 未选择
                showTip(getString(R.string.please_set_make), false);
                // Booking on requires both days to be set. "0" is the value for no day, and the
                // else branch writes it back when booking is off.
                return false;
            }
            // 提前制餐时间
            if (StringUtils.isEmpty(storeDetail.getBookWarnTime())) {
                showTip(getString(StringUtils.isMealMode(getHostActivity()) ? R.string.please_set_meals : R.string.please_set_meals2), false);
                return false;
            }
        } else {
            // 关闭
            storeDetail.setBookDay("0");
            storeDetail.setBookDay2("0");
        }
        // 制餐时间
        if (storeDetail.getMakeTimeType().equals("1")) {
            // 自定义制餐时间
            // 正常营业时间 && 繁忙时间
            if (StringUtils.isEmpty(storeDetail.getMakeTime()) || StringUtils.isEmpty(storeDetail.getMakeTime2())) {
                // makeTimeType "1" means custom make times, which need both the normal and the
                // busy value. Other types show the form rule defaults and skip this check.
                showTip(getString(StringUtils.isMealMode(getHostActivity()) ? R.string.please_set_make_meals : R.string.please_set_make_meals2), false);
                return false;
            }
        }
        // Rebuilds shippingTypes from the values of the checked plans, so unchecking every plan
        // saves an empty list. When the adapter has no items, the stored list is left unchanged.
        if (shippingAdapter.getItems() != null) {
            List<Integer> shippingTypes = new ArrayList<>();
            for (StoreDetailEntity.ShippingPlans shippingPlans : shippingAdapter.getItems()) {
                if (shippingPlans.getChecked()) {
                    // 勾选的 配送方式
                    shippingTypes.add(shippingPlans.getValue());
                }
            }
            storeDetail.setShippingTypes(shippingTypes);
        }
        return true;
    }

    // 营业时间 结果
    public final void applyOpenTime() {
        // 营业周期
        if (openTime.getWeeks() != null) {
            // Weeks arrive as comma-separated codes; for example, "1,3,0" becomes [1, 3, 0].
            List<Integer> weeks = Arrays.asList(openTime.getWeeks().split(",")).stream()
                    .map(ShopSetActivity::toInteger).collect(Collectors.toList());
            storeDetail.setBtWeekDates(weeks);
        }
        // 营业时段
        if (openTime != null && openTime.getDuration() != null) {
            // Slots are separated by "/" and each must be "start-end". For example,
            // "17:00-19:00/20:00-22:00" yields two TimeSlots whose start and end come from
            // StringUtils.timeToNumber and whose value keeps the original text. Pieces without
            // exactly one "-" are skipped.
            String[] slots = openTime.getDuration().split("/");
            List<TimeSlot> array = new ArrayList<>(slots.length);
            for (String item : slots) {
                // 17:00-19:00 分割
                String[] items = item.split("-");
                if (items.length == 2) {
                    TimeSlot timeSlot = new TimeSlot();
                    timeSlot.setStart(Integer.valueOf(StringUtils.timeToNumber(items[0])) + "");
                    timeSlot.setEnd(Integer.valueOf(StringUtils.timeToNumber(items[1])) + "");
                    timeSlot.setValue(item);
                    array.add(timeSlot);
                }
            }
            storeDetail.setBtTimeSlots(array);
        }
        // refreshOpenTimes writes the parsed values back into openTime and rebuilds the summary
        // text.
        refreshOpenTimes();
    }

    /**
     * Rebuilds the busy time display from storeDetail's busyTimes, a comma-separated list of
     * numeric ranges such as "3600-7200,9000-10800,". Each range goes through parseTimeSlot, and
     * the values are joined with "/". The trailing comma adds no empty range, because String.split
     * drops trailing empty strings. An empty or missing list checks option 1, meaning no busy
     * time.
     */
    public final void refreshBusyTimes() {
        if (storeDetail != null
                && !StringUtils.isEmpty(storeDetail.getBusyTimes())) {
            // 有繁忙时段
            String[] slots = storeDetail.getBusyTimes().split(",");
            List<TimeSlot> timeSlots =
                    Arrays.asList(slots).stream()
                            .map(ShopSetActivity::parseTimeSlot)
                            .collect(Collectors.toList());
            String array = "";
            for (TimeSlot timeSlot : timeSlots) {
                array += timeSlot.getValue() + "/";
            }
            if (array.length() > 0) {
                array = array.substring(0, array.length() - 1);
            }
            // Keeping busyTime in display form lets the next TimeSelectActivity start from the
            // same ranges. When option 0 becomes checked, the busyTimeRG listener runs
            // applyBusyTimeDuration, which rebuilds busyTimes from busyTime and calls back into
            // this method.
            busyTime.setDuration(array);
            busyTimeTV.setClickText(array);
            // 显示 有 按钮选中
            busyTimeRG.getRadioGroupLayout().check(busyTimeRG.getRadioGroupLayout().getChildAt(0).getId());
        } else {
            // 没有
            // 选中
            busyTimeRG.getRadioGroupLayout().check(busyTimeRG.getRadioGroupLayout().getChildAt(1).getId());
        }
    }

    // 繁忙时间
    public final void applyBusyTimeDuration() {
        // Converts busyTime's display ranges, such as "12:00-13:00/18:00-19:00", into seconds with
        // DateUtils.toSeconds and stores them as "a-b,c-d," with a comma after each range. Parts
        // without exactly one "-" are dropped. refreshBusyTimes then redraws from the stored
        // string.
        if (busyTime != null && busyTime.getDuration() != null) {
            String[] items = busyTime.getDuration().split("/");
            String array = "";
            for (String item : items) {
                String[] bounds = item.split("-");
                if (bounds.length == 2) {
                    array += DateUtils.toSeconds(bounds[0]) + "-" + DateUtils.toSeconds(bounds[1]) + ",";
                }
            }
            storeDetail.setBusyTimes(array);
            refreshBusyTimes();
        }
    }

    public void showBookDays(List<BookingDialog.Book> bookList) {
        // Needs exactly two entries; any other size leaves both the labels and the bookDay fields
        // unchanged.
        if (bookList != null && bookList.size() == 2) {
            startTextTV.setText(bookList.get(0).getTitle());
            storeDetail.setBookDay(String.valueOf(bookList.get(0).getType()));
            endTextTV.setText(bookList.get(1).getTitle());
            storeDetail.setBookDay2(String.valueOf(bookList.get(1).getType()));
        }
    }

    @SuppressLint("CheckResult")
    public void requestLogoPick() {
        // The gallery opens only when every permission from getPermissions is granted. It allows
        // one image cropped to a 1:1 ratio, and the result arrives in onActivityResult under
        // REQUEST_PICK_IMAGE.
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request((list, isAllGranted) -> {
                    if (isAllGranted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isEnableCrop(true)
                                .withAspectRatio(1, 1)
                                .imageEngine(PickerOptions.create())
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    private void showLogo(String url) {
        ImageLoader.load(logoIM, url);
    }

    // 展示 店铺信息
    @Override
    public void showStoreDetail(StoreDetailEntity storeDetailEntity) {
        // A null store leaves the form hidden.
        if (storeDetailEntity == null) return;
        try {
            // storeDetail is assigned before any view is filled, because setting text and checking
            // options below fires the listeners from initListeners, which write into it. If any
            // step throws, the steps after it are skipped and a toast shows the message.
            this.storeDetail = storeDetailEntity;
            mainLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.VISIBLE);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailEntity::getLogo).ifPresent(this::showLogo);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailEntity::getName).ifPresent(this::showName);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getAreaCode).ifPresent(this::matchAreaCode);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getPhone).ifPresent(this::showPhone);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailEntity::getAddress).ifPresent(this::showAddress);
            // The check done here fires the opening listener while initializing is still true, so no tip
            // appears. applyOpeningStatus then clears initializing.
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getStatus).ifPresent(this::applyOpeningStatus);
            SimpleOptional.ofNullable(storeDetailEntity).ifPresent(this::applyAutoConfirm);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getNotice).ifPresent(this::showNotice);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getBookDay).ifPresent(bookDay -> applyBookingDay(storeDetailEntity, bookDay));
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getBookWarnTime).ifPresent(this::showBookWarnTime);
            if (storeDetailEntity.getShippingPlans() != null) {
                shippingAdapter.setItems(storeDetailEntity.getShippingPlans());
            }
            if (storeDetailEntity.getBusinessTimeMap() != null) {
                showBusinessDays(storeDetailEntity.getBusinessTimeMap());
            }
            // Runs even when there are no busy times, so the busy option is always set to one of
            // its two states.
            refreshBusyTimes();
            // showMakeTime and showBusyMakeTime read makeTimeType and the form rule from
            // storeDetail, which is already set at this point.
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getMakeTime).ifPresent(this::showMakeTime);
            SimpleOptional.ofNullable(storeDetailEntity).map(StoreDetailParam::getMakeTime2).ifPresent(this::showBusyMakeTime);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), getString(R.string.no_error) + e.getMessage());
        }
    }

    private void applyAutoConfirm(StoreDetailEntity detail) {
        // autoConfirm 1 checks option 0; any other value checks option 1. The shopSetAutoRg
        // listener then stores 1 or 0 back, so any value other than 1 becomes 0.
        int id = detail.getAutoConfirm() == 1 ?
                shopSetAutoRg.getRadioGroupLayout().getChildAt(0).getId() :
                shopSetAutoRg.getRadioGroupLayout().getChildAt(1).getId();
        shopSetAutoRg.getRadioGroupLayout().check(id);
    }

    private void applyOpeningStatus(String status) {
        // Status "1" checks option 0; anything else checks option 1, which the opening listener
        // then stores as status "2".
        int id = status.equals("1") ?
                openingRG.getRadioGroupLayout().getChildAt(0).getId() :
                openingRG.getRadioGroupLayout().getChildAt(1).getId();
        openingRG.getRadioGroupLayout().check(id);
        // 初始赋值完成，之后切换状态会提示
        initializing = false;
    }

    private void showAddress(String address) {
        addressTV.setClickText(address);
    }

    private void showPhone(String phone) {
        phoneTV.setText(phone);
    }

    private void showName(String name) {
        nameTV.setText(name);
    }

    private void matchAreaCode(String areaCode) {
        // Keeps the locations_2 entries that contain the code and shows one only when exactly one
        // matches. Zero or several matches leave the area code text as it was.
        List<String> matches = areaCodes.stream().filter(data -> containsText(areaCode, data)).collect(Collectors.toList());
        // 匹配到的 区号 展示
        if (matches.size() == 1) {
            areaCodeTV.setText(matches.get(0));
        }
    }

    /**
     * Shows the stored make time only for custom type "1". Otherwise the form rule's default time
     * is shown and the stored value is ignored.
     */
    private void showMakeTime(String time) {
        // 取商家选择的值
        if (storeDetail.getMakeTimeType().equals("1")) {
            prepareNormalED.setEnterText(time);
        }else {
            // 店铺默认时间
            prepareNormalED.setEnterText(storeDetail.getFormRule().getMakeTime().getTime() + "");
        }
    }

    /**
     * Makes the same choice as showMakeTime, using makeTime2 and the rule's busy time.
     */
    private void showBusyMakeTime(String time) {
        if (storeDetail.getMakeTimeType().equals("1")) {
            prepareBusyED.setEnterText(time);
        }else {
            prepareBusyED.setEnterText(storeDetail.getFormRule().getMakeTime().getBusyTime() + "");
        }
    }

    private void showBookWarnTime(String time) {
        // time is a number of seconds as text. Setting the formatted label fires the
        // bookingPrepareTimeTV watcher, which stores DateUtils.toSeconds of the label back into
        // bookWarnTime.
        bookingPrepareTimeTV.setClickText(DateUtils.formatTime(Integer.valueOf(time)));
    }

    private void applyBookingDay(StoreDetailEntity storeDetailEntity, String bookDay) {
        // bookDay "0" means booking is off and checks option 1; any other value checks option 0.
        // The check fires the bookingRG listener, but that listener only writes days once bookList
        // holds two entries. So the list is built here from bookDay and bookDay2 when both are
        // non-zero; for example, "1" and "3" give createBookList(1, 3).
        int rId = bookDay.equals("0") ?
                bookingRG.getRadioGroupLayout().getChildAt(1).getId() :
                bookingRG.getRadioGroupLayout().getChildAt(0).getId();
        bookingLayout.setVisibility(bookDay.equals("0") ? View.GONE : View.VISIBLE);
        bookingRG.getRadioGroupLayout().check(rId);
        if (!bookDay.equals("0")
                && storeDetailEntity.getBookDay2() != null
                && !storeDetailEntity.getBookDay2().equals("0")) {
            bookList = createBookList(toInteger(bookDay), toInteger(storeDetailEntity.getBookDay2()));
            showBookDays(bookList);
        }
    }

    private void showNotice(String notice) {
        noticeTV.setClickText(notice);
    }

    /**
     * Builds the open time summary from btWeekDates and btTimeSlots and writes both back into
     * openTime, so the next edit starts from them. Week code 0 maps to the seventh R.array.week
     * entry and any other code n to entry n-1. For example, days [1, 0] with slots "09:00-12:00"
     * and "14:00-18:00" give weeks "1,0", duration "09:00-12:00/14:00-18:00", and the text
     * "week[0]、week[6] 09:00-12:00/14:00-18:00".
     */
    public final void refreshOpenTimes() {
        String dates = "";
        String msg = "";
        String week_msg = "";
        if (storeDetail.getBtWeekDates() != null
                && !storeDetail.getBtWeekDates().isEmpty()) {
            String[] array = getResources().getStringArray(R.array.week);
            for (int j = 0; j < storeDetail.getBtWeekDates().size(); j++) {
                week_msg += storeDetail.getBtWeekDates().get(j) + ",";
                if (storeDetail.getBtWeekDates().get(j) == 0) {
                    msg += array[6] + "、";
                } else {
                    msg += array[storeDetail.getBtWeekDates().get(j) - 1] + "、";
                }
            }
            if (week_msg.length() > 0) {
                week_msg = week_msg.substring(0, week_msg.length() - 1);
            }
            openTime.setWeeks(week_msg);
            if (msg.length() > 0) {
                // The last "、" is replaced by a space so the slot text can follow it.
                msg = msg.substring(0, msg.length() - 1) + " ";
            }
        }
        if (storeDetail.getBtTimeSlots() != null
                && !storeDetail.getBtTimeSlots().isEmpty()) {
            for (TimeSlot item : storeDetail.getBtTimeSlots()) {
                dates += item.getValue() + "/";
                msg += item.getValue() + "/";
            }
            if (dates.length() > 0) {
                dates = dates.substring(0, dates.length() - 1);
            }
            // 00:00-02:00/02:30-06:00
            openTime.setDuration(dates);
            if (msg.length() > 0) {
                msg = msg.substring(0, msg.length() - 1);
            }
        }
        // 展示营业日/时段
        openTimeTV.setClickText(msg);
    }

    public final String[] getPermissions() {
        // From API 33 (TIRAMISU) the storage write permission is not requested; older versions
        // also ask for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        }
        return new String[]{
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
    }

    /**
     * Rebuilds the map from a REFRESH_TIME2 event, one list per day key. Each range's start and
     * end go through StringUtils.timeToNumber, and its value becomes "start-end" built from the
     * original text; for example, a "1" entry from 09:00 to 12:00 gets value "09:00-12:00". The
     * new map replaces the one in storeDetail, and the day summary is redrawn.
     */
    public final void applyBusinessTimeMap(Map<String, List<StoreDetailParam.BusinessTimeMap>> data) {
        Map<String, List<StoreDetailParam.BusinessTimeMap>> businessTimeMap = new HashMap<String, List<StoreDetailParam.BusinessTimeMap>>(7);
        for (Map.Entry<String, List<StoreDetailParam.BusinessTimeMap>> it : data.entrySet()) {
            List<StoreDetailParam.BusinessTimeMap> businessTimeMapList = new ArrayList<>();
            for (StoreDetailParam.BusinessTimeMap businessTimeMap1 : it.getValue()) {
                StoreDetailParam.BusinessTimeMap businessTimeMap2 = new StoreDetailParam.BusinessTimeMap();
                businessTimeMap2.setStart(StringUtils.timeToNumber(businessTimeMap1.getStart()));
                businessTimeMap2.setEnd(StringUtils.timeToNumber(businessTimeMap1.getEnd()));
                businessTimeMap2.setValue(businessTimeMap1.getStart() + "-" + businessTimeMap1.getEnd());
                businessTimeMapList.add(businessTimeMap2);
            }
            businessTimeMap.put(it.getKey(), businessTimeMapList);
        }
        storeDetail.setBusinessTimeMap(businessTimeMap);
        showBusinessDays(businessTimeMap);
    }

    /**
     * Lists the day labels Monday through Saturday, then Sunday, for keys "0" to "6" that have at
     * least one range. Every label, including the last, is followed by "、", and other keys are
     * ignored. This text replaces the summary written by refreshOpenTimes.
     */
    public final void showBusinessDays(Map<String, List<StoreDetailParam.BusinessTimeMap>> data) {
        StringBuilder days = new StringBuilder();
        //1是周一 0是周天
        if (data.containsKey("1") && !data.get("1").isEmpty()) {
            days.append(getString(R.string.monday) + "、");
        }
        if (data.containsKey("2") && !data.get("2").isEmpty()) {
            days.append(getString(R.string.tuesday) + "、");
        }
        if (data.containsKey("3") && !data.get("3").isEmpty()) {
            days.append(getString(R.string.wednesday) + "、");
        }
        if (data.containsKey("4") && !data.get("4").isEmpty()) {
            days.append(getString(R.string.thursday) + "、");
        }
        if (data.containsKey("5") && !data.get("5").isEmpty()) {
            days.append(getString(R.string.friday) + "、");
        }
        if (data.containsKey("6") && !data.get("6").isEmpty()) {
            days.append(getString(R.string.saturday) + "、");
        }
        if (data.containsKey("0") && !data.get("0").isEmpty()) {
            days.append(getString(R.string.sunday) + "、");
        }
        openTimeTV.setClickText(days.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful logo pick is handled. The first result's cropped file is compressed
        // with Luban and then uploaded.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                List<LocalMedia> selectedImg = PictureSelector.obtainMultipleResult(data);
                if (selectedImg != null && selectedImg.size() > 0) {
                    // getCutPath is the cropped copy, which exists because the picker was opened
                    // with cropping enabled.
                    File file = new File(selectedImg.get(0).getCutPath());
                    OnCompressListener uploadCallback = new OnCompressListener() {
                        private void onLogoUploaded(String path) {
                            storeDetail.setLogo(path);
                            ImageLoader.load(logoIM, path);
                        }

                        @Override
                        public void onStart() {
                            // loadingDialog is shown when compression starts and handed to
                            // ImageUploader on success; only the error path dismisses it here.
                            loadingDialog.show();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The uploaded path becomes storeDetail's logo, so it is sent with the
                            // next save, and it is also shown in logoIM.
                            ImageUploader.upload(getHostActivity(), file, OssConfig.accountLogoDir, loadingDialog, this::onLogoUploaded);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            showTip(e.toString(), false);
                        }
                    };
                    // Luban leaves files smaller than the ignoreBy size (5 * 1024, which Luban
                    // reads in kilobytes) uncompressed.
                    Luban.with(this).load(file).ignoreBy(5 * 1024).setCompressListener(uploadCallback).launch();
                }
            } catch (Exception e) {
                showTip(e.toString(), false);
            }
        }
    }

    // 保存成功后延时关闭页面
    @Override
    public void onStoreEmpty() {
        // The tick interval equals the total time, so onTick has nothing to do and onFinish closes
        // the screen after 1.5 seconds.
        new CountDownTimer(1500L, 1500L) {
            @Override
            public void onFinish() {
                ShopSetActivity.this.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Each row inflates item_bag_fee, and its VH gets its views and click handling through
     * ButterKnife.
     */
    public class Adapter extends BaseListAdapter<String, Adapter.VH> {
        public int maxSize = 9;

        public Adapter(List<String> items, Context context) {
            super(items, context);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.itemBagFeeLeftText.setText("$350<\u8a02\u55ae\u2264");
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_bag_fee, parent, false));
        }

        @Override
        public int getItemCount() {
            return 10;
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_bag_fee_delete)
            public ImageView itemBagFeeDelete;
            @BindView(R.id.item_bag_fee_count)
            public NewItemView itemBagFeeCount;
            @BindView(R.id.item_bag_fee_price)
            public NewItemView itemBagFeePrice;
            @BindView(R.id.item_bag_fee_left_text)
            public TextView itemBagFeeLeftText;
            @BindView(R.id.item_bag_fee_add)
            public RelativeLayout itemBagFeeAdd;

            public VH(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind uses ShopSetActivity$Adapter$VH_ViewBinding to fill the fields
                // and attach the delete and add click listeners.
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.item_bag_fee_delete, R.id.item_bag_fee_add})
            public void onViewClicked(View view) {
                switch (view.getId()) {
                    case R.id.item_bag_fee_delete:
                        break;
                    case R.id.item_bag_fee_add:
                        break;
                }
            }
        }
    }

    // 文本输入弹窗
    public void showEnterDialog(int maxCount, EnterBottomDialog.EnterType enterType, String hint, String txt, String cancel, final TextView textView) {
        // 弹窗
        new EnterBottomDialog(getHostActivity())
                .setSubmitListener((text, data, dialog) -> setTextAndDismiss(textView, text, data, dialog))
                .showWithConfig(new EnterBottomDialog.EnterConfig(maxCount, enterType, hint, txt, cancel), null);
    }

    /**
     * Offers the R.array.locations entries as a single choice, preselecting those that contain
     * areaCode. On confirm, the chosen index is read from areaCodes (locations_2), so both arrays
     * must list places in the same order. The text from the first "+" onward becomes storeDetail's
     * areaCode; for example, "Name +852" stores "+852".
     */
    public void showAreaPicker(final String areaCode) {
        // 区号
        List<Data.ChoiceItem> items = new ArrayList<>();
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.locations))
                .stream()
                .map(data -> createAreaItem(areaCode, data))
                .collect(Collectors.toList()));
        Data data = new Data(Data.Type.SINGLE, 1, items);
        new SelectDialog(getHostActivity()).setListener(new SelectDialog.SelectListener() {
            @Override
            public void onConfirm(List<Integer> selected, Dialog dialog) {
                // Any result other than exactly one selection leaves the dialog open and changes
                // nothing.
                if (selected == null || selected.size() != 1) return;
                // 区号
                areaCodeTV.setText(areaCodes.get(selected.get(0)));
                String text = areaCodeTV.getText().toString();
                String tel = text.substring(text.indexOf("+"));
                storeDetail.setAreaCode(tel);
                dialog.dismiss();
            }

            @Override
            public void onLimitReached() {
                showTip(getString(R.string.order_toast), false);
            }
        }).bindData(data, getString(R.string.sel_area_tel), null);
    }

    /**
     * data is not used.
     */
    public static void setTextAndDismiss(TextView textView, String text, Object data, Dialog dialog) {
        textView.setText(text);
        dialog.dismiss();
    }

    // 选择提前制餐时间弹窗
    public final void showMakeTimePicker(final StoreDetailEntity.FormRule.Rule bookTime, String defaultTime) {
        // Builds one option per step from timeMin to timeMax minutes. For example, min 10, max 30
        // and step 10 give labels for 600, 1200 and 1800 seconds, and defaultTime "1200"
        // preselects the second option.
        if (bookTime == null) return;
        Data data = new Data();
        data.setType(Data.Type.SINGLE);
        data.setLimit(1);
        List<Data.ChoiceItem> entities = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int mins = bookTime.getTimeMin(); mins <= bookTime.getTimeMax(); mins += bookTime.getStep()) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(DateUtils.formatTime(mins * 60));
            String minString = String.valueOf(mins * 60);
            if (minString.equals(defaultTime)) {
                item.setSelected(true);
            }
            values.add(minString);
            entities.add(item);
        }

        data.setEntities(entities);
        String hint = getString(StringUtils.isMealMode(getHostActivity()) ? R.string.please_sel_make_meals : R.string.please_sel_make_meals2);
        // On confirm, the chosen label goes into bookingPrepareTimeTV, whose watcher from
        // initListeners converts it to seconds and stores it in storeDetail's bookWarnTime;
        // onLimitReached does nothing.
        new SelectDialog(getHostActivity())
                .setListener(new SelectDialog.SelectListener() {
                    @Override
                    public void onConfirm(List<Integer> selected, Dialog dialog) {
                        // 制餐时间
                        bookingPrepareTimeTV.setClickText(entities.get(selected.get(0)).getName());
                        dialog.dismiss();
                    }

                    @Override
                    public void onLimitReached() {

                    }
                }).bindData(data, hint, null);
    }

}
