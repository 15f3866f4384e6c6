/*
 * Reads both switch states from the private preferences at start and writes each change back at
 * once, so the page keeps no state of its own. ButterKnife.bind must follow setContentView,
 * because the bound views come from that layout.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.views.TitleBarView;
import com.kyleduo.switchbutton.SwitchButton;

import app.mvp.BaseBusActivity;
import app.presenter.AppUpdatePresenter;
import app.util.StatusBarUtils;
import view.UpdateView;

/**
 * Privacy settings: the personalised-recommendation and personalised-advertising switches. Each
 * choice is kept on the device (preferences "privacy_setting", on by default). Views are bound by
 * PrivacySettingActivity_ViewBinding. Like PeerFaqActivity it only needs a title bar, so the
 * UpdateView callbacks are empty.
 */
public class PrivacySettingActivity extends BaseBusActivity<UpdateView, AppUpdatePresenter> implements UpdateView {

    /**
     * The two labels are bound but not changed here; their text comes from the layout.
     */
    @BindView(R.id.activity_set_tv2)
    public TextView activitySetTv2;
    @BindView(R.id.activity_setting_personalized)
    public SwitchButton personalized;
    @BindView(R.id.activity_set_tv3)
    public TextView activitySetTv3;
    @BindView(R.id.activity_setting_advertising)
    public SwitchButton advertising;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        TitleBarView titleBarView = findViewById(R.id.privacy_set_title);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        SharedPreferences prefs = getSharedPreferences("privacy_setting", MODE_PRIVATE);
        // The stored values are set before the listeners exist, so loading them writes nothing
        // back.
        personalized.setChecked(prefs.getBoolean("personalized", true));
        advertising.setChecked(prefs.getBoolean("advertising", true));
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // reopening the page reads the new value.
        personalized.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("personalized", checked).apply());
        advertising.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("advertising", checked).apply());
    }

    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter();
    }

    @Override
    public void showVersion(VersionBean ret) {
    }

    @Override
    public void logout() {
    }
}
