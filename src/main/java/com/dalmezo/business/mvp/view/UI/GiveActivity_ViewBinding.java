/*
 * Binds the views of GiveActivity's layout to its fields and sends clicks on seven of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id under a root
 * view, casts it to the field's declared type and stores it on the activity. It also keeps the
 * clickable views in this object's own fields so their listeners can be removed later. unbind must
 * run at most once, after which the activity's view fields and these references are all null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

public class GiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  public GiveActivity target;

  /**
   * Each ...ClickView field holds the same view that is stored on the activity. It is kept here so
   * unbind can detach the listener after the activity's field has been nulled.
   */
  public View startTimeClickView;

  public View endTimeClickView;

  public View productClickView;

  public View agreeClickView;

  public View agreementClickView;

  public View confirmClickView;

  public View deleteClickView;

  @UiThread
  public GiveActivity_ViewBinding(GiveActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveActivity_ViewBinding(final GiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string only feeds that error
    // message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.activity_give_start_time, "field 'startTimeView' and method 'onViewClicked'");
    // castView throws if the found view is not a NewItemView, so the layout and the field type
    // must agree.
    target.startTimeView = Utils.castView(view, R.id.activity_give_start_time, "field 'startTimeView'", NewItemView.class);
    startTimeClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // to the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click views share one handler, which receives the clicked view so it can tell which
        // one fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_give_end_time, "field 'endTimeView' and method 'onViewClicked'");
    target.endTimeView = Utils.castView(view, R.id.activity_give_end_time, "field 'endTimeView'", NewItemView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field; they get no listener and no
    // stored reference here.
    target.givePieceView = Utils.findRequiredViewAsType(source, R.id.activity_give_piece, "field 'givePieceView'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_give_product, "field 'giveProductView' and method 'onViewClicked'");
    target.giveProductView = Utils.castView(view, R.id.activity_give_product, "field 'giveProductView'", NewItemView.class);
    productClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giveGiftTypeView = Utils.findRequiredViewAsType(source, R.id.activity_give_gift_type, "field 'giveGiftTypeView'", NewItemView.class);
    target.giveGiftPieceView = Utils.findRequiredViewAsType(source, R.id.activity_give_gift_piece, "field 'giveGiftPieceView'", NewItemView.class);
    target.giveGiftNameView = Utils.findRequiredViewAsType(source, R.id.activity_give_gift_name, "field 'giveGiftNameView'", NewItemView.class);
    target.giveCacheTypeView = Utils.findRequiredViewAsType(source, R.id.activity_give_cache_type, "field 'giveCacheTypeView'", NewItemView.class);
    target.giveCachePieceView = Utils.findRequiredViewAsType(source, R.id.activity_give_cache_piece, "field 'giveCachePieceView'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_give_agree, "field 'agreeView' and method 'onViewClicked'");
    target.agreeView = Utils.castView(view, R.id.activity_give_agree, "field 'agreeView'", TextView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_give_agreement, "field 'agreementView' and method 'onViewClicked'");
    target.agreementView = Utils.castView(view, R.id.activity_give_agreement, "field 'agreementView'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_give_confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.activity_give_confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giveTime = Utils.findRequiredViewAsType(source, R.id.activity_give_time, "field 'giveTime'", NewItemView.class);
    target.giveTimeLl = Utils.findRequiredViewAsType(source, R.id.activity_give_time_ll, "field 'giveTimeLl'", LinearLayout.class);
    target.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
    target.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
    target.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.base_activity_delete, "field 'baseActivityDelete' and method 'onViewClicked'");
    // baseActivityDelete is both a field and a click source, so it gets a stored reference like
    // the other clickable views.
    target.baseActivityDelete = Utils.castView(view, R.id.base_activity_delete, "field 'baseActivityDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buySpecCard = Utils.findRequiredViewAsType(source, R.id.buy_spec_card, "field 'buySpecCard'", CardView.class);
    target.buySpecRv = Utils.findRequiredViewAsType(source, R.id.buy_spec_rv, "field 'buySpecRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step fails, this binding still
    // counts as cleared.
    this.target = null;

    // Clearing the activity's view fields drops its references to the views, so nothing stale is
    // reached through them after unbind.
    target.startTimeView = null;
    target.endTimeView = null;
    target.givePieceView = null;
    target.giveProductView = null;
    target.giveGiftTypeView = null;
    target.giveGiftPieceView = null;
    target.giveGiftNameView = null;
    target.giveCacheTypeView = null;
    target.giveCachePieceView = null;
    target.agreeView = null;
    target.agreementView = null;
    target.confirm = null;
    target.giveTime = null;
    target.giveTimeLl = null;
    target.swapGoodsPic = null;
    target.swapGoodsName = null;
    target.swapGoodsPrice = null;
    target.title = null;
    target.baseActivityDelete = null;
    target.buySpecCard = null;
    target.buySpecRv = null;

    // Listeners are detached through the stored references because the activity's fields were just
    // nulled. Each anonymous listener holds the activity, so removing it stops the view from
    // keeping the activity reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    productClickView.setOnClickListener(null);
    productClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
