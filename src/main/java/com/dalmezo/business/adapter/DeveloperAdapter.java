/*
 * Shows DevBean entries as a single-choice vertical list whose selection state lives in each
 * bean's sel flag, not in the adapter. Tapping an unselected row clears the one previous selection
 * found by findSelectedIndex and marks the tapped bean. It then stores a request URL chosen by
 * comparing the bean's URL with a fixed string, sends a broadcast, and stores the bean's URL as
 * the base URL. Finally it finishes every activity in MyApplication.activityStack and ends the
 * process, so the bean's new sel flag is never redrawn.
 */
package com.dalmezo.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.DevBean;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.request.OkHttpUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class DeveloperAdapter extends BaseListAdapter<DevBean, DeveloperAdapter.VH> {

    /**
     * With a non-null rv the adapter sets up the layout manager and divider and attaches itself;
     * with null the caller must do all three.
     */
    public DeveloperAdapter(List<DevBean> items, Context context, RecyclerView rv) {
        super(items, context);
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            rv.setAdapter(this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Text and selected state both come from the bean on every bind, so a recycled row shows
        // the current flag rather than the one it last displayed.
        DevBean bean = items.get(position);
        holder.itemSelText.setText(bean.getName());
        holder.itemSelText.setSelected(bean.isSel());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_developer, parent, false));
    }

    public static boolean isSelected(DevBean bean) {
        return bean.isSel();
    }

    // -1：无选中项；-3：多个选中项
    public int findSelectedIndex() {
        // Counts the selected beans first. Zero gives -1 and two or more give -3. Exactly one
        // triggers a scan for its index: flags [false, true, false] give count 1, and the scan
        // returns 1.
        long selectedCount = getItems().stream()
                .filter(DeveloperAdapter::isSelected)
                .count();
        if (selectedCount == 0) return -1;
        if (selectedCount == 1) {
            // -2 is returned only if the scan finds no selected bean even though the count found
            // one.
            int selectedIndex = -2;
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i).isSel()) {
                    selectedIndex = i;
                    break;
                }
            }
            return selectedIndex;
        }
        return -3;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_selected_text)
        public TextView itemSelText;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_selected_text)
        public void onClick() {
            // 找到之前的选中项索引
            int preIndex = findSelectedIndex();
            // Tapping the row that is already the single selection changes nothing and avoids the
            // restart below.
            if (getAdapterPosition() == preIndex)
                return;    //点击当前项，直接返回

            // Only a real index (0 or more) is cleared; -1 and -3 clear nothing.
            if (preIndex >= 0)
                getItems().get(preIndex).setSel(false);

            DevBean bean = getItems().get(getAdapterPosition());
            bean.setSel(true);

            // Only an exact match with this string stores OkHttpUtils.mobileUrl; every other URL,
            // including null, stores devUrl.
            if ("https://api.example/".equals(bean.getUrl())) {
                StringUtils.saveRequestUrl(context, OkHttpUtils.mobileUrl);
            } else {
                StringUtils.saveRequestUrl(context, OkHttpUtils.devUrl);
            }

            // The broadcast goes out before the base URL is saved on the next line.
            context.sendBroadcast(new Intent("com.dalmezo.business.login"));
            StringUtils.saveBaseUrl(context, bean.getUrl());

            // Every activity on the stack is finished, then the process exits with status 0, so
            // nothing after this point runs.
            for (Activity activity : MyApplication.activityStack) {
                activity.finish();
            }
            System.exit(0);
        }
    }

}
