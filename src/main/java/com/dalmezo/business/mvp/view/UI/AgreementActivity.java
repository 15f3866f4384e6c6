/*
 * Shows the agreement titles from a string-array resource in a list, where tapping the first or
 * second row opens WebRuleActivity on the matching protocol page. Each page URL carries the device
 * navigation height and a toback flag as query parameters. Its UpdateView callbacks do nothing.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AgreementAdapter;
import com.dalmezo.business.bean.MineItem;
import com.dalmezo.business.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.AppUpdatePresenter;

import view.UpdateView;

import app.util.StatusBarUtils;
import app.util.StringUtils;

public class AgreementActivity extends BaseActivity<UpdateView, AppUpdatePresenter> implements UpdateView {
    @BindView(R.id.activity_agreement_recyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // Views are bound before setupList because the list uses mRecyclerView.
        setupList();
    }

    public final void setupList() {
        String[] titles = getResources().getStringArray(R.array.agreement);
        List<MineItem> data = new ArrayList<>();
        for (String title : titles) {
            data.add(new MineItem(title, 0, ""));
        }
        AgreementAdapter agreementAdapter = new AgreementAdapter(data, this);
        mRecyclerView.setAdapter(agreementAdapter);
        // Rows are handled by position: 0 opens the user protocol, 1 the merchant protocol, and
        // any later row does nothing.
        agreementAdapter.setListener((item, index) -> {
            switch (index) {
                //用户协议
                case 0:
                    openUserProtocol();
                    break;
                //商家协议
                case 1:
                    openMerchantProtocol();
                    break;

            }
        });

    }

    public final void openMerchantProtocol() {
        // The navigation height is read at tap time and added to the query string with toback=1.
        startActivity(new Intent(AgreementActivity.this, WebRuleActivity.class).putExtra("url", "https://m.merchant-app.example/merchant/merchant-protocol.html?navigationHeight=" + StringUtils.getNavigationHeight(this) + "&toback=1"));
    }

    public final void openUserProtocol() {

        startActivity(new Intent(AgreementActivity.this, WebRuleActivity.class).putExtra("url", "https://m.merchant-app.example/merchant/user-protocol.html?navigationHeight=" + StringUtils.getNavigationHeight(this) + "&toback=1"));
    }


    /**
     * Both UpdateView callbacks are empty, so version and logout results have no effect here.
     */
    @Override
    public void showVersion(VersionBean versionBean) {

    }

    @Override
    public void logout() {

    }
}
