/*
 * Lists the store's printers from PrinterPresenter in a two-column grid through
 * PrinterDeviceAdapter, reloading on every resume. Each adapter action opens a DecideDialog whose
 * confirm calls the presenter with the printer id, row position and dialog. The presenter answers
 * through refreshData, which edits the adapter's list in place. The base FunctionActivity supplies
 * the title bar, refresh layout, recycler and hint views used here.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PrinterDeviceAdapter;
import com.dalmezo.business.bean.PrinterDeviceEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;

import java.util.List;

import app.presenter.PrinterPresenter;
import view.PrinterListView;

/**
 * The store's registered cloud printers, two to a row: each can be started or paused and removed,
 * both after a confirm dialog. The title bar's create view starts the printer setup.
 */
public class PrinterDeviceActivity extends FunctionActivity<PrinterListView, PrinterPresenter> implements PrinterListView {

    public PrinterDeviceAdapter adapter;

    @Override
    public PrinterPresenter createPresenter() {
        return new PrinterPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps use views the base class has set up in super.onCreate.
        initView();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a printer set up meanwhile shows its new state.
        presenter.execute();
    }

    public final void initView() {
        titleBarView.setTitleText(R.string.start_mine_printer);
        titleBarView.getCrateView().setText(R.string.add);
        titleBarView.getCrateView().setOnClickListener(v -> startActivity(new Intent(getHostActivity(), SetPrinterWifiActivity.class)));
        baseActivitySave.setVisibility(View.GONE);
        baseDeleteTV.setVisibility(View.GONE);
        // Only pull-to-refresh remains; the list is loaded whole, with no paging.
        baseRefreshLayout.setEnableAutoLoadMore(false);
        baseRefreshLayout.setEnableLoadMore(false);
        baseHint.setText(R.string.no_equipment);
    }

    public final void initAdapter() {
        // Two columns, as the adapter's item spacing expects.
        baseRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts without items; showPrinters fills it once the presenter answers.
        adapter = new PrinterDeviceAdapter(null, this, baseRecyclerView);
        adapter.setListener(new PrinterDeviceAdapter.PrinterActionListener() {
            @Override
            public void onDepositClick(PrinterDeviceEntity entity, int position) {
                // Removal asks first. The dialog is passed to the presenter together with the row
                // position, which comes back to refreshData to drop that row.
                new DecideDialog(getHostActivity()).setListener((dialog, arg, value) -> presenter.removeItem(entity.getId(), position, dialog))
                        .showWithTag(getString(R.string.are_confirm_del), null, null, null);
            }

            @Override
            public void onStartUse(PrinterDeviceEntity entity, int position) {
                // Status "1" starts a printer and "0" pauses it, each after a confirm with its own
                // title.
                switchStatus(entity, "1", position, R.string.are_start_printer);
            }

            @Override
            public void onStopUse(PrinterDeviceEntity entity, int position) {
                switchStatus(entity, "0", position, R.string.are_stop_printer);
            }
        });
        baseRecyclerView.setAdapter(adapter);
    }

    private void switchStatus(PrinterDeviceEntity entity, String status, int position, int title) {
        new DecideDialog(getHostActivity()).setListener((dialog, arg, value) -> changeStatus(entity, status, position, dialog))
                .showWithTag(getString(title), null, null, null);
    }

    private void changeStatus(PrinterDeviceEntity entity, String status, int position, Dialog dialog) {
        presenter.updateItemStatus(entity.getId(), status, position, dialog);
    }

    @Override
    public void showPrinters(List<PrinterDeviceEntity> entity) {
        adapter.setItems(entity);
    }

    @Override
    public void showEmptyView() {
        // The hint shows only while the adapter holds no rows; it is checked again after each
        // change through refreshData.
        baseHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A null status drops the row at position; any other status is the row's new use status.
     */
    @Override
    public void refreshData(int position, String msg) {
        // Removing shifts the later rows, e.g. removing position 1 of three rows leaves two, and
        // the former third row becomes position 1.
        if (msg == null) {
            adapter.getItems().remove(position);
        } else {
            adapter.getItems().get(position).setUseStatus(msg);
        }
        // Rebinds every row, so the positions the rows keep for their clicks stay right.
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    @Override
    public boolean hasInnerLayout() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    /**
     * Save and delete are hidden in initView, so these handlers have nothing to do.
     */
    @Override
    public void onSaveClick() {

    }

    @Override
    public void onDeleteClick() {

    }
}
