/*
 * Runs a coupon-code entry screen with an on-screen keypad. Digit keys build the code in a text
 * field, a delete key and a clear icon remove it, and the full-width validate key at the bottom
 * hands the code to the presenter. When the presenter calls back through the view interface, the
 * checked coupon is forwarded to the redemption screen and this screen closes. The keypad entries
 * live in one list shared by the adapter, the grid span lookup and the click handler, and the
 * validate key must stay at the list's last index because all three rely on that position.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CashCouponAdapter;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CashTypeBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.CashCodePresenter;
import ui.adapter.ItemListener;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CashCodeView;

import java.util.ArrayList;
import java.util.List;

public class CashCouponActivity extends BaseBusActivity<CashCodeView,CashCodePresenter> implements CashCodeView{
    @BindView(R.id.activity_cash_coupon_rv)
    public RecyclerView couponRv;
    @BindView(R.id.activity_cash_coupon_title)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_cash_coupon_et)
    public EditText cashNumber;
    @BindView(R.id.activity_cash_coupon_del)
    public ImageView cashDel;
    /**
     * Keypad model in display order; each entry's type string ("number", "empty", "del", "button")
     * decides what a tap does in the item listener.
     */
    public List<CashTypeBean> cashTypes = new ArrayList<>();
    public CashCouponAdapter couponAdapter;
    @Override
    public CashCodePresenter createPresenter() {
        return new CashCodePresenter();
    }

    /**
     * Stores the entered code on the returned entity, then opens UseExpendActivity with scan set
     * to false so that screen can tell manual entry from scanning; finish() removes this screen
     * from the back stack.
     */
    @Override
    public void showCashCode(CashCodeEntity cashCodeEntity,String cash) {
        cashCodeEntity.setCouponCode(cash);
        Intent  intent = new Intent(this, UseExpendActivity.class);
        intent.putExtra("cashBean",cashCodeEntity);
        intent.putExtra("scan",false);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the keypad data, sets the title and wires the grid; must run after ButterKnife has
     * bound the views, because it reads couponRv, cashNumber and titleBarView.
     */
    public final void initRecycler() {
        // Ten digits then two filler keys make 12 one-span cells, four full rows of three: 1-2-3,
        // 4-5-6, 7-8-9, 0-empty-delete.
        cashTypes.add(new CashTypeBean("1","number"));
        cashTypes.add(new CashTypeBean("2","number"));
        cashTypes.add(new CashTypeBean("3","number"));
        cashTypes.add(new CashTypeBean("4","number"));
        cashTypes.add(new CashTypeBean("5","number"));
        cashTypes.add(new CashTypeBean("6","number"));
        cashTypes.add(new CashTypeBean("7","number"));
        cashTypes.add(new CashTypeBean("8","number"));
        cashTypes.add(new CashTypeBean("9","number"));
        cashTypes.add(new CashTypeBean("0","number"));
        // Blank cell that only keeps 0 and delete in their columns; the listener deliberately does
        // nothing for it.
        cashTypes.add(new CashTypeBean("","empty"));
        cashTypes.add(new CashTypeBean(getString(R.string.delete),"del"));
        // The validate key must be added last: the span lookup, resetState and the enable logic
        // all address it as the final item.
        cashTypes.add(new CashTypeBean(getString(R.string.validate),"button"));
        // The title is set only if the user, the store info and the store name are all present;
        // any null in the chain skips it and leaves the title unchanged.
        SimpleOptional.ofNullable(StringUtils.getUser(this))
                .map(User::getStoreInfo)
                .map(User.StoreInfo::getName)
                .ifPresent(this::showTitle);
        couponAdapter = new CashCouponAdapter(cashTypes,this ,couponRv);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        // Gives the last item all 3 columns, so with 13 items position 12 becomes a full-width
        // validate bar and every other key takes one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == cashTypes.size()-1?3:1;
            }
        });
        couponRv.setLayoutManager(manager);
        couponRv.setAdapter(couponAdapter);
        couponAdapter.setListener(new ItemListener<CashTypeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(CashTypeBean cashTypeBean, int position) {
                // The current text is read before branching, so the validate and digit branches
                // both work on the value as it was before this tap.
                String number = cashNumber.getText().toString();
                if(cashTypeBean.getType().equals("button")){
                    if(number.isEmpty()){
                        showTip(getString(R.string.please_coupon_num),false);
                    }else {
                       // Only a non-empty code reaches the presenter; an empty field only shows a
                       // prompt.
                       presenter.queryCashCode(number);
                    }
                }else if(cashTypeBean.getType().equals("del")){
                    // Deletes the character just before the cursor. Digits are always appended and
                    // the cursor is moved to the end, so this usually removes the last digit.
                    int index = cashNumber.getSelectionStart();
                    Editable editable = cashNumber.getEditableText();
                    // With the cursor at position 0 there is nothing before it, so the tap is
                    // ignored rather than calling delete with a negative start.
                    if (index > 0) {
                        editable.delete(index - 1, index);
                        // Removing the last character returns the screen to its empty state: the
                        // clear icon hides and the validate key is disabled.
                        if(editable.length() == 0){
                            resetState();
                        }
                    }
                }else if(cashTypeBean.getType().equals("empty")){

                }else {
                    // Appends at the end regardless of the cursor, e.g. "12" plus key "3" gives
                    // "123"; the cursor is then moved to the end so the delete key acts on the
                    // newest digit.
                    cashNumber.setText(number+cashTypeBean.getName());
                    cashNumber.setSelection(cashNumber.length());
                    cashDel.setVisibility(View.VISIBLE);
                    //长度大于等于1启用确认按钮
                    if(cashNumber.length()>=1){
                        // The flag is set and the row redrawn only on the first digit, so later
                        // digits do not keep redrawing the validate key.
                        if(!couponAdapter.getItems().get(couponAdapter.getItemCount()-1).isMeet()) {
                            couponAdapter.getItems().get(couponAdapter.getItemCount() - 1).setMeet(true);
                            couponAdapter.notifyItemChanged(couponAdapter.getItemCount() - 1);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_bar_left_im,R.id.activity_cash_coupon_del})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_cash_coupon_del:
                cashNumber.setText("");
                resetState();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the screen back to "no code entered": hides the clear icon and clears the last item's
     * flag, so the validate key shows as not enabled.
     */
    public final void resetState(){
        cashDel.setVisibility(View.GONE);
        couponAdapter.getItems().get(couponAdapter.getItemCount()-1).setMeet(false);
        couponAdapter.notifyItemChanged(couponAdapter.getItemCount()-1);
        // The count works out to 1 (e.g. 13 - 12), so this again refreshes just the validate row
        // at index 12.
        couponAdapter.notifyItemRangeChanged(couponAdapter.getItemCount()-1,couponAdapter.getItemCount()-(couponAdapter.getItemCount()-1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this window from working with the input method, so the system keyboard stays
        // hidden and digits come from the grid keypad.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.activity_cash_coupon);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The grid is built only after bind(), since initRecycler uses the bound views.
        initRecycler();
    }

    private void showTitle(String title){
        titleBarView.setTitleText(title);
    }

}
