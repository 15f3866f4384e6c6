/*
 * Form screen that creates a voucher-style goods item or, when started with an "id" extra, edits
 * an existing one. goodsParam holds the whole form state: it starts from defaults, is replaced by
 * the loaded detail in edit mode, and its store ids are set by the store dialog. submitVoucher
 * checks the required fields in a fixed order and hands a copy to addGoods or updateGoods, while
 * onGoodsEmpty closes the screen with RESULT_OK. In create mode leaving asks for confirmation
 * first.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import app.mvp.BaseBusActivity;
import app.presenter.GoodsDetPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import view.GoodsDetView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.Select5Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReservationTimeActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter> implements GoodsDetView {
    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;
    /**
     * Id of the voucher being edited; set only in edit mode.
     */
    public String voucherId;
    /**
     * Form state read by submitVoucher and showStores; created in onCreate in both modes.
     */
    public GoodsDetParam goodsParam;

    @Override
    public void onCreate(Bundle savedInst) {
        super.onCreate(savedInst);
        // Adjust-pan keeps the focused input visible by shifting the window instead of resizing
        // it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_reservation_time);
        StatusBarUtils.setStatusBar(this);
        // Binding must come before the title update below, which uses titleBarView.
        ButterKnife.bind(this);
        init();
        titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_voucher : R.string.new_voucher));
        // Both modes start from the defaults; in edit mode showGoodsDetail then replaces them, so
        // an input touched before the detail arrives has a goodsParam to write.
        initDefaultParam();
        if (isEditMode()) {
            // The detail loads asynchronously and replaces goodsParam through showGoodsDetail.
            voucherId = getIntent().getStringExtra("id");
            presenter.loadDetail(voucherId);
        }
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void init() {
    }

    /**
     * With these defaults several checks in submitVoucher pass untouched: stock and buy limit are
     * the non-empty "-1", overlay is on so no overlay number is needed, and putaway and out styles
     * 1 need no times, while valid style "1" still requires days.
     */
    public final void initDefaultParam() {
        goodsParam = new GoodsDetParam();
        goodsParam.setStock("-1");
        goodsParam.setBuyMaxNum("-1");
        goodsParam.setGoodsType(2);
        goodsParam.setIsOverlay(true);
        goodsParam.setPutawayStyle(1);
        goodsParam.setOutStyle(1);
        goodsParam.setValidStyle("1");
    }

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showImages(List<String> list, int type) {

    }

    @OnClick(R.id.activity_create_product_confirm)
    public void onViewClicked(View v) {
        // Only the confirm button's id leads to submission.
        if (v.getId() == R.id.activity_create_product_confirm) {
            submitVoucher();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which is shown as a tip and sends
     * nothing. Conditional checks: put time only with putaway style 2, out time only with out
     * style 2, overlay number only when overlay is off, days with valid style "1", start and end
     * times with "2". Example: price and unit price set, putaway style 2 and no put time gives the
     * put-time tip.
     */
    public final void submitVoucher() {
        try {
            if (StringUtils.isEmpty(goodsParam.getPrice())) {
                showTip(getString(R.string.please_voucher_price), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUnPrice())) {
                showTip(getString(R.string.please_voucher_unprice), false);
                return;
            }
            if (goodsParam.getPutawayStyle() == 2 && StringUtils.isEmpty(goodsParam.getPutTime())) {
                showTip(getString(R.string.please_voucher_put_time), false);
                return;
            }
            if (goodsParam.getOutStyle() == 2 && StringUtils.isEmpty(goodsParam.getOutTime())) {
                showTip(getString(R.string.please_voucher_out_time), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getStock())) {
                showTip(getString(R.string.please_voucher_stock), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getBuyMaxNum())) {
                showTip(getString(R.string.please_voucher_buy), false);
                return;
            }
            if (!goodsParam.isIsOverlay() && StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                showTip(getString(R.string.please_voucher_overlay), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("1") && StringUtils.isEmpty(goodsParam.getDays())) {
                showTip(getString(R.string.please_voucher_valid), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("2") && StringUtils.isEmpty(goodsParam.getStartTime())) {
                showTip(getString(R.string.please_voucher_valid2), false);
                return;
            }
            if (goodsParam.getValidStyle().equals("2") && StringUtils.isEmpty(goodsParam.getEndTime())) {
                showTip(getString(R.string.please_voucher_valid2), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUseTime())) {
                showTip(getString(R.string.please_voucher_use_time), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getScopeUse())) {
                showTip(getString(R.string.please_voucher_scope), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUseRule())) {
                showTip(getString(R.string.please_voucher_rule), false);
                return;
            }
            // the parameters are sent as a copy made through a JSON round trip
            if (isEditMode()) {
                // Gson serialises the form and parses it back into a new object, so later edits to
                // goodsParam do not change what the presenter received.
                final GoodsDetParam param = new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class);
                presenter.updateGoods(param);
            } else {
                final GoodsDetParam param = new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class);
                presenter.addGoods(param);
            }
        } catch (Exception e) {
            // Any exception raised while checking or copying ends the submit with its message
            // shown as a toast.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Opens a picker showing year through minute, without seconds, limited to the span from now to
     * the same moment one year later and starting at the current time; tapping outside does not
     * close it. The chosen date goes to listener with type passed through unchanged, so one
     * listener can tell which field was picked.
     */
    public void showTimePicker(int type, FunctionActivity.OnDateSelectedListener listener) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 1);
        new TimePickerBuilder(this, (date, v) -> {
            dispatchTimeSelected(listener, type, date, v);
        }).setType(new boolean[]{true, true, true, true, true, false})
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
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("", "月", "日", "時", "分", "")
                .isCenterLabel(false).isDialog(false).build().show();
    }

    /**
     * A null listener makes the selection a no-op.
     */
    public static void dispatchTimeSelected(FunctionActivity.OnDateSelectedListener listener, int type, Date date, View view) {
        if (listener != null) {
            listener.onDateSelected(type, date, view);
        }
    }


    @Override
    public void showGoodsDetail(GoodsDetEntity entity) {
        try {
            // The loaded detail becomes the form state outright, replacing the defaults set in
            // onCreate.
            goodsParam = entity;
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void onGoodsEmpty() {
        // Returns RESULT_OK without data to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> beans) {
        // A null store list opens no dialog.
        if (beans == null) {
            return;
        }
        try {
            Data data = new Data();
            data.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> entities = new ArrayList<>(beans.size());
            // Stores whose id is already in goodsParam start ticked; with no ids set, every item
            // starts unticked. Example: stores A and B with ids ["A"] give A ticked and B not.
            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean bean : beans) {
                    Data.ChoiceItem entity = new Data.ChoiceItem();
                    entity.setName(bean.getStoreName());
                    entity.setValue(bean.getId());
                    for (String id : goodsParam.getStoreIds()) {
                        if (id.equals(bean.getId())) {
                            entity.setSelected(true);
                            break;
                        }
                    }
                    entities.add(entity);
                }
            } else {
                for (GoodsDetEntity.StoresBean bean : beans) {
                    Data.ChoiceItem entity = new Data.ChoiceItem();
                    entity.setName(bean.getStoreName());
                    entity.setValue(bean.getId());
                    entities.add(entity);
                }
            }
            data.setEntities(entities);

            new Select5Dialog(getHostActivity()).setListener(new Select5Dialog.OnStoreSelectListener() {
                @Override
                public void onConfirm(List<String> storeIds, Dialog dialog) {
                    // The confirmed ids replace the previous selection in goodsParam.
                    goodsParam.setStoreIds(storeIds);
                    dialog.dismiss();
                }

                @Override
                public void onConfirmIndices(List<Integer> positions, Dialog dialog) {

                }
            }).initWithObject(data, getString(R.string.package_det_shop_text), null);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    public final boolean isEditMode() {
        // Only the presence of the key counts; its value is read separately in onCreate.
        return getIntent().hasExtra("id");
    }

    @Override
    public void onBackPressed() {
        // Create mode asks before discarding input; edit mode leaves at once.
        if (!isEditMode()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    public final void showExitDialog() {
        // Confirming dismisses the dialog and finishes the activity without submitting.
        new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> onLeaveConfirmed(dialog, data, tag)).showWithTagAndButton(getString(R.string.warning), getString(R.string.un_save_data), "", null, getString(R.string.back));
    }

    private void onLeaveConfirmed(Dialog dialog, Object data, String tag) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void showError(String err) {

    }

    public interface TimeSelectListener {
        void onTimeSelected(int type, Date date, View v);
    }
}
