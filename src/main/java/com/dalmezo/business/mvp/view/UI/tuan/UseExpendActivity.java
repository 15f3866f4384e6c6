/*
 * Shows one coupon passed in the launching Intent under "cashBean" and lets the user pick how many
 * uses to redeem, from 1 up to the coupon's maximum. After the user confirms in a dialog, it sends
 * a check request through CashCodePresenter. The presenter answers through showCashCheck, which
 * swaps the input panel for a result panel that lists the redeemed codes. showCashCode runs after
 * ButterKnife.bind because it writes into the bound views, and it fills cashCode, which the click
 * handlers then read. The "scan" extra decides whether "continue" goes back to scanning or to the
 * coupon list.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.BaseBusActivity;
import app.presenter.CashCodePresenter;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.params.CashCodeParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.view.UI.ScanVoucherActivity;
import com.dalmezo.business.views.TitleBarView;

import view.CashCodeView;

/**
 * 使用券
 */
public class UseExpendActivity extends BaseBusActivity<CashCodeView, CashCodePresenter> implements CashCodeView {

    @BindView(R.id.titleView)
    public TitleBarView titleView;
    //使用券
    @BindView(R.id.use_expend_title)
    public TextView useExpendTitle;
    @BindView(R.id.use_expend_price)
    public TextView useExpendPrice;
    @BindView(R.id.use_expend_desc)
    public TextView useExpendDesc;
    @BindView(R.id.use_expend_num)
    public TextView useExpendNum;
    //提交结果
    @BindView(R.id.use_expend_name)
    public TextView useExpendName;
    @BindView(R.id.use_expend_total)
    public TextView useExpendTotal;
    @BindView(R.id.use_expend_total_ll)
    public LinearLayout useExpendTotalLl;
    @BindView(R.id.use_expend_list)
    public TextView useExpendList;
    @BindView(R.id.use_expend_record)
    public TextView useExpendRecord;
    @BindView(R.id.use_expend_continue)
    public TextView useExpendContinue;
    @BindView(R.id.use_expend_result)
    public LinearLayout useExpendResult;

    @BindView(R.id.use_expend_content)
    public LinearLayout useExpendContent;
    @BindView(R.id.use_expend_pic)
    public ImageView useExpendPic;
    @BindView(R.id.use_expend_img)
    public ImageView useExpendImg;
    @BindView(R.id.use_expend_goods)
    public TextView useExpendGoods;
    @BindView(R.id.use_expend_pac)
    public TextView useExpendPac;

    @BindView(R.id.use_expend_package)
    public View useExpendPackage;
    @BindView(R.id.use_expend_voucher)
    public View useExpendVoucher;
    @BindView(R.id.use_expend_reduce)
    public ImageView useExpendReduce;
    @BindView(R.id.use_expend_add)
    public ImageView useExpendAdd;
    @BindView(R.id.use_expend_check)
    public TextView useExpendCheck;

    @BindView(R.id.use_expend_number)
    public View useExpendNumber;
    @BindView(R.id.use_number_title)
    public TextView useNumberTitle;
    @BindView(R.id.use_number_price)
    public TextView useNumberPrice;
    @BindView(R.id.use_number_leave)
    public TextView useNumberLeave;
    @BindView(R.id.use_expend_check_tip)
    public TextView useNumberTip;

    /**
     * Set only by showCashCode from the Intent. It stays null if the extra is missing or is not a
     * CashCodeEntity, and the reduce and add buttons do nothing while it is null.
     */
    public CashCodeEntity cashCode;

    @Override
    public CashCodePresenter createPresenter() {
        return new CashCodePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_expend);
        // Must come after setContentView, so the layout exists to bind against, and before
        // showCashCode, whose view fields are null until binding fills them.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F6F7FB"), true);

        showCashCode();
    }

    @OnClick({R.id.title_bar_left_im, R.id.use_expend_check, R.id.use_expend_reduce, R.id.use_expend_add,
            R.id.use_expend_continue, R.id.use_expend_record,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.use_expend_check: {
                new DecideDialog(getHostActivity()).setListener(new DecideDialog.OnDecideListener() {
                    @Override
                    public void onDecide(Dialog dialog, Object data, String tag) {
                        dialog.dismiss();

                        // The chosen quantity is read back from the displayed text, so
                        // useExpendNum's text is the only record of the count. It must hold a
                        // plain integer, or parseInt throws.
                        int count = Integer.parseInt(useExpendNum.getText().toString());
                        //检查核销码
                        CashCodeParam param = new CashCodeParam();
                        param.setUseNum(count);
                        param.setOrderId(cashCode.getOrderId());
                        param.setBatchId(cashCode.getBatchId());
                        param.setCouponCode(cashCode.getCouponCode());
                        // The batch id goes both inside the param and as a separate argument. The
                        // outcome comes back through showCashCheck.
                        presenter.checkCash(param, cashCode.getBatchId(), false);
                    }
                }).showWithContent(getString(R.string.are_check_code), "", 1);
                break;
            }
            case R.id.use_expend_reduce: {
                //数量减少
                if (cashCode != null) {
                    int count = Integer.parseInt(useExpendNum.getText().toString());
                    // Lower bound is 1: text "3" becomes "2", while "1" stays as it is.
                    if (count > 1) {
                        // Evaluated left to right, so the subtraction happens before string
                        // concatenation: 3 - 1 + "" gives "2", not "3-1".
                        useExpendNum.setText(count - 1 + "");
                    }
                }
                break;
            }
            case R.id.use_expend_add: {
                //数量增加
                if (cashCode != null) {
                    int count = Integer.parseInt(useExpendNum.getText().toString());
                    // Upper bound is the coupon's getMaxNum: with a maximum of 5, "4" becomes "5"
                    // and "5" stays.
                    if (count < cashCode.getMaxNum()) {
                        useExpendNum.setText(count + 1 + "");
                    }
                }
                break;
            }
            // When this screen came from a scan, the scanner reopens with extra "tuan" = 1;
            // otherwise the coupon list opens. Either way this screen finishes, so Back does not
            // return to a spent coupon.
            case R.id.use_expend_continue: {
                //继续核销
                Intent intent = isFromScan()
                        ? new Intent(this, ScanVoucherActivity.class).putExtra("tuan", 1)
                        : new Intent(this, CashCouponActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.use_expend_record: {
                //查看记录 -> 核销记录
                startActivity(new Intent(this, CheckRecord2Activity.class));
                // Finishing here keeps this result screen off the back stack behind the record
                // list.
                finish();
                break;
            }
        }
    }

    public final void showCashCode() {
        try {
            // getSerializableExtra returns null when the extra is missing. The next line then
            // throws, the empty catch swallows it, and the layout keeps its default content.
            cashCode = (CashCodeEntity) getIntent().getSerializableExtra("cashBean");
            // Goods type "5" picks the number-card layout and hides both the package and voucher
            // cards. A null type throws here and is swallowed like any other failure.
            if (cashCode.getGoodsType().equals("5")) {
                useExpendPackage.setVisibility(View.GONE);
                useExpendVoucher.setVisibility(View.GONE);
                useExpendNumber.setVisibility(View.VISIBLE);

                useNumberTitle.setText(StringUtils.nullToEmpty(cashCode.getGoodsName()));
                // The formatted amount is passed a second time as the part of the price text that
                // highlight styles, at factor 1.8 in white.
                String price = String.format(getString(R.string.cash_code_price),
                        StringUtils.formatAmount(cashCode.getGoodsPrice()), cashCode.getBuyNum());
                String buy = StringUtils.formatAmount(cashCode.getGoodsPrice());
                useNumberPrice.setText(StringUtils.highlight(price, buy, 1.8f, Color.WHITE));

                // getMaxNum() + "" turns the number into a string, so the same text fills the %s
                // slot and serves as the substring to highlight.
                String leave = String.format(getString(R.string.cash_code_leave), cashCode.getMaxNum() + "");
                useNumberLeave.setText(StringUtils.highlight(leave, cashCode.getMaxNum() + "", 1.8f, Color.WHITE));
                useNumberTip.setText(getString(R.string.activity_exp_number));

                String desc = String.format(getString(R.string.cash_code_number), cashCode.getUseNum(), cashCode.getMaxNum() + "");
                // highlightTwo is given both the used count and the maximum, so both numbers in
                // the description are styled.
                useExpendDesc.setText(StringUtils.highlightTwo(desc, cashCode.getUseNum(), cashCode.getMaxNum() + "", 1.3f, Color.WHITE));
            } else {
                // With no cover image the plain voucher card is shown. Otherwise the package card
                // is shown, with the image loaded into useExpendImg.
                if (StringUtils.isEmpty(cashCode.getGoodsCover())) {
                    useExpendPackage.setVisibility(View.GONE);
                    useExpendVoucher.setVisibility(View.VISIBLE);
                    useExpendTitle.setText(StringUtils.nullToEmpty(cashCode.getGoodsName()));
                    useExpendPrice.setText(StringUtils.formatAmount(cashCode.getGoodsPrice()));
                } else {
                    useExpendPackage.setVisibility(View.VISIBLE);
                    useExpendVoucher.setVisibility(View.GONE);
                    useExpendGoods.setText(StringUtils.nullToEmpty(cashCode.getGoodsName()));
                    useExpendPac.setText(StringUtils.formatAmount(cashCode.getGoodsPrice()));
                    ImageLoader.load(useExpendImg, StringUtils.nullToEmpty(cashCode.getGoodsCover()));
                }
                // Both non-"5" cards share this description line, with the maximum count
                // highlighted in the green resource colour.
                String criterion = String.format(getString(R.string.cash_code_num), cashCode.getMaxNum() + "");
                useExpendDesc.setText(StringUtils.highlight(criterion, cashCode.getMaxNum() + "", 1.3f,
                        getColor(R.color.color_02b327)));
            }
        } catch (Exception e) {
        }
    }

    public final boolean isFromScan() {
        // Defaults to false when the extra is absent, so "continue" then opens the coupon list.
        return getIntent().getBooleanExtra("scan", false);
    }

    @Override
    public void showCashCheck(CashCheckEntity entity) {
        try {
            // The panels are swapped first. If a later step throws, the result panel still shows,
            // with whatever text was set before the failure.
            useExpendContent.setVisibility(View.GONE);
            useExpendResult.setVisibility(View.VISIBLE);

            //提交结果
            useExpendName.setText(StringUtils.nullToEmpty(entity.getTip()));
            useExpendTotal.setText(StringUtils.nullToEmpty(entity.getTotalAmount()));

            //核销码
            StringBuilder builder = new StringBuilder();
            // The loop counts from 1 so the labels are 1-based. It reads index i - 1. Two codes
            // give "label1 code1", a newline, then "label2 code2", with no trailing newline
            // because a newline is added only while i < size. An empty list leaves the text empty.
            for (int i = 1; i <= entity.getCouponList().size(); i++) {
                builder.append(String.format(getString(R.string.cash_code_result), i + ""));
                builder.append(entity.getCouponList().get(i - 1));
                if (i < entity.getCouponList().size()) {
                    builder.append("\n");
                }
            }
            useExpendList.setText(builder.toString());
        } catch (Exception e) {
        }
    }
}
