/*
 * Switches between two child order pages that the child fragment manager keeps by tag, showing one
 * and hiding the other. It also fills the store header from the stored user. initView wires the
 * tabs and, on first build, opens the page picked by the "index" argument. lazyLoad starts the
 * presenter and onDestroy stops its polling. The current field holds the shown page's ordinal and
 * tells showPartOrder what to hide.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.Select1Dialog;

import app.mvp.BaseFragment;
import app.presenter.HomePresenter2;
import app.util.StringUtils;
import view.PartOrderView;

/**
 * The orders tab of MainActivity: the store's name and status, the order pages "Todo" and
 * "History" (each an OrderTypeFragment) and the entry to the order search. HomePresenter2 keeps the
 * user fresh (at start and every 60 s) and registers for push. Tapping the status opens the store
 * status picker; the chosen status goes to the server and the status shown follows the user it
 * then reloads.
 */
public class PartOrderFragment extends BaseFragment<PartOrderView, HomePresenter2> implements PartOrderView {

    /** The two order pages. */
    public enum orderType {
        Todo,
        History
    }

    public TextView storeName, storeStatus, todoTab, historyTab;
    /**
     * A slot stays null until its page is created, or found again by tag after the fragment is
     * rebuilt.
     */
    public OrderTypeFragment[] pages = new OrderTypeFragment[2];
    /**
     * -1 until the first page is shown.
     */
    public int current = -1;

    /**
     * index must be 0 or 1, because any other value makes initView's values()[index] throw; an
     * absent argument counts as 0.
     */
    public static PartOrderFragment newInstance(int index, boolean change) {
        PartOrderFragment fragment = new PartOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("change", change);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomePresenter2 createPresenter() {
        return new HomePresenter2();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_part_order;
    }

    @Override
    public void initView() {
        storeName = rootView.findViewById(R.id.fragment_part_order_store);
        storeStatus = rootView.findViewById(R.id.fragment_part_order_status);
        todoTab = rootView.findViewById(R.id.fragment_part_order_todo);
        historyTab = rootView.findViewById(R.id.fragment_part_order_history);
        todoTab.setOnClickListener(v -> showPartOrder(orderType.Todo, "Todo"));
        historyTab.setOnClickListener(v -> showPartOrder(orderType.History, "History"));
        storeStatus.setOnClickListener(v -> showStoreStatus());
        rootView.findViewById(R.id.fragment_part_order_search).setOnClickListener(v -> startActivity(new Intent(getHostActivity(), SearchOrderActivity.class)));
        // Fills the header from the stored user before the presenter's reload arrives.
        showUserInfo(StringUtils.getUser(getHostActivity()));
        // When the view is rebuilt while current keeps its value, no page is opened again, since
        // the child pages are still attached.
        if (current == -1) {
            int index = getArguments() == null ? 0 : getArguments().getInt("index", 0);
            showPartOrder(orderType.values()[index], orderType.values()[index].name());
        }
    }

    public void showStoreStatus() {
        User user = StringUtils.getUser(getHostActivity());
        // Without store info the picker has nothing to show, so the tap does nothing.
        if (user == null || user.getStoreInfo() == null) return;
        Select1Dialog select = new Select1Dialog(getHostActivity());
        select.setListener(new Select1Dialog.OnSelect1Listener() {
            @Override
            public void onConfirm(String status, Dialog dialog) {
                // Closes the dialog the picker may have opened on top as well as the one passed
                // in, then hands the passed dialog to the presenter with the status.
                if (select.shownDialog != null) select.shownDialog.dismiss();
                dialog.dismiss();
                presenter.submitCode(status, dialog);
            }

            @Override
            public void onCancel() {
            }
        }).bindStoreInfo(user.getStoreInfo(), getString(R.string.shop_set_business), null);
    }

    @Override
    public void lazyLoad() {
        presenter.execute();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stopPolling();
    }

    @Override
    public void showUser(User entity) {
        showUserInfo(entity);
    }

    /**
     * Shows the page of the order type (type is its tab name, as OrderTypeFragment takes it).
     */
    @Override
    public void showPartOrder(orderType orderType, String type) {
        int index = orderType.ordinal();
        // Tapping the tab already shown starts no transaction.
        if (current == index) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                // After a rebuild the child manager may still hold the old pages; picking them up
                // by tag avoids adding a second copy.
                pages[i] = (OrderTypeFragment) getChildFragmentManager().findFragmentByTag("page" + i);
            }
            // On the first switch no page is known to be shown, so every restored page other than
            // the target is hidden. For example, a restore with page1 still attached and index 0
            // hides page1 and then shows or adds page0.
            if (current == -1 && i != index && pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        // Later switches hide only the previous page, which exists because it was shown.
        if (current != -1) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = OrderTypeFragment.newInstance(type);
            transaction.add(R.id.fragment_part_order_frame, pages[index], "page" + index);
        } else {
            transaction.show(pages[index]);
        }
        // Lets a tap that comes after the state is saved still switch pages; that switch may be
        // lost if the state is later restored.
        transaction.commitAllowingStateLoss();
        current = index;
        // Selection follows the index, so exactly one tab is marked.
        todoTab.setSelected(index == 0);
        historyTab.setSelected(index == 1);
    }

    @Override
    public void showUserInfo(User user) {
        // storeName is null before initView, so a user delivered earlier is skipped; initView then
        // shows the stored user itself.
        if (user == null || user.getStoreInfo() == null || storeName == null) return;
        storeName.setText(user.getStoreInfo().getName());
        storeStatus.setText(user.getStoreInfo().getStatusText());
    }
}
