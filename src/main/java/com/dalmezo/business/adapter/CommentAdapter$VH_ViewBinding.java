/*
 * Connects a CommentAdapter.VH to the views of one comment row. The constructor finds each
 * required view by id, casts it where the holder field has a narrower type, and stores it on the
 * holder. For the eight clickable views it also installs a listener that forwards to
 * target.onViewClicked. It keeps references to those clickable views in its own fields so that
 * unbind can later detach their listeners. unbind clears every holder field and listener and may
 * be called only once; a second call throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.StartView;

public class CommentAdapter$VH_ViewBinding implements Unbinder {
  public CommentAdapter.VH target;

  /**
   * Each of these fields holds one clickable view. item_comment_reply_del has no holder field, so
   * replyDelView is the only reference through which its listener can be removed.
   */
  public View appealView;

  public View applyBtnView;

  public View blockView;

  public View issuanceCustomView;

  public View replyDelView;

  public View telView;

  public View detailView;

  public View topView;

  @UiThread
  public CommentAdapter$VH_ViewBinding(final CommentAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the given
    // class. The description string, such as "field 'icon'", goes into that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_comment_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'name'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.item_comment_start, "field 'startView'", StartView.class);
    target.startPointTV = Utils.findRequiredViewAsType(source, R.id.item_comment_start_point, "field 'startPointTV'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_comment_date, "field 'date'", TextView.class);
    // Each clickable view takes three steps: find the view, cast it into the holder field, and
    // keep the uncast view here for unbind.
    view = Utils.findRequiredView(source, R.id.item_comment_detail, "field 'itemCommentDetail' and method 'onViewClicked'");
    target.itemCommentDetail = Utils.castView(view, R.id.item_comment_detail, "field 'itemCommentDetail'", TextView.class);
    detailView = view;
    // DebouncingOnClickListener drops further clicks until the main thread gets past the current
    // one, so a fast double tap reports a single action. p0 is the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descTV = Utils.findRequiredViewAsType(source, R.id.item_comment_desc, "field 'descTV'", TextView.class);
    target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_comment_recyclerView, "field 'innerRecyclerView'", RecyclerView.class);
    target.replyTV = Utils.findRequiredViewAsType(source, R.id.item_comment_reply, "field 'replyTV'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_reply_layout, "field 'replyLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.item_comment_issuance_custom, "field 'itemCommentIssuanceCustom' and method 'onViewClicked'");
    target.itemCommentIssuanceCustom = Utils.castView(view, R.id.item_comment_issuance_custom, "field 'itemCommentIssuanceCustom'", TextView.class);
    issuanceCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment_appeal, "field 'itemCommentAppeal' and method 'onViewClicked'");
    target.itemCommentAppeal = Utils.castView(view, R.id.item_comment_appeal, "field 'itemCommentAppeal'", TextView.class);
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment_apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.item_comment_apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // background is typed View on the holder, so it needs no cast, and it gets no listener.
    target.background = Utils.findRequiredView(source, R.id.item_comment_background, "field 'background'");
    view = Utils.findRequiredView(source, R.id.item_comment_top, "field 'itemCommentTop' and method 'onViewClicked'");
    target.itemCommentTop = Utils.castView(view, R.id.item_comment_top, "field 'itemCommentTop'", TextView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment_block, "field 'itemCommentBlock' and method 'onViewClicked'");
    target.itemCommentBlock = Utils.castView(view, R.id.item_comment_block, "field 'itemCommentBlock'", TextView.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemTel is also typed View, so the found view is stored as it is, without castView.
    view = Utils.findRequiredView(source, R.id.item_comment_issuance_tel, "field 'itemTel' and method 'onViewClicked'");
    target.itemTel = view;
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only routes clicks; the holder has no field for it, and onViewClicked maps it to
    // "del".
    view = Utils.findRequiredView(source, R.id.item_comment_reply_del, "method 'onViewClicked'");
    replyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the holder fields, so a repeated unbind hits the null check
    // and throws instead of running twice.
    CommentAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.startView = null;
    target.startPointTV = null;
    target.date = null;
    target.itemCommentDetail = null;
    target.descTV = null;
    target.innerRecyclerView = null;
    target.replyTV = null;
    target.replyLayout = null;
    target.itemCommentIssuanceCustom = null;
    target.itemCommentAppeal = null;
    target.applyBtn = null;
    target.background = null;
    target.itemCommentTop = null;
    target.itemCommentBlock = null;
    target.itemTel = null;

    // Removing each listener drops the anonymous listener's hold on the holder, so the row's views
    // no longer reach it after unbind.
    appealView.setOnClickListener(null);
    appealView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    issuanceCustomView.setOnClickListener(null);
    issuanceCustomView = null;
    replyDelView.setOnClickListener(null);
    replyDelView = null;
    telView.setOnClickListener(null);
    telView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
