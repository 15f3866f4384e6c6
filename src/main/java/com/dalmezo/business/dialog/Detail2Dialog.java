/*
 * Uses the shared centred frame as a one-button notice: the constructor hides cancel and makes
 * both confirm and the close image dismiss, and show fills the order line from an entity before
 * showing.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupComDetEntity;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import app.util.StringUtils;

/**
 * Centred dialog showing the consume order behind a group-buy comment.
 */
public class Detail2Dialog extends BaseCenterDialog {

    public TextView orderText;

    public Detail2Dialog(Context context) {
        super(context);
        orderText = findView(R.id.dialog_detail2_order);
        title.setText(context.getString(R.string.dialog_detail_title));
        cancel.setVisibility(View.GONE);
        confirm.setText(context.getString(R.string.define));
        confirm.setOnClickListener(v -> dialog.dismiss());
        cancelImg.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_detail2, null, false);
    }

    public void show(GroupComDetEntity entity, Object extra) {
        // A null entity leaves the order line as the previous show set it, since the text is only
        // written when an entity exists.
        if (entity != null) {
            // A null id prints the label with nothing after the colon.
            orderText.setText(context.getString(R.string.order_no) + "：" + StringUtils.nullToEmpty(entity.getId()));
        }
        super.show(extra);
    }
}
