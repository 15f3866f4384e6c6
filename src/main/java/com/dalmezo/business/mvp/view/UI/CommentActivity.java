/*
 * Pages a shop's customer comments by type and carries out the actions a row asks for. The refresh
 * layout and the tab listener both call loadComments with the current commentType. The presenter
 * answers through showComments, finishLoading and onLoadComplete. Row actions go through
 * onCommentAction to the presenter, and each confirmed change (reply, delete, pin, blacklist)
 * reloads page 1 of the current type instead of patching the row. A reply takes two steps:
 * loadList fetches templates, then showCommonList opens the sheet that calls addComment.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CommentAdapter;
import com.dalmezo.business.bean.CommentDetailEntity;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.bean.params.PeerTackParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterBottom2Dialog;
import com.dalmezo.business.views.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.CommentPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CommentListView;

/**
 * Customer comments of the takeaway shop (from the shop tab). The tabs are the comment types the
 * server counts (CommentEntity.getCount); a tab reloads the list from page 1. Rows can be appealed
 * (ClosureProtectionActivity), replied to, pinned and have their reply deleted. The group-buy twin
 * is tuan/GroupCommentActivity.
 */
public class CommentActivity extends BaseBusActivity<CommentListView, CommentPresenter> implements CommentListView {

    /**
     * Has no tabs until showComments builds them from the first answer that carries counts.
     */
    public TabLayout tabLayout;
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public TextView hintTv;
    /**
     * Row taps arrive in onCommentAction as an action key, the row and its position.
     */
    public CommentAdapter commentAdapter;
    /**
     * The type sent with every load; "" until a tab is picked.
     */
    public String commentType = "";

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        StatusBarUtils.setStatusBar(this);
        TitleBarView titleBarView = findViewById(R.id.activity_comment_title);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.activity_comment_tabs);
        mSmartRefreshLayout = findViewById(R.id.activity_comment_refreshLayout);
        mRecyclerView = findViewById(R.id.activity_comment_recyclerView);
        hintTv = findViewById(R.id.activity_comment_hint);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(null, this, mRecyclerView);
        commentAdapter.setListener(this::onCommentAction);
        mRecyclerView.setAdapter(commentAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more sends the selected tab's type, so every page stays within one type.
                presenter.loadComments(commentType, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadComments(commentType, true);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // nullToEmpty keeps a tab without a tag from sending null to the presenter.
                commentType = StringUtils.nullToEmpty((String) tab.getTag());
                // Jumps to the top because the refresh below replaces every row.
                mRecyclerView.scrollToPosition(0);
                presenter.loadComments(commentType, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This first load runs before any tab exists, and its answer is what creates them.
        presenter.loadComments(commentType, true);
    }

    /**
     * Action keys not listed fall through the switch and do nothing.
     */
    private void onCommentAction(String action, CommentEntity.Comment item, int position) {
        switch (action) {
            case "appeal":
                ClosureProtectionActivity.start(getHostActivity(), item);
                break;
            case "reply":
                // The reply sheet opens with the store's reply templates (showCommonList).
                presenter.loadList(item.getCommentId(), position);
                break;
            case "top":
                // Status 2 is pinned: tapping again unpins without asking.
                boolean pinned = item.getTopStatus() != null && item.getTopStatus() == 2;
                if (pinned) {
                    // Unpinning asks nothing and goes straight to the presenter with the row
                    // position.
                    presenter.pinComment(item.getCommentId(), false, position);
                } else {
                    new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                        // The dialog is closed first, so the presenter gets only the comment id,
                        // the new pin state and the row position.
                        dialog.dismiss();
                        presenter.pinComment(item.getCommentId(), true, position);
                    }).showWithTag(getString(R.string.activity_com_top), getString(R.string.acitvity_com_top_content), "", null);
                }
                break;
            case "del":
                new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                    dialog.dismiss();
                    presenter.deleteComment(item.getCommentId(), position);
                }).showWithTag(getString(R.string.are_del), null, "", null);
                break;
            case "detail":
                presenter.loadCommentDetail(item.getCommentId());
                break;
            case "block":
                PeerTackParam param = new PeerTackParam();
                // Blacklisting is keyed by the commenter's user id, not by the comment id.
                param.setUserId(item.getUserId());
                // Status 1 is blacklisted: tapping again takes the customer off the list.
                if (item.getBlackUserStatus() != null && item.getBlackUserStatus() == 1) {
                    presenter.untrackPeer(param, position);
                } else {
                    presenter.trackPeer(param, position);
                }
                break;
            case "issuance":
                // Passes the comment id as extra "id".
                startActivity(new Intent(getHostActivity(), IssuanceActivity.class).putExtra("id", item.getCommentId()));
                break;
        }
    }

    @Override
    public void showComments(boolean hasData, CommentEntity entity) {
        if (entity == null) {
            return;
        }
        // The tabs are built once, from the first answer that carries the type counts.
        if (tabLayout.getTabCount() == 0 && entity.getCount() != null) {
            for (CommentEntity.Type type : entity.getCount()) {
                // Tab text is the type name, a space and its count, e.g. "Good 12"; the tag holds
                // the type that loads send.
                tabLayout.addTab(tabLayout.newTab().setText(StringUtils.nullToEmpty(type.getName()) + " " + StringUtils.nullToEmpty(type.getCount())).setTag(type.getType()), false);
            }
        }
        // hasData works as the refresh flag: true replaces the list and false appends the page.
        if (hasData) {
            commentAdapter.setItems(entity.getList());
        } else {
            commentAdapter.addItems(entity.getList());
        }
    }

    @Override
    public void finishLoading(boolean isLoading) {
        // Stops whichever indicator is running and ignores isLoading; the hint shows only when the
        // adapter has no rows.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        hintTv.setVisibility(commentAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {
        // Marks the footer as having no more data once the last page has arrived.
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onCommentAdded(int position, String comment) {
        // Reloads page 1 so the new reply shows in its row.
        presenter.loadComments(commentType, true);
    }

    @Override
    public void onCommentDeleted(String id, int position) {
        presenter.loadComments(commentType, true);
    }

    @Override
    public void onTopStateChanged(int state, String commentId, int position) {
        presenter.loadComments(commentType, true);
    }

    @Override
    public void showCommonList(List<CommonEntity> list, String message, int index) {
        // message and index come back from the presenter with the templates and go to addComment
        // unchanged, along with the typed content.
        new EnterBottom2Dialog(getHostActivity())
                .setSubmitListener((content, data, dialog) -> presenter.addComment(content, message, dialog, index))
                .showWithCommonList(list, message);
    }

    @Override
    public void onPeerTrackChanged(int state, int position) {
        presenter.loadComments(commentType, true);
    }

    @Override
    public void onCodeChecked(String code) {
    }

    @Override
    public void showCommentDetail(CommentDetailEntity entity) {
    }
}
