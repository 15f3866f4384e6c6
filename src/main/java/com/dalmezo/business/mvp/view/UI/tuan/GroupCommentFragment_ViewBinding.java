/*
 * Binds a comment fragment's fields to views looked up by id under a given root view, and routes
 * clicks on four of those views to the fragment's single onViewClicked(View) handler. The
 * constructor fills every field and attaches the listeners; unbind() later nulls those fields and
 * detaches the listeners. Click views are kept in this object's own fields so unbind() can reach
 * them after the fragment's references are cleared. Each instance can be unbound once; a second
 * call throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.StartView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * The target field doubles as the bound/unbound flag: it is non-null from construction until the
 * first unbind().
 */
public class GroupCommentFragment_ViewBinding implements Unbinder {

    public GroupCommentFragment target;

    /**
     * These four views are held here, not just on the fragment, so that unbind() can remove their
     * listeners even though one of them (startRating2View) has no fragment field at all.
     */
    public View startRatingView;

    public View commentScore2View;

    public View commentScore3View;

    public View startRating2View;

    /**
     * The view argument is the root to search, normally the fragment's inflated layout, and must
     * be ready before this runs. Each required lookup throws if the id is absent or the view has
     * the wrong type, and the quoted description ends up in that error message.
     */
    @UiThread
    public GroupCommentFragment_ViewBinding(final GroupCommentFragment groupCommentFragment, View view) {
        this.target = groupCommentFragment;
        groupCommentFragment.activityCommentScore = Utils.findRequiredViewAsType(view, R.id.activity_comment_score, "field 'activityCommentScore'", TextView.class);
        groupCommentFragment.activityCommentTaste = Utils.findRequiredViewAsType(view, R.id.activity_comment_taste, "field 'activityCommentTaste'", TextView.class);
        groupCommentFragment.activityCommentService = Utils.findRequiredViewAsType(view, R.id.activity_comment_service, "field 'activityCommentService'", TextView.class);
        groupCommentFragment.activityCommentEnv = Utils.findRequiredViewAsType(view, R.id.activity_comment_env, "field 'activityCommentEnv'", TextView.class);
        groupCommentFragment.activityCommentStart = Utils.findRequiredViewAsType(view, R.id.activity_comment_start, "field 'activityCommentStart'", StartView.class);
        groupCommentFragment.activityCommentStatus = Utils.findRequiredViewAsType(view, R.id.activity_comment_status, "field 'activityCommentStatus'", RelativeLayout.class);
        groupCommentFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.activity_comment_Recycler, "field 'mRecyclerView'", RecyclerView.class);
        groupCommentFragment.typeRecyclerView = Utils.findRequiredViewAsType(view, R.id.activity_comment_type_recyclerView, "field 'typeRecyclerView'", RecyclerView.class);
        groupCommentFragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.activity_comment_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        groupCommentFragment.mHint = Utils.findRequiredViewAsType(view, R.id.activity_comment_hint, "field 'mHint'", TextView.class);
        groupCommentFragment.appBar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // This view backs both a field and a click handler, so it is found once and then cast, and
        // the same instance gets the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.activity_start_rating, "field 'activityStartRating' and method 'onViewClicked'");
        groupCommentFragment.activityStartRating = Utils.castView(findRequiredView, R.id.activity_start_rating, "field 'activityStartRating'", TextView.class);
        this.startRatingView = findRequiredView;
        // ButterKnife's debouncing listener ignores a second click that lands before its re-enable
        // is posted on the main thread, so a quick double tap reaches onViewClicked once. All four
        // listeners call the same method, which must tell the views apart by their id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupCommentFragment.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.activity_comment_score2, "field 'activityCommentTv' and method 'onViewClicked'");
        groupCommentFragment.activityCommentTv = Utils.castView(findRequiredView2, R.id.activity_comment_score2, "field 'activityCommentTv'", TextView.class);
        this.commentScore2View = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupCommentFragment.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.activity_comment_score3, "field 'activityCommentTv2' and method 'onViewClicked'");
        groupCommentFragment.activityCommentTv2 = Utils.castView(findRequiredView3, R.id.activity_comment_score3, "field 'activityCommentTv2'", TextView.class);
        this.commentScore3View = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupCommentFragment.onViewClicked(view);
            }
        });
        // activity_start_rating2 gets only a click binding; the fragment keeps no field for it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.activity_start_rating2, "method 'onViewClicked'");
        this.startRating2View = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupCommentFragment.onViewClicked(view);
            }
        });
    }

    /**
     * Drops the fragment's view references and detaches listeners, so neither side keeps the other
     * alive after the view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupCommentFragment groupCommentFragment = this.target;
        if (groupCommentFragment != null) {
            this.target = null;
            groupCommentFragment.activityCommentScore = null;
            groupCommentFragment.activityCommentTaste = null;
            groupCommentFragment.activityCommentService = null;
            groupCommentFragment.activityCommentEnv = null;
            groupCommentFragment.activityCommentStart = null;
            groupCommentFragment.activityCommentStatus = null;
            groupCommentFragment.mRecyclerView = null;
            groupCommentFragment.typeRecyclerView = null;
            groupCommentFragment.mSmartRefreshLayout = null;
            groupCommentFragment.mHint = null;
            groupCommentFragment.appBar = null;
            groupCommentFragment.activityStartRating = null;
            groupCommentFragment.activityCommentTv = null;
            groupCommentFragment.activityCommentTv2 = null;
            // Listeners are removed before the view references are dropped, because each anonymous
            // listener captures the fragment.
            this.startRatingView.setOnClickListener(null);
            this.startRatingView = null;
            this.commentScore2View.setOnClickListener(null);
            this.commentScore2View = null;
            this.commentScore3View.setOnClickListener(null);
            this.commentScore3View = null;
            this.startRating2View.setOnClickListener(null);
            this.startRating2View = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind() of the same
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
