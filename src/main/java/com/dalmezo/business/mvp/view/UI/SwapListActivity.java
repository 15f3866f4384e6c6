/*
 * Shows the swap entries in the base activity's recycler view through SwapListAdapter and turns
 * adapter actions into presenter calls or navigation. onCreate configures the title bar and
 * refresh layout, then creates the adapter. onResume asks SwapPresenter2 to reload, and the
 * presenter hands the result to showSwap, which may append an extra row before passing the list to
 * the adapter. Add and edit open SwapDetailActivity, and edit passes the swap id. Close and delete
 * first ask for confirmation in a DecideDialog, then pass that dialog on to the presenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.presenter.SwapPresenter2;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.SwapListAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.SwapEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;


import view.SwapListView;

public class SwapListActivity extends FunctionActivity<SwapListView, SwapPresenter2> implements SwapListView {
    public SwapEntity swapEntity;

    public SwapListAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public boolean hasInnerLayout() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from SwapDetailActivity,
        // where an entry may have been added or changed.
        presenter.loadSwap();
    }

    @Override
    public void showSwap(SwapEntity swapEntity) {
        this.swapEntity = swapEntity;
        // An extra row with styleType 1 is appended when maxCount is 0 or exceeds the current
        // size. For example, maxCount 3 with 2 goods adds it, while 3 with 3 does not. It goes
        // into the entity's own list, so the stored swapEntity and the adapter share the same
        // list.
        if (swapEntity.getMaxCount()==0||swapEntity.getMaxCount()>swapEntity.getGoodsList().size()) {
            SwapEntity.Swap swap = new SwapEntity.Swap();
            swap.styleType = 1;
            swapEntity.getGoodsList().add(swap);
        }
        adapter.setSwaps(swapEntity.getGoodsList());
    }

    public final void initView() {
        titleBarView.setTitleText(R.string.swap_title);
        // The save and delete buttons are hidden; onSaveClick and onDeleteClick in this class do
        // nothing.
        baseActivitySave.setVisibility(View.GONE);
        baseDeleteTV.setVisibility(View.GONE);
        // Load-more is off both automatically and on demand, so the list is never paged and is
        // filled only through showSwap.
        baseRefreshLayout.setEnableAutoLoadMore(false);
        baseRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public SwapPresenter2 createPresenter() {
        return new SwapPresenter2();
    }

    @Override
    public void onDeleteClick() {

    }

    @Override
    public void onSaveClick() {

    }


    public final void setupAdapter() {
        // The adapter starts with no data; rows appear only once showSwap calls setSwaps.
        adapter = new SwapListAdapter(null, this, baseRecyclerView);
        adapter.setListener(new SwapListAdapter.SwapActionListener() {
            private void closeSwap(SwapEntity.Swap swap, Dialog dialog, Object extra, String etText) {
                // Status 0 or 4 sends "1" and any other status sends "2". For example, status 4
                // sends "1" and status 1 sends "2". The same test picks the dialog text in
                // onButtonClicked.
                presenter.updateStatus(swap.getId(), swap.getStatus()==0||swap.getStatus()==4 ? ("1") : ("2"), dialog);
            }

            private void deleteSwap(int p, Dialog dialog, Object extra, String etText) {
                // The position is resolved when the dialog is confirmed, so the id comes from
                // whatever list the adapter holds at that moment.
                presenter.deleteSwap(adapter.getSwaps().get(p).getId(), dialog);
            }

            @Override
            public void onAddClicked() {
                startActivity(new Intent(getHostActivity(), SwapDetailActivity.class));
            }

            @Override
            public void onButtonClicked(Good.ViewSwitch view, int p) {
                // The type string selects the action; any type other than edit, close or delete
                // does nothing.
                switch (view.getType()) {
                    case "edit":
                        // The swap id goes in the "id" extra; onAddClicked starts the same
                        // activity without it.
                        startActivity(new Intent(getHostActivity(), SwapDetailActivity.class)
                                .putExtra("id", adapter.getSwaps().get(p).getId())
                        );
                        break;
                    case "close":
                        // The swap itself is captured when the dialog opens, so confirming closes
                        // that entry even if the list has changed; delete captures only the
                        // position.
                        SwapEntity.Swap swap = adapter.getSwaps().get(p);
                        new DecideDialog(getHostActivity()).setListener((dialog, extra, etText) -> closeSwap(swap, dialog, extra, etText))
                                .showWithTag(getString(swap.getStatus()==0||swap.getStatus()==4 ? R.string.are_up_set : R.string.are_down_set), null, null, null);
                        break;
                    case "delete":
                        new DecideDialog(getHostActivity()).setListener((dialog, extra, etText) -> deleteSwap(p, dialog, extra, etText))
                                .showWithTag(getString(R.string.are_del_exchange), null, null, null);
                        break;
                }
            }

            @Override
            public void onItemClick(Object o, int p) {

            }
        });
        baseRecyclerView.setAdapter(adapter);
    }
}
