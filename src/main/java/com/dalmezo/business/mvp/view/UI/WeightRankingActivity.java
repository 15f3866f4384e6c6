/*
 * Shows the current store's weight score and rank with two lists of score items, and routes taps
 * on them to tip dialogs, an appeal screen or a platform screen. onCreate binds the views, fills
 * the store header from the stored user, wires both adapters and their listeners, and only then
 * calls presenter.execute(). showRank, the RankView callback, pushes score, rank, description and
 * the two item lists into the views. onResume starts the presenter's polling and onPause stops it.
 */
package com.dalmezo.business.mvp.view.UI;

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
import app.presenter.RankPresenter2;
import app.util.ImageLoader;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.RankView;

/**
 * Implements RankView itself, so the view paired with RankPresenter2 through BaseBusActivity is
 * this activity.
 */
public class WeightRankingActivity extends BaseBusActivity<RankView, RankPresenter2> implements RankView {
    @BindView(R.id.activity_custom_weight)
    public TextView customWeight;
    @BindView(R.id.activity_custom_rank)
    public TextView customRank;
    @BindView(R.id.activity_custom_title)
    public TextView customTitle;
    @BindView(R.id.activity_appeal_result_title)
    public TextView customDesc;
    @BindView(R.id.activity_custom_icon)
    public RoundedImageView imageView;
    @BindView(R.id.activity_weight_mch_rv)
    public RecyclerView activityWeightMchRv;
    @BindView(R.id.activity_weight_act_rv)
    public RecyclerView activityWeightActRv;

    public WeightMchAdapter mchAdapter;
    public WeightActAdapter actAdapter;

    private void showStoreInfo(User.StoreInfo storeInfo) {
        // A null store name is shown as empty text.
        customTitle.setText(StringUtils.nullToEmpty(storeInfo.getName()));
        ImageLoader.load(imageView, storeInfo.getLogo());
    }

    @Override
    public void showRank(RankEntity rankEntity) {
        // A null entity changes nothing on screen.
        if (rankEntity == null) {
            return;
        }
        // Any exception while filling the views is caught and dropped, so the fields already set
        // before it keep their new values.
        try {
            customWeight.setText(StringUtils.nullToEmpty(rankEntity.getScore()));
            customRank.setText(StringUtils.nullToEmpty(rankEntity.getRank()));
            // When getTitleDesc gives no value, the weight_region text is shown instead.
            customDesc.setText(StringUtils.orDefault(rankEntity.getTitleDesc(), getString(R.string.weight_region)));
            // A null list keeps the adapter's current items instead of clearing them.
            if (rankEntity.getMchScoreList() != null) {
                mchAdapter.setItems(rankEntity.getMchScoreList());
            }
            if (rankEntity.getActScoreList() != null) {
                actAdapter.setItems(rankEntity.getActScoreList());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public RankPresenter2 createPresenter() {
        return new RankPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_ranking);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Name and logo are filled only when both the stored user and its store info exist;
        // otherwise the header keeps its layout defaults.
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getStoreInfo).ifPresent(this::showStoreInfo);
        // Both adapters start empty and are filled later by showRankEntity. They are set up before
        // presenter.execute() so showRankEntity finds them non-null.
        mchAdapter = new WeightMchAdapter(null, this, activityWeightMchRv);
        activityWeightMchRv.setLayoutManager(new LinearLayoutManager(this));
        activityWeightMchRv.setAdapter(mchAdapter);
        // Merchant rows have two actions, a tip dialog and the appeal page, while activity rows
        // below only get the tip.
        mchAdapter.setListener(this::showMchScoreTip);
        mchAdapter.setSelectListener(this::openAppealPage);

        actAdapter = new WeightActAdapter(null, this, activityWeightActRv);
        activityWeightActRv.setLayoutManager(new LinearLayoutManager(this));
        activityWeightActRv.setAdapter(actAdapter);
        actAdapter.setListener(this::showActScoreTip);

        presenter.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startPolling in onResume, so polling runs only between resume and pause.
        presenter.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startPolling();
    }

    @OnClick({R.id.activity_custom_icon, R.id.title_bar_left_im, R.id.activity_custom_apply, R.id.activity_weight_act})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The apply button and the activity entry share the same permission check, and nothing
        // happens when no access record is stored.
        if (viewId == R.id.activity_custom_apply || viewId == R.id.activity_weight_act) {
            SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(this::openPlatformIfAllowed);
        } else if (viewId == R.id.title_bar_left_im) {
            finish();
        }
    }

    /**
     * Created on first use by showDecideDialog and reused for every later tip.
     */
    public DecideDialog decideDialog;

    private void showMchScoreTip(RankEntity.ScoreListBean scoreListBean, int position) {
        showDecideDialog(StringUtils.nullToEmpty(scoreListBean.getTitle()), StringUtils.nullToEmpty(scoreListBean.getHelp()));
    }

    public final void showDecideDialog(String title, String content) {
        try {
            if (decideDialog == null) {
                // The listener only closes the dialog.
                decideDialog = new DecideDialog(getHostActivity()).setListener((dialog, content1, type) -> dismissDialog(dialog, content1, type));
            }
            decideDialog.showWithIcon(title, content, getString(R.string.location_tip5));
        } catch (Exception ignored) {
        }
    }

    private void openAppealPage(RankEntity.ScoreListBean scoreListBean, int position) {
        Intent intent = new Intent(getHostActivity(), OrderAppealActivity.class);
        // The type is sent as a string, e.g. a type of 3 becomes "3".
        intent.putExtra("type", scoreListBean.getType() + "");
        intent.putExtra("title", scoreListBean.getTitle());
        startActivity(intent);
    }

    private void showActScoreTip(RankEntity.ScoreListBean scoreListBean, int position) {
        showDecideDialog(StringUtils.nullToEmpty(scoreListBean.getTitle()), StringUtils.nullToEmpty(scoreListBean.getHelp()));
    }

    private void openPlatformIfAllowed(AccessForWm accessForWm) {
        // Only an access record with the ROLE_WM_ACTIVITY flag opens PlatformActivity; any other
        // gets the no_power tip.
        if (accessForWm.isROLE_WM_ACTIVITY()) {
            Intent intent = new Intent(getHostActivity(), PlatformActivity.class);
            intent.putExtra("exetend", 2);
            startActivity(intent);
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    /**
     * Used as the DecideDialog listener; it closes the dialog only if it is showing and ignores
     * content and type.
     */
    public static void dismissDialog(Dialog dialog, Object content, String type) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
