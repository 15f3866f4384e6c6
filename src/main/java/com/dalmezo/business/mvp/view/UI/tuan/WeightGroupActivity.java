/*
 * Shows the store's weight score and rank, with two lists of score items whose taps open a help
 * dialog. onCreate fills in the store name and logo from the saved user, sets up both lists and
 * asks RankPresenter for the rank, and the presenter answers through showRank. Polling starts in
 * onResume and stops in onPause, so it runs only while the screen is in the foreground. The apply
 * and activity buttons open the platform marketing screen only for users whose access info has the
 * marketing role.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.WeightActAdapter;
import com.dalmezo.business.adapter.WeightMchAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.RankEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.DecideDialog;

import app.mvp.BaseBusActivity;
import app.presenter.RankPresenter;
import app.util.ImageLoader;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.RankView;

public class WeightGroupActivity extends BaseBusActivity<RankView, RankPresenter> implements RankView {
    @BindView(R.id.activity_custom_icon)
    public RoundedImageView imageView;
    @BindView(R.id.activity_custom_title)
    public TextView customTitle;
    @BindView(R.id.activity_custom_weight)
    public TextView customWeight;
    @BindView(R.id.activity_custom_rank)
    public TextView customRank;
    @BindView(R.id.activity_appeal_result_title)
    public TextView customDesc;
    @BindView(R.id.activity_weight_mch_rv)
    public RecyclerView activityWeightMchRv;
    @BindView(R.id.activity_weight_act_rv)
    public RecyclerView activityWeightActRv;
    public WeightMchAdapter mchAdapter;
    public WeightActAdapter actAdapter;
    /**
     * Created on first use in showCustomDialog and reused for every later help dialog.
     */
    public DecideDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_group);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The name and logo are set only when both the user and its store info are present.
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
                .map(User::getStoreInfo)
                .ifPresent(this::bindStoreInfo);
        mchAdapter = new WeightMchAdapter(null, this, activityWeightMchRv);
        activityWeightMchRv.setLayoutManager(new LinearLayoutManager(this));
        activityWeightMchRv.setAdapter(mchAdapter);
        // Tapping a merchant score row shows its help; the select listener does nothing.
        mchAdapter.setListener(this::showMchScoreDetail);
        mchAdapter.setSelectListener(WeightGroupActivity::onScoreItemClick);
        actAdapter = new WeightActAdapter(null, this, activityWeightActRv);
        activityWeightActRv.setLayoutManager(new LinearLayoutManager(this));
        activityWeightActRv.setAdapter(actAdapter);
        actAdapter.setListener(this::showActScoreDetail);
        // First load of the rank; onResume then starts polling.
        presenter.loadRank();
    }

    private void bindStoreInfo(User.StoreInfo storeInfo) {
        // A null name shows as empty text.
        customTitle.setText(StringUtils.nullToEmpty(storeInfo.getName()));
        ImageLoader.load(imageView, storeInfo.getLogo());
    }

    /**
     * Both lists open the same dialog with the row's title and help text, and a null value shows
     * as empty.
     */
    private void showMchScoreDetail(RankEntity.ScoreListBean scoreListBean, int position) {
        showCustomDialog(StringUtils.nullToEmpty(scoreListBean.getTitle()), StringUtils.nullToEmpty(scoreListBean.getHelp()));
    }

    private void showActScoreDetail(RankEntity.ScoreListBean scoreListBean, int position) {
        showCustomDialog(StringUtils.nullToEmpty(scoreListBean.getTitle()), StringUtils.nullToEmpty(scoreListBean.getHelp()));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopPolling();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startPolling();
    }

    @OnClick({R.id.title_bar_left_im, R.id.activity_custom_apply, R.id.activity_weight_bi, R.id.activity_weight_act})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            // Both buttons need access info; without it the tap does nothing.
            case R.id.activity_custom_apply:
            case R.id.activity_weight_act:
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
                        .ifPresent(this::openMarketingActivity);
                break;
            case R.id.activity_weight_bi:
                // This button has no action.
                break;
        }
    }

    private void openMarketingActivity(AccessForWm accessForWM) {
        // A user without the marketing role gets a no-permission tip instead of the screen.
        if (accessForWM.isROLE_TUAN_MARKETING_ACT()) {
            Intent intent = new Intent(getHostActivity(), PlatformTuanActivity.class);
            intent.putExtra("exetend", 2);
            startActivity(intent);
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showRank(RankEntity rankEntity) {
        // A null response leaves the current values in place.
        if (rankEntity == null) {
            return;
        }
        try {
            customWeight.setText(StringUtils.nullToEmpty(rankEntity.getScore()));
            customRank.setText(StringUtils.nullToEmpty(rankEntity.getRank()));
            // Uses the response's description, falling back to the weight_region string.
            customDesc.setText(StringUtils.orDefault(rankEntity.getTitleDesc(), getString(R.string.weight_region)));
            // A list missing from the response keeps the rows already shown.
            if (rankEntity.getMchScoreList() != null) {
                mchAdapter.setItems(rankEntity.getMchScoreList());
            }
            if (rankEntity.getActScoreList() != null) {
                actAdapter.setItems(rankEntity.getActScoreList());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registered as the merchant list's select listener; it takes no action.
     */
    public static void onScoreItemClick(RankEntity.ScoreListBean scoreListBean, int position) {

    }

    public final void showCustomDialog(String title, String content) {
        try {

            // The dialog and its listener are created once, and later calls only change the texts
            // shown.
            if (dialog == null) {
                dialog = new DecideDialog(getHostActivity())
                        .setListener(WeightGroupActivity::dismissDialog);
            }
            dialog.showWithIcon(title, content, getString(R.string.location_tip5));
        } catch (Exception e) {

        }
    }

    /**
     * Closes the dialog only if it is showing, so a repeated callback does nothing.
     */
    public static void dismissDialog(Dialog dialog, Object value, String tag) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
