/*
 * Shows a paged message list with a swipe-to-delete menu on each row. onCreate binds the views,
 * sets up the recycler and then the refresh layout, which starts a refresh at once. Pull to
 * refresh and load more both call presenter.loadMessages. The presenter answers through
 * showMessages, setLoading, onLoadComplete, onMessageEmpty and onUnreadCount. Deleting a row and
 * the right title icon each go through a DecideDialog before the presenter is called.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MessageAdapter;
import com.dalmezo.business.bean.MessageEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;

import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import view.MessageView;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class MessageActivity extends BaseActivity<MessageView, MessagePresenter> implements MessageView {

    @BindView(R.id.title_bar_left_im)
    public ImageView titleBarLeftIm;
    @BindView(R.id.title_bar_right_im)
    public ImageView titleBarRightIm;
    @BindView(R.id.activity_message_recycler)
    public SwipeRecyclerView mRecyclerView;
    @BindView(R.id.activity_message_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_message_hint)
    public TextView mHint;
    /**
     * The adapter is created in initRecyclerView with a null list; showMessages returns early
     * while it is still null.
     */
    public MessageAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // The adapter has to exist before the refresh setup, because load results are delivered
        // into it.
        initRecyclerView();
        initRefresh();
    }


    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @OnClick({R.id.title_bar_left_im, R.id.title_bar_right_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.title_bar_right_im:
                // After confirmation, clearAllMessages calls presenter.markAllRead.
                new DecideDialog(getHostActivity()).setListener((dialog, data, tag) ->
                        clearAllMessages(dialog, data, tag))
                        .showWithTag(getString(R.string.are_del_all), null, null, null);
                break;
        }
    }

    public final void initRecyclerView() {
        // position is passed through but not used when the menu is built.
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) ->
                buildDeleteMenu(leftMenu, rightMenu, position));
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) ->
                confirmDelete(menuBridge, adapterPosition));

        messageAdapter = new MessageAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void onMessageEmpty() {
        // An empty result clears the current rows in place and redraws the whole list.
        messageAdapter.getItems().clear();
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessages(boolean isRefresh, List<MessageEntity> items) {
        if (messageAdapter == null) {
            return;
        }

        // A refresh replaces the rows, while load more appends to them.
        if (isRefresh) {
            messageAdapter.setItems(items);
        } else {
            messageAdapter.addItems(items);
        }
    }

    public final void initRefresh() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more is turned off before each request, so it can't start again while a
                // request is running.
                setLoading(false);
                presenter.loadMessages(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoading(false);
                presenter.loadMessages(true);
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true ends both the refresh and load-more indicators, updates the hint and turns load
        // more back on; false only turns load more off.
        if (isLoading) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            onLoadComplete();
        }

        mSmartRefreshLayout.setEnableLoadMore(isLoading);
        mSmartRefreshLayout.setEnableAutoLoadMore(isLoading);
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_message));
        // The hint shows only when the list has no rows.
        mHint.setVisibility(messageAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUnreadCount(int count) {
        // The int received is used as the adapter position to remove.
        messageAdapter.removeItem(count);
    }

    /**
     * Every row gets the same single red delete item on its right side.
     */
    private void buildDeleteMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getHostActivity());
        deleteItem.setBackgroundColorResource(R.color.color_E5103A)
                .setTextSize(14)
                .setTextColorResource(R.color.color_FFFFFF)
                .setWeight(17)
                .setText(R.string.delete)
                .setWidth(getResources().getDimensionPixelSize(R.dimen.sw_60dp))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    private void confirmDelete(SwipeMenuBridge menuBridge, int position) {
        new DecideDialog(getHostActivity()).setListener((dialog, data, tag) ->
                deleteMessage(position, menuBridge, dialog, data, tag))
                .showWithTag(getString(R.string.are_del_msg), null, null, null);
    }

    private void deleteMessage(int position, SwipeMenuBridge menuBridge, Dialog dialog,
                               Object data, String tag) {
        // The message id is read at confirmation time using the menu's adapter position; the
        // position, menu bridge and dialog are passed on to the presenter.
        presenter.deleteMessage(messageAdapter.getItems().get(position).getId(), position, menuBridge, dialog);
    }

    private void clearAllMessages(Dialog dialog, Object data, String tag) {
        presenter.markAllRead(dialog);
    }
}
