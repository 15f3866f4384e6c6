/*
 * Finds CreateProductActivity's product form under a source view, assigns it to the activity's
 * fields, and reverses this in unbind. The form covers the title bar, picture lists, name and type
 * rows, standards, sale settings, and the agree and confirm controls. Eleven views send clicks to
 * the single onViewClicked. Seven of them also go into activity fields, while the cloud picture,
 * agreement, confirm and detail-add views are bound only for clicks. Each listener view has its
 * own field here so unbind can detach it after the activity's fields are cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

/**
 * Hand-written in the form of the butterknife-compiler output (no annotation processor runs in this
 * build): binds the @BindView fields and @OnClick methods of CreateProductActivity.
 */
public class CreateProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null is how a second unbind is caught.
   */
  public CreateProductActivity target;

  /**
   * This field and the ten below exist only so unbind can remove click listeners. Where the
   * activity also has a field, they hold the same view as that field.
   */
  public View viewIncludeHeadGoodName;

  public View viewIncludeHeadGoodType;

  public View viewIncludeHeadPicCloud;

  public View viewIncludeHeadShopType;

  public View viewIncludeDetailDesc;

  public View viewActivityCreateProductAgreement;

  public View viewActivityCreateProductConfirm;

  public View viewIncludeHighClassItemTime;

  public View viewIncludeSaleInfoMoreStandards;

  public View viewActivityCreateProductAgree;

  public View viewIncludeDetailInfAdd;

  @UiThread
  public CreateProductActivity_ViewBinding(CreateProductActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProductActivity_ViewBinding(final CreateProductActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also goes into an activity
    // field.
    View view;
    // Views with no click handler are found and cast in one call; a missing id, or a view of
    // another class, throws with the field name from the description.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_pic_recycler, "field 'picRecyclerView'", RecyclerView.class);
    target.picDetRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_pic_det_recycler, "field 'picDetRecyclerView'", RecyclerView.class);
    target.headPicHintTv = Utils.findRequiredViewAsType(source, R.id.include_head_pic_hints, "field 'headPicHintTv'", TextView.class);
    // The name row is looked up once, then cast into its field, kept for unbind and given the
    // listener; every row bound this way follows the same pattern.
    view = Utils.findRequiredView(source, R.id.include_head_good_name, "field 'includeHeadGoodName' and method 'onViewClicked'");
    target.includeHeadGoodName = Utils.castView(view, R.id.include_head_good_name, "field 'includeHeadGoodName'", NewItemView.class);
    viewIncludeHeadGoodName = view;
    // The debouncing listener drops a further debounced click until the main thread has handled
    // this one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_head_good_type, "field 'includeHeadGoodType' and method 'onViewClicked'");
    target.includeHeadGoodType = Utils.castView(view, R.id.include_head_good_type, "field 'includeHeadGoodType'", NewItemView.class);
    viewIncludeHeadGoodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The barcode row is bound only as a field; it has no click handler here.
    target.includeClassGoodBarcode = Utils.findRequiredViewAsType(source, R.id.include_class_good_barcode, "field 'includeClassGoodBarcode'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.include_head_shop_type, "field 'includeHeadShopType' and method 'onViewClicked'");
    target.includeHeadShopType = Utils.castView(view, R.id.include_head_shop_type, "field 'includeHeadShopType'", NewItemView.class);
    viewIncludeHeadShopType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_detail_desc, "field 'includeDetailDesc' and method 'onViewClicked'");
    target.includeDetailDesc = Utils.castView(view, R.id.include_detail_desc, "field 'includeDetailDesc'", NewItemView.class);
    viewIncludeDetailDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeDetailInfoMore = Utils.findRequiredViewAsType(source, R.id.include_detail_info_more, "field 'includeDetailInfoMore'", RecyclerView.class);
    // scrollView and standardOnlyOneLayout come from findRequiredView without a cast, so any view
    // class at these ids is accepted and only a missing id fails.
    target.scrollView = Utils.findRequiredView(source, R.id.activity_create_product_scrollView, "field 'scrollView'");
    target.standardOnlyOneLayout = Utils.findRequiredView(source, R.id.include_standard_layout, "field 'standardOnlyOneLayout'");
    target.standardNameView = Utils.findRequiredViewAsType(source, R.id.include_standard_standard, "field 'standardNameView'", NewItemView.class);
    target.standardPriceView = Utils.findRequiredViewAsType(source, R.id.include_standard_price, "field 'standardPriceView'", NewItemView.class);
    target.standardDailyStockView = Utils.findRequiredViewAsType(source, R.id.include_standard_dailyStock, "field 'standardDailyStockView'", NewItemView.class);
    target.standardDailyStockEnter = Utils.findRequiredViewAsType(source, R.id.include_standard_dailyStock_enter, "field 'standardDailyStockEnter'", NewItemView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.include_standard_weight, "field 'weightView'", NewItemView.class);
    target.sellSelectView = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_sell_select_time, "field 'sellSelectView'", NewItemView.class);
    target.typeItemRg = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_type, "field 'typeItemRg'", NewItemView.class);
    target.minBuyView = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_minBuy, "field 'minBuyView'", NewItemView.class);
    target.packFeeView = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_packFee, "field 'packFeeView'", NewItemView.class);
    target.detailInfoLl = Utils.findRequiredViewAsType(source, R.id.include_detail_info_ll, "field 'detailInfoLl'", LinearLayout.class);
    target.standardRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_sale_info_more_recyclerView, "field 'standardRecyclerView'", RecyclerView.class);
    // The more-standards control is a TextView, not a NewItemView, yet its clicks reach the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.include_sale_info_more_standards, "field 'standardMoreTv' and method 'onViewClicked'");
    target.standardMoreTv = Utils.castView(view, R.id.include_sale_info_more_standards, "field 'standardMoreTv'", TextView.class);
    viewIncludeSaleInfoMoreStandards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countLimitItem = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_count_limit, "field 'countLimitItem'", NewItemView.class);
    target.countLimitEnterItem = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_count_limit_enter, "field 'countLimitEnterItem'", NewItemView.class);
    // The sell-time row is clickable, while the sell-select, type, minimum-buy and pack-fee rows
    // above are plain fields.
    view = Utils.findRequiredView(source, R.id.include_high_class_item_time, "field 'sellTimeView' and method 'onViewClicked'");
    target.sellTimeView = Utils.castView(view, R.id.include_high_class_item_time, "field 'sellTimeView'", NewItemView.class);
    viewIncludeHighClassItemTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classPro = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_pro, "field 'classPro'", NewItemView.class);
    target.itemRecommend = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_recommend, "field 'itemRecommend'", NewItemView.class);
    target.includeHighClassMainFood = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_mainFood, "field 'includeHighClassMainFood'", NewItemView.class);
    target.itemPreferred = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_preferred, "field 'itemPreferred'", NewItemView.class);
    // agreeView is cast to View, so any view class at this id is accepted; only a missing id
    // fails.
    view = Utils.findRequiredView(source, R.id.activity_create_product_agree, "field 'agreeView' and method 'onViewClicked'");
    target.agreeView = Utils.castView(view, R.id.activity_create_product_agree, "field 'agreeView'", View.class);
    viewActivityCreateProductAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: the description names just the method and no activity field receives
    // the view. The agreement, confirm and detail-add views below work the same way.
    view = Utils.findRequiredView(source, R.id.include_head_pic_cloud, "method 'onViewClicked'");
    viewIncludeHeadPicCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_product_agreement, "method 'onViewClicked'");
    viewActivityCreateProductAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button's clicks also go to onViewClicked, so the activity has to tell it apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "method 'onViewClicked'");
    viewActivityCreateProductConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_detail_inf_add, "method 'onViewClicked'");
    viewIncludeDetailInfAdd = view;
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
    CreateProductActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity fields in the order they were bound, including those that also have
    // listeners.
    target.titleBarView = null;
    target.picRecyclerView = null;
    target.picDetRecyclerView = null;
    target.headPicHintTv = null;
    target.includeHeadGoodName = null;
    target.includeHeadGoodType = null;
    target.includeClassGoodBarcode = null;
    target.includeHeadShopType = null;
    target.includeDetailDesc = null;
    target.includeDetailInfoMore = null;
    target.scrollView = null;
    target.standardOnlyOneLayout = null;
    target.standardNameView = null;
    target.standardPriceView = null;
    target.standardDailyStockView = null;
    target.standardDailyStockEnter = null;
    target.weightView = null;
    target.sellSelectView = null;
    target.typeItemRg = null;
    target.minBuyView = null;
    target.packFeeView = null;
    target.detailInfoLl = null;
    target.standardRecyclerView = null;
    target.standardMoreTv = null;
    target.countLimitItem = null;
    target.countLimitEnterItem = null;
    target.sellTimeView = null;
    target.classPro = null;
    target.itemRecommend = null;
    target.includeHighClassMainFood = null;
    target.itemPreferred = null;
    target.agreeView = null;

    // The listener views are this binding's own fields and are still set here, so each listener is
    // removed before its field is nulled. The cloud, agreement, confirm and detail-add views are
    // reachable only through these fields.
    viewIncludeHeadGoodName.setOnClickListener(null);
    viewIncludeHeadGoodName = null;
    viewIncludeHeadGoodType.setOnClickListener(null);
    viewIncludeHeadGoodType = null;
    viewIncludeHeadPicCloud.setOnClickListener(null);
    viewIncludeHeadPicCloud = null;
    viewIncludeHeadShopType.setOnClickListener(null);
    viewIncludeHeadShopType = null;
    viewIncludeDetailDesc.setOnClickListener(null);
    viewIncludeDetailDesc = null;
    viewActivityCreateProductAgreement.setOnClickListener(null);
    viewActivityCreateProductAgreement = null;
    viewActivityCreateProductConfirm.setOnClickListener(null);
    viewActivityCreateProductConfirm = null;
    viewIncludeHighClassItemTime.setOnClickListener(null);
    viewIncludeHighClassItemTime = null;
    viewIncludeSaleInfoMoreStandards.setOnClickListener(null);
    viewIncludeSaleInfoMoreStandards = null;
    viewActivityCreateProductAgree.setOnClickListener(null);
    viewActivityCreateProductAgree = null;
    viewIncludeDetailInfAdd.setOnClickListener(null);
    viewIncludeDetailInfAdd = null;
  }
}
