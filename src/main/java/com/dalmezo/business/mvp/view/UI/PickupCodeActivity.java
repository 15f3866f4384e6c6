/*
 * Lets the user type a pickup code and hands it to OrderPresenter2 for checking. When the
 * presenter reports back through showOrderDetail, the screen returns the id it receives to its
 * caller as an activity result and closes. The title shows the current user's store name when one
 * is available.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.OrderPresenter2;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.ConsumeOrderView;

public class PickupCodeActivity extends BaseBusActivity<ConsumeOrderView, OrderPresenter2> implements ConsumeOrderView {

    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.activity_pick_code)
    public EditText activityPickCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_code);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // The title is set only when both the user lookup and its store info yield a value;
        // otherwise this code leaves the title unchanged.
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getStoreInfo).ifPresent(this::setStoreTitle);

    }

    private void setStoreTitle(User.StoreInfo info) {
        // nullToEmpty keeps a store without a name from passing null to the title bar.
        titleBar.setTitleText(StringUtils.nullToEmpty(info.getName()));
    }


    @OnClick({R.id.title_bar_left_im, R.id.activity_pick_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_pick_confirm:
                confirmPickCode();
                break;
        }
    }

    public final void confirmPickCode() {
        String code = activityPickCode.getText().toString();
        // An empty code shows a tip and sends no request; the presenter is called only with
        // non-empty text.
        if (StringUtils.isEmpty(code)) {
            showTip(getString(R.string.please_pick_code),false);
            return;
        }
        presenter.checkPickupCode(code);
    }

    @Override
    public OrderPresenter2 createPresenter() {
        return new OrderPresenter2();
    }


    @Override
    public void showOrderDetail(String id) {

        Intent intent = new Intent();
        // The caller reads the id back under the key "code" together with RESULT_OK; finish
        // follows so the result is delivered right away.
        intent.putExtra("code", id);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


}
