/*
 * Shows one comment list with its score summary, rating tabs and a two-way switch, and turns user
 * actions on each comment into presenter calls. lazyLoad reads the "header" argument into
 * commentType, builds both adapters and their listeners in setupViews, then starts a refresh. Each
 * load passes commentType and the selected tab value to the presenter. The presenter answers
 * through the CommentCallback methods: showGroupComment fills the header and replaces or appends
 * items, setLoading settles the refresh layout, and the per-position callbacks patch one item and
 * redraw it. Instances for different comment types keep their switch icons in step through
 * EventBus events that carry the new value.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GCommentAdapter;
import com.dalmezo.business.adapter.GroupTypeAdapter;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.bean.GroupComEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.Detail2Dialog;
import com.dalmezo.business.dialog.EnterBottomDialog;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.mvp.view.UI.WebRuleActivity;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.StartView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;
import app.presenter.GroupCommentPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import view.CommentCallback;

public class GroupCommentFragment extends BaseFragment<CommentCallback, GroupCommentPresenter> implements CommentCallback {
    @BindView(R.id.activity_comment_score)
    public TextView activityCommentScore;
    @BindView(R.id.activity_comment_taste)
    public TextView activityCommentTaste;
    @BindView(R.id.activity_comment_service)
    public TextView activityCommentService;
    @BindView(R.id.activity_comment_env)
    public TextView activityCommentEnv;

    @BindView(R.id.activity_comment_Recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_comment_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_comment_type_recyclerView)
    public RecyclerView typeRecyclerView;


    @BindView(R.id.activity_comment_hint)
    public TextView mHint;

    public GroupTypeAdapter typeAdapter;

    public GCommentAdapter commentAdapter;


    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.activity_start_rating)
    public TextView activityStartRating;

    @BindView(R.id.activity_comment_score2)
    public TextView activityCommentTv;
    @BindView(R.id.activity_comment_score3)
    public TextView activityCommentTv2;
    @BindView(R.id.activity_comment_start)
    public StartView activityCommentStart;
    @BindView(R.id.activity_comment_status)
    public RelativeLayout activityCommentStatus;
    public GroupComEntity comEntity;
    public String commentType = "1";
    public String tabValue = "all";


    /**
     * The header argument becomes commentType in lazyLoad; GroupCommentActivity passes "1" and
     * "0".
     */
    public static GroupCommentFragment newInstance(String header) {
        GroupCommentFragment fragment = new GroupCommentFragment();
        Bundle args = new Bundle();
        args.putString("header", header);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setupViews() {
        // Both adapters start with no data; items arrive later through showGroupComment.
        typeAdapter = new GroupTypeAdapter(null, getHostActivity());
        // Picking a tab stores its value for later load-more calls, scrolls back to the top and
        // reloads from the first page, since true is the same flag that onRefresh passes.
        typeAdapter.setListener((entity, position) -> {
            tabValue = entity.getValue();
            mRecyclerView.scrollToPosition(0);
            presenter.loadComments(commentType, tabValue, true);
        });
        typeRecyclerView.setAdapter(typeAdapter);
        commentAdapter = new GCommentAdapter(null, getHostActivity(),mRecyclerView);

        // flag names the action chosen on a comment, and position is its index in commentAdapter;
        // position is passed on so the result callbacks can patch that same item.
        commentAdapter.setListener((flag, entity, position) -> {
            switch (flag) {
                case "appeal":
                    Appeal2Activity.start(getHostActivity(), entity.getCommentId(), false);
                    break;
                case "reply":
                    // The entity is the dialog's data, and the submit listener reads the comment
                    // id from the captured entity; the dialog itself goes to replyComment with the
                    // text and position.
                    new EnterBottomDialog(getHostActivity())
                            .setSubmitListener((content, data, dialog) -> presenter.replyComment(content, entity.getCommentId(), dialog,position))
                            .showWithPrimaryButton(new EnterBottomDialog.EnterConfig(255, EnterBottomDialog.EnterType.text, null, null, getString(R.string.sell)), entity);
                    break;
                case "hide":
                    // Hiding needs confirmation first; 0 is sent here and 1 for the "hiding"
                    // action below, and onCommentCountChanged later flips the item's flags from
                    // that value.
                    new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                        dialog.dismiss();
                        presenter.setCommentVisible(entity.getCommentId(), 0, position, dialog);
                    }).showWithTag(getString(R.string.are_content_hide), getString(R.string.are_content_hide2), "", position);
                    break;
                case "top":
                    // When topViewFlag is set, the user must confirm before setCommentTop(true)
                    // runs; otherwise setCommentTop(false) is called at once without a dialog.
                    if(entity.isTopViewFlag()){
                        new DecideDialog(getHostActivity()).setListener(new DecideDialog.OnDecideListener() {
                            @Override
                            public void onDecide(Dialog dialog, Object data, String tag) {
                                dialog.dismiss();
                                presenter.setCommentTop(entity.getCommentId(), true,position);
                            }
                        }).showWithTag(getString(R.string.activity_com_top), getString(R.string.acitvity_com_top_content), "",null);
                        // This return leaves the listener lambda, so setCommentTop(false) below
                        // does not run while the dialog is open.
                        return;
                    }
                    presenter.setCommentTop(entity.getCommentId(), false,position);
                    break;

                case "hiding":
                    new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                        dialog.dismiss();
                        presenter.setCommentVisible(entity.getCommentId(), 1, position, dialog);
                    }).showWithTag(getString(R.string.are_content_hiding), getString(R.string.are_content_hiding2), "", position);
                    break;
                case "detail":
                    // The detail is requested by order id, not by comment id, and the result is
                    // shown through showGroupCommentDetail.
                    presenter.loadCommentDetail(entity.getOrderId());
                    break;
            }
        });

        mRecyclerView.setAdapter(commentAdapter);
        // Both directions first call setLoading(false), which finishes any running refresh and
        // turns off load-more until setLoading(true) runs; refresh asks for the first page and
        // load-more for the next.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               setLoading(false);
               presenter.loadComments(commentType,tabValue,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoading(false);
                presenter.loadComments(commentType,tabValue,true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onViewCreated; exceptions from this call or
        // from super.onDestroy are caught and ignored.
        try {
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            case REFRESH_COMMENT:
                // An event this fragment posted carries its own commentType and is skipped, so
                // only the other instance redraws its icons; message "1" marks the first option,
                // any other message the second.
                if(!event.getData().equals(commentType)){
                    if(event.getMessage().equals("1")){
                        activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
                        activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
                    }else {
                        activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
                        activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.activity_comment_score2, R.id.activity_comment_score3, R.id.activity_start_rating, R.id.activity_start_rating2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the star-rating rule page with the navigation-bar height and toback=1 appended
            // as query parameters.
            case R.id.activity_start_rating:
                startActivity(new Intent(getHostActivity(), WebRuleActivity.class)
                        .putExtra("url", OkHttpUtils.starRatingUrl+"?navigationHeight="+StringUtils.getNavigationHeight(getHostActivity())+"&toback=1"));
                break;
            case R.id.activity_start_rating2:
                break;
            case R.id.activity_comment_score2:
                // Nothing is sent before data has loaded, or when the switch is already 1; the
                // second option below mirrors this with 0.
                if (comEntity == null || comEntity.getBarrageSw().intValue() == 1) {
                    return;
                }
                presenter.updateSwitch("1");
                break;
            case R.id.activity_comment_score3:
                if (comEntity == null || comEntity.getBarrageSw().intValue() == 0) {
                    return;
                }
                presenter.updateSwitch("0");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    // Registered here and unregistered in onDestroy; a view recreated inside the same fragment
    // instance finds it already registered and skips it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    }

    @Override
    public void lazyLoad() {
        // Views are set up here rather than in onViewCreated, so the adapters and listeners exist
        // from the first load of this page; autoRefresh then triggers onRefresh, which does that
        // first load.
        commentType = getArguments().getString("header");
        setupViews();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_group_comment;
    }

    @Override
    public GroupCommentPresenter createPresenter() {
        return new GroupCommentPresenter();
    }

    @Override
    public void showMessage(String msg) {
        // msg is the new switch value as text: "1" draws the first option as selected and any
        // other text the second, and parseInt below needs an integer string.
        if (msg.equals("1")) {
            activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
            activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
        } else {
            activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
            activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
        }
        comEntity.setBarrageSw(Integer.parseInt(msg));
        // 发布更新选择标记的事件
        BusEvent busEvent=new BusEvent<>();
        busEvent.setType(BusEnum.REFRESH_COMMENT);
        // commentType goes out as the data so that receivers can tell which instance posted, and
        // msg carries the new value.
        busEvent.setData(commentType);
        busEvent.setMessage(msg);
        EventBus.getDefault().post(busEvent);
    }

    @Override
    public void setLoading(boolean visible) {
        // The refresh is always finished. With true a page has arrived, so load-more is also
        // finished, the empty hint is updated, and load-more stays on for the next page; with
        // false both load-more settings are turned off.
        mSmartRefreshLayout.finishRefresh();
        if (visible) {
            mSmartRefreshLayout.finishLoadMore();
            onLoadComplete();
        }
        mSmartRefreshLayout.setEnableLoadMore(visible);
        mSmartRefreshLayout.setEnableAutoLoadMore(visible);
    }

    @Override
    public void showGroupComment(GroupComEntity entity, boolean isLoading) {
        // A null response leaves the screen unchanged.
        if (entity == null) {
            return;
        }
        try {
            this.comEntity = entity;
            activityCommentScore.setText(entity.getStar());
            activityCommentTaste.setText(entity.getTasteStar());
            activityCommentService.setText(entity.getServiceStar());
            activityCommentEnv.setText(entity.getEnvStar());
            // The overall star text is also parsed to a float for the star view; if this or any
            // later step throws, the catch ends the update there, with the fields set above kept.
            activityCommentStart.setImageData(Float.valueOf(entity.getStar()));
            // isLoading true marks a first page, so tabs and comments are replaced; otherwise the
            // new comments are appended and the tabs kept.
            if (isLoading) {
                typeAdapter.setItems(entity.getTabList());
                commentAdapter.setItems(entity.getDataList());
            } else {
                commentAdapter.addItems(entity.getDataList());
            }
            if(entity.getBarrageSw()==1){
                activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
                activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
            }else {
                activityCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
                activityCommentTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadComplete() {
        // The empty-state hint shows only when the adapter holds no comments.
        mHint.setVisibility(commentAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showCommentError(int position,String msg) {
        // The error text replaces the item's merchant replies as a single reply entry, so it
        // appears where a reply would.
        List<GroupComEntity.DataListBean.MchReplyListBean> list=new ArrayList<>();
        GroupComEntity.DataListBean.MchReplyListBean entity=new GroupComEntity.DataListBean.MchReplyListBean();
        entity.setContent(msg);
        list.add(entity);
        commentAdapter.getItems().get(position).setMchReplyList(list);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentCountChanged(int position, int hide) {
        // hide 0 clears the hide flag and sets the quit-hide flag, 1 does the reverse, and any
        // other value sets both.
        commentAdapter.getItems().get(position).setHideViewFlag(hide!=0);
        commentAdapter.getItems().get(position).setQuitHideViewFlag(hide!=1);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReplyResult(boolean isSuccess, String message,int position) {
        // Success clears topViewFlag and sets unTopViewFlag; failure sets them the other way
        // round, and the item at position is redrawn either way.
        if (isSuccess) {
            commentAdapter.getItems().get(position).setTopViewFlag(false);
            commentAdapter.getItems().get(position).setUnTopViewFlag(true);
        }else {
            commentAdapter.getItems().get(position).setTopViewFlag(true);
            commentAdapter.getItems().get(position).setUnTopViewFlag(false);
        }
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void showGroupCommentDetail(GroupComDetEntity entity) {
        // The loaded detail is shown in a new dialog, with null as its second argument.
        new Detail2Dialog(getHostActivity()).show(entity,null);
    }
}
