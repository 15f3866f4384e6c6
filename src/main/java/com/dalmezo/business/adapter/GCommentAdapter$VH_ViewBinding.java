/*
 * Wires a comment row to its view holder. The constructor looks up each child view by id and casts
 * it to the type of the holder's field. It gives six of those views a click listener that forwards
 * to the holder's onViewClicked, and keeps them in this object so unbind can detach the listeners.
 * unbind clears the holder's fields and the kept views, and may run only once, since a second call
 * finds the holder null and throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.StartView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GCommentAdapter$VH_ViewBinding implements Unbinder {
  public GCommentAdapter.VH holder;

  /**
   * The clickable views are stored apart from the holder fields because unbind still needs them to
   * remove listeners after the holder's fields are cleared.
   */
  public View detailView;

  public View hideView;

  public View hidingView;

  public View appealView;

  public View applyView;
  public View topView;

  @UiThread
  public GCommentAdapter$VH_ViewBinding(GCommentAdapter.VH holder, View source) {
    this.holder = holder;

    // Reused for each clickable view: the view is looked up once, cast into the holder field, kept
    // in this object, then given its listener.
    View view;
    holder.icon = Utils.findRequiredViewAsType(source, R.id.item_comment_icon, "field 'icon'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'name'", TextView.class);
    holder.startView = Utils.findRequiredViewAsType(source, R.id.item_comment_start, "field 'startView'", StartView.class);
    holder.startPointTV = Utils.findRequiredViewAsType(source, R.id.item_comment_start_point, "field 'startPointTV'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.item_comment_date, "field 'date'", TextView.class);
    // A missing id fails here, and the message names both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.item_comment_detail, "field 'itemCommentDetail' and method 'onViewClicked'");
    holder.itemCommentDetail = Utils.castView(view, R.id.item_comment_detail, "field 'itemCommentDetail'", TextView.class);
    detailView = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
    holder.descTV = Utils.findRequiredViewAsType(source, R.id.item_comment_desc, "field 'descTV'", TextView.class);
    holder.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_comment_recyclerView, "field 'innerRecyclerView'", RecyclerView.class);
    holder.replyTV = Utils.findRequiredViewAsType(source, R.id.item_comment_reply, "field 'replyTV'", TextView.class);
    // The adapter shows or hides the reply card and its text depending on whether the comment has
    // replies.
    holder.replyLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_reply_layout, "field 'replyLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.item_comment_hide, "field 'itemCommentHide' and method 'onViewClicked'");
    holder.itemCommentHide = Utils.castView(view, R.id.item_comment_hide, "field 'itemCommentHide'", TextView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment_hiding, "field 'itemCommentHiding' and method 'onViewClicked'");
    holder.itemCommentHiding = Utils.castView(view, R.id.item_comment_hiding, "field 'itemCommentHiding'", TextView.class);
    hidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment_appeal, "field 'itemCommentAppeal' and method 'onViewClicked'");
    holder.itemCommentAppeal = Utils.castView(view, R.id.item_comment_appeal, "field 'itemCommentAppeal'", TextView.class);
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
    // The holder reports taps on this button as the reply action.
    view = Utils.findRequiredView(source, R.id.item_comment_apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    holder.applyBtn = Utils.castView(view, R.id.item_comment_apply_btn, "field 'applyBtn'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
    // The background is not clickable, so it is looked up as a plain View and no reference to it
    // is kept here.
    holder.background = Utils.findRequiredView(source, R.id.item_comment_background, "field 'background'");
    view = Utils.findRequiredView(source, R.id.item_comment_top, "field 'itemCommentTop' and method 'onViewClicked'");
    holder.itemCommentTop = Utils.castView(view, R.id.item_comment_top, "field 'itemCommentTop'", TextView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        holder.onViewClicked(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GCommentAdapter.VH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw instead of clearing the fields
    // twice.
    this.holder = null;

    holder.icon = null;
    holder.name = null;
    holder.startView = null;
    holder.startPointTV = null;
    holder.date = null;
    holder.itemCommentDetail = null;
    holder.descTV = null;
    holder.innerRecyclerView = null;
    holder.replyTV = null;
    holder.replyLayout = null;
    holder.itemCommentHide = null;
    holder.itemCommentHiding = null;
    holder.itemCommentAppeal = null;
    holder.applyBtn = null;
    holder.background = null;
    holder.itemCommentTop = null;

    // Each anonymous listener captures the holder, so removing the listeners stops the views from
    // keeping it reachable.
    detailView.setOnClickListener(null);
    detailView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    hidingView.setOnClickListener(null);
    hidingView = null;
    appealView.setOnClickListener(null);
    appealView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
