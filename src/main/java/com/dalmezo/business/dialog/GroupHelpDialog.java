/*
 * Builds a vertical list with one pair of text views per tip each time show runs, inside the
 * shared centred frame with the title and cancel button hidden and one acknowledge button that
 * dismisses.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import java.util.List;

import app.util.StringUtils;

/**
 * Centred help dialog listing the tips of a statistics block, each as a bold title over its
 * description.
 */
public class GroupHelpDialog extends BaseCenterDialog {

    public LinearLayout tipLayout;

    public GroupHelpDialog(Context context) {
        super(context);
        tipLayout = findView(R.id.dialog_group_help_list);
        title.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        confirm.setText(context.getString(R.string.dialog_help_known));
        confirm.setOnClickListener(v -> dialog.dismiss());
        cancelImg.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_group_help, null, false);
    }

    /**
     * A null list shows the dialog empty.
     */
    public void show(List<GroupManageEntity.HelpTipListBean> tips) {
        // Cleared first so that reusing the dialog shows only the new tips instead of appending
        // them to the old ones.
        tipLayout.removeAllViews();
        if (tips != null) {
            for (GroupManageEntity.HelpTipListBean tip : tips) {
                TextView titleView = new TextView(context);
                titleView.setText(StringUtils.nullToEmpty(tip.getTitle()));
                titleView.setTextColor(context.getColor(R.color.color_1A1A1A));
                // setTextSize with one argument takes scaled pixels, so the 15 of titles and the
                // 13 of descriptions follow the user's font size setting.
                titleView.setTextSize(15);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Only titles get top padding, which separates each tip from the one above while
                // keeping its description right under it; the first title is padded as well.
                titleView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), 0, 0);
                tipLayout.addView(titleView);
                TextView descView = new TextView(context);
                descView.setText(StringUtils.nullToEmpty(tip.getDesc()));
                descView.setTextColor(context.getColor(R.color.color_71768C));
                descView.setTextSize(13);
                tipLayout.addView(descView);
            }
        }
        // The tips list is passed as the extra data, even when it is null.
        super.show(tips);
    }
}
