/*
 * Presents a fixed menu of four promotion kinds in a RecyclerView inside a BackgroundDialog and
 * reports the kind picked to a PromotionListener. setupWindow creates the adapter and hooks up the
 * cancel icon and the adapter's selection callback, so it must run before showPromotion.
 * showPromotion fills the header, hides both buttons, builds the items and opens the dialog. Only
 * the exchange entry carries data from Good.PromoteInfo; the others come from string and image
 * resources alone. The listener gets a tag naming the choice, plus either the dialog's data or the
 * entry id.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.SalesPromotionAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.SalesPromotionEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class PromotionDialog extends BackgroundDialog {

    @BindView(R.id.dialog_promotion_recyclerView)
    public RecyclerView mRecyclerView;
    public PromotionDialog.PromotionListener listener;
    public SalesPromotionAdapter adapter;

    public PromotionDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // cancelIcon, leftButton, rightButton, titleName and rightTag come from the base class;
        // this dialog uses only the cancel icon, to close itself.
        cancelIcon.setOnClickListener(this::onCancelIconClick);
        // The adapter starts empty; items are supplied on each showPromotion call.
        adapter = new SalesPromotionAdapter(null, context, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this::onPromotionChosen);
    }

    /**
     * Maps the adapter's type to a tag: 0 sends the dialog's data with "discount" and 1 sends data
     * with "function". Types 2 and 3 send the entry's id with "exchange" and "half". Any other
     * type does nothing.
     */
    private void onPromotionChosen(SalesPromotionEntity salesPromotionEntity, int type) {
        switch (type) {
            case 0:
                // 优惠单品
                if (listener != null)
                    listener.onSelect(dialog, data, "discount");
                break;
            case 1:
                if (listener != null)
                    listener.onSelect(dialog, data, "function");
                break;
            case 2:
                // The entry is dereferenced here, so the adapter must pass a non-null entry for
                // types 2 and 3.
                if (listener != null)
                    listener.onSelect(dialog, salesPromotionEntity.getId(), "exchange");
                break;
            case 3:
                if (listener != null)
                    listener.onSelect(dialog, salesPromotionEntity.getId(), "half");
                break;
        }
    }

    public PromotionDialog setListener(PromotionDialog.PromotionListener listener) {
        this.listener = listener;
        return this;
    }

    private void onCancelIconClick(View view) {
        dialog.dismiss();
    }

    /**
     * Both buttons are hidden because the user chooses by tapping a list entry rather than
     * confirming. The adapter must already exist from setupWindow.
     */
    public PromotionDialog showPromotion(String title, String rightTagText, Good.PromoteInfo promoteInfo, int data) {
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(rightTagText));
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        adapter.setItems(buildPromotionItems(promoteInfo));

        super.show(data);
        return this;

    }

    /**
     * Builds four entries in fixed order: item discount (type 0), buy-and-gift (type 0), exchange
     * (type 1) and half price (type 0). When the adapter reports these types, any of the three
     * type-0 entries reaches the listener as "discount", and exchange reaches it as "function".
     */
    public List<SalesPromotionEntity> buildPromotionItems(Good.PromoteInfo promoteInfo) {
        SalesPromotionEntity salesPromotionEntity;
        List<SalesPromotionEntity> salesPromotionEntities = new ArrayList<>();
        // 单品优惠
        salesPromotionEntity = new SalesPromotionEntity();
        salesPromotionEntity.setName(context.getString(R.string.discount_goods));
        salesPromotionEntity.setDescribe(context.getString(R.string.help_make_goods));
        salesPromotionEntity.setIcon(R.mipmap.discount_2);
        salesPromotionEntity.setType(0);
        salesPromotionEntity.setButtonText(context.getString(R.string.add));
        salesPromotionEntities.add(salesPromotionEntity);

        // 买送
        salesPromotionEntity = new SalesPromotionEntity();
        salesPromotionEntity.setName(context.getString(R.string.buy_activity));
        salesPromotionEntity.setDescribe(context.getString(R.string.example_buy_get_tow));
        salesPromotionEntity.setIcon(R.mipmap.largess);
        salesPromotionEntity.setType(0);
        salesPromotionEntity.setButtonText(context.getString(R.string.add));
        salesPromotionEntities.add(salesPromotionEntity);

        // 换购设置
        salesPromotionEntity = new SalesPromotionEntity();
        salesPromotionEntity.setName(context.getString(R.string.exchange_set));
        salesPromotionEntity.setDescribe(context.getString(R.string.example_exchange));
        salesPromotionEntity.setIcon(R.mipmap.zeng);
        salesPromotionEntity.setType(1);
        salesPromotionEntity.setButtonText(context.getString(R.string.setting));
        // With a null promoteInfo the exchange entry gets no id or status; the other entries never
        // get them.
        if (promoteInfo != null) {
            salesPromotionEntity.setId(promoteInfo.getId());
            salesPromotionEntity.setStatus(promoteInfo.getStatus());
            salesPromotionEntity.setStatusText(promoteInfo.getStatusText());
            salesPromotionEntity.setStatusDesc(promoteInfo.getStatusDesc());
            salesPromotionEntity.setStatus(promoteInfo.getStatus());
        }
        salesPromotionEntities.add(salesPromotionEntity);

        // 优惠半价
        salesPromotionEntity = new SalesPromotionEntity();
        salesPromotionEntity.setName(context.getString(R.string.half_goods));
        salesPromotionEntity.setDescribe(context.getString(R.string.help_half_goods));
        salesPromotionEntity.setIcon(R.mipmap.pro_banjia);
        salesPromotionEntity.setType(0);
        salesPromotionEntity.setButtonText(context.getString(R.string.add));
        salesPromotionEntities.add(salesPromotionEntity);
        return salesPromotionEntities;
    }

    /**
     * tag is one of "discount", "function", "exchange" or "half", and data is either the dialog's
     * data or an entry id, depending on the tag.
     */
    public static interface PromotionListener {
        void onSelect(Dialog dialog, Object data, String tag);
    }
}
