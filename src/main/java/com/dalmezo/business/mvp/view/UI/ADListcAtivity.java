/*
 * Shows the ad list in the inherited recycler view and lets the user preview an ad image, turn an
 * ad on or off, delete it, or open AdDetailActivity to add one. onCreate sets up the inherited
 * title bar and refresh layout, then builds the adapter whose listener handles the row actions.
 * Each onResume asks the presenter to load ads, and the result arrives in showAd, which refills
 * the adapter. Status changes and deletes go through a DecideDialog and then the presenter, whose
 * finish callback reloads the list; skipResume suppresses the one reload that follows the image
 * preview.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import app.mvp.CountdownCallback;
import app.presenter.AdPresenter;
import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ADListAdapter;
import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;

import view.AdView;

public class ADListcAtivity extends FunctionActivity<AdView, AdPresenter> implements AdView {

    public ADListAdapter adapter;
    // Set before opening the image preview so the list is not reloaded on return
    public boolean skipResume = false;

    /**
     * Last entity passed to showAd; the adapter holds its own reference to the entity's list.
     */
    public ADEntity adEntity;

    @Override
    public AdPresenter createPresenter() {
        return new AdPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The adapter is attached here, and onCreate runs before the first onResume, so showAd
        // from the first loadAd always finds a non-null adapter.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before returning, so only the first resume after a preview skips the
        // reload and later resumes load again.
        if (skipResume) {
            skipResume = false;
            return;
        }
        presenter.loadAd();
    }


    public final void initAdapter() {
        adapter = new ADListAdapter(null, this, baseRecyclerView);
        adapter.setListener(new ADListAdapter.AdListener() {

            @Override
            public void onPictureClick(int pos) {
                skipResume = true;
                // pos indexes the adapter's current data list, and that row's picture string is
                // the single image shown.
                showImagePreview(adapter.getDataList().get(pos).getPicture());
            }

            @Override
            public void onSwitchClick(Good.ViewSwitch mSwitch, int pos) {
                ADEntity.AdDetail data = adapter.getDataList().get(pos);
                String type = mSwitch.getType();
                // Only the "close" and "delete" switch types do anything; any other type leaves
                // the switch with no action.
                switch (type) {
                    case "close"://开启关闭
                        // The prompt follows the current status: status 0 asks whether to put the
                        // ad up, and any other value asks whether to take it down.
                        new DecideDialog(getHostActivity()).setListener(((dialog, arg, value) -> {
                            changeStatus(data, dialog, arg, value);
                        })).showWithTag(data.getStatus() == 0 ? getString(R.string.are_up_ad) : getString(R.string.are_down_ad), null, null, null);
                        break;
                    case "delete":
                        new DecideDialog(getHostActivity()).setListener(((dialog, arg, value) -> {
                            deleteAd(data, dialog, arg, value);
                        })).showWithTag(getString(R.string.are_del_ad), null, null, null);
                        break;
                }
            }

            @Override
            public void onAddClick ( ){
                startActivity(new Intent(getHostActivity(), AdDetailActivity.class));
            }

            private void changeStatus(ADEntity.AdDetail data, Dialog dialog, Object arg, String value) {
                // Toggles the status: 0 sends "1" and any other status sends "0", so an ad with
                // status 1 is sent "0". The dialog goes to the presenter with a callback whose
                // onFinish reloads the list whether or not isCancel is set.
                presenter.changeAdStatus(data.getId(), data.getStatus() == 0 ? "1" : "0", dialog, new CountdownCallback() {
                    @Override
                    public void onFinish(boolean isCancel) {
                        presenter.loadAd();
                    }

                    @Override
                    public void onTick(long l) {

                    }
                });
            }

            private void deleteAd(ADEntity.AdDetail data, Dialog dialog, Object arg, String value) {
                // Deletes by id, then onFinish refetches the list regardless of isCancel.
                presenter.deleteAd(data.getId(), dialog, new CountdownCallback() {
                    @Override
                    public void onFinish(boolean isCancel) {
                        presenter.loadAd();
                    }

                    @Override
                    public void onTick(long l) {

                    }
                });
            }
        });
        baseRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showAd(ADEntity data) {
        this.adEntity = data;
        // Replaces the adapter items with the entity's list.
        adapter.setItems(data.getList());
    }

    public final void initView() {
        titleBarView.setTitleText(R.string.ad_list_title);
        // The create view is hidden; its click listener below opens AdDetailActivity, the same
        // screen as the adapter's onAddClick.
        titleBarView.getCrateView().setVisibility(View.GONE);
        baseActivitySave.setVisibility(View.GONE);
        baseDeleteTV.setVisibility(View.GONE);
        // Load-more is turned off, both automatic and manual, so the list is refilled only by
        // loadAd.
        baseRefreshLayout.setEnableAutoLoadMore(false);
        baseRefreshLayout.setEnableLoadMore(false);
        titleBarView.getCrateView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getHostActivity(), AdDetailActivity.class));
            }
        });
    }

    public final void showImagePreview(String url) {
        // Opens the single url with the download button hidden and drag-to-close enabled in both
        // directions.
        ImagePreview.getInstance()
                .setContext(this)
                .setImage(url)
                .setShowDownButton(false)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .start();
    }

    @Override
    public boolean hasInnerLayout() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onDeleteClick() {

    }

    @Override
    public void onSaveClick() {

    }
}
