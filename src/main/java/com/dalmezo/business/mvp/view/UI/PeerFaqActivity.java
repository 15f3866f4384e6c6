/*
 * Shows the peer FAQ layout under a status bar styled by StatusBarUtils and binds only its title
 * bar view. It fits the BaseBusActivity view and presenter pairing by creating an
 * AppUpdatePresenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.AppUpdatePresenter;
import app.util.StatusBarUtils;
import view.UpdateView;

public class PeerFaqActivity extends BaseBusActivity<UpdateView, AppUpdatePresenter> implements UpdateView {


    @BindView(R.id.privacy_set_title)
    public TitleBarView titleBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peer_faq);
        StatusBarUtils.setStatusBar(this);
        // Binding comes after setContentView, because ButterKnife looks up the title bar in the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    public final void initData() {


    }

    @Override
    public void showVersion(VersionBean ret) {

    }

    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter();
    }

    @Override
    public void logout() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
