/*
 * A dialog that lists service-fee items, each with a name, a formatted price and an optional
 * nested list of detail lines, and that links to a rule web page. setupWindow builds the outer
 * ListAdapter on the bound RecyclerView. The show methods open the dialog, fill the header and
 * pass the items to that adapter, which creates a SubListAdapter per row for its detail list. A
 * right-text click opens the rule page chosen by type, while confirm and title-cancel dismiss the
 * dialog.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.mvp.view.UI.WebRuleActivity;
import com.dalmezo.business.request.OkHttpUtils;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

public class ShowListDialog extends BackgroundDialog {

    @BindView(R.id.dialog_info_recyclerView)
    public RecyclerView dialogInfoRecyclerView;

    /**
     * Created in setupWindow and filled by the show methods, so those may run only after
     * setupWindow.
     */
    public ListAdapter adapter;

    /**
     * Selects the rule page in openRuleWebPage. Within this class only showServiceFeesWithType
     * changes it, so the value persists across later showServiceFees calls.
     */
    public String type = "0";

    public ShowListDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // The constructor attaches the bottom-spacing decoration to dialogInfoRecyclerView, which
        // must already be bound here. Items start as null and arrive through setItems.
        adapter = new ListAdapter(null, context, dialogInfoRecyclerView);
        dialogInfoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogInfoRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.dialog_base_confirm, R.id.dialog_base_title_cancel, R.id.dialog_base_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike the other two ids, right-text leaves the dialog open and starts the rule
            // page.
            case R.id.dialog_base_right_text:
                openRuleWebPage();
                break;
            case R.id.dialog_base_confirm:
            case R.id.dialog_base_title_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public void showServiceFeesWithType(String title, String rightTip, String type, List<OrderEntity.Order.ServiceFeeItems> data) {
        super.show(null);
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(rightTip));
        leftButton.setVisibility(View.GONE);
        rightButton.setText(context.getString(R.string.location_tip5));
        // Stored so that a later right-text click opens the page for this type. For example, "1"
        // leads to platformServiceFeeUrl.
        this.type = type;
        adapter.setItems(data);
    }

    /**
     * Same as showServiceFeesWithType but keeps the current type. The rule page is therefore the
     * one for the last type set, or for "0" if none was.
     */
    public void showServiceFees(String title, String rightTip, List<OrderEntity.Order.ServiceFeeItems> data) {
        super.show(null);
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(rightTip));
        leftButton.setVisibility(View.GONE);
        rightButton.setText(context.getString(R.string.location_tip5));
        adapter.setItems(data);
    }


    public class ListAdapter extends BaseListAdapter<OrderEntity.Order.ServiceFeeItems, ListAdapter.VH> {

        public ListAdapter(List<OrderEntity.Order.ServiceFeeItems> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            // Each adapter built with a non-null RecyclerView adds another decoration to it.
            // setupWindow builds one, giving one bottom gap per item.
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The dimension is converted to whole pixels and placed below every item,
                        // the last included.
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_15dp);
                    }
                });
            }
        }


        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OrderEntity.Order.ServiceFeeItems serviceFeeItems = items.get(position);
            // the total row is shown in a larger font
            switch (StringUtils.nullToEmpty(serviceFeeItems.getType())) {
                // Size and color are set in both branches because holders are recycled, so a
                // former TOTAL holder does not keep the large size. The color matches in both, so
                // only the size varies.
                case "TOTAL":
                    // Pixel sizes from getDimensionPixelSize are applied with COMPLEX_UNIT_PX so
                    // they are not scaled again.
                    holder.itemFeeListKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
                    holder.itemFeeListValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
                    holder.itemFeeListValue.setTextColor(Color.parseColor("#121213"));
                    break;
                default:
                    holder.itemFeeListKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
                    holder.itemFeeListValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_14sp));
                    holder.itemFeeListValue.setTextColor(Color.parseColor("#121213"));
                    break;

            }
            holder.itemFeeListKey.setText(StringUtils.nullToEmpty(items.get(position).getName()));
            holder.itemFeeListValue.setText(StringUtils.formatAmount(items.get(position).getPrice()));
            // Any non-null detail list, empty included, makes the nested list visible. A new
            // SubListAdapter and LinearLayoutManager are set on each bind, replacing those from
            // the holder's earlier row.
            if (serviceFeeItems.getDescList() != null) {
                holder.itemFeeListRv.setVisibility(View.VISIBLE);
                SubListAdapter adapter = new SubListAdapter(serviceFeeItems.getDescList(), context, holder.itemFeeListRv);
                holder.itemFeeListRv.setLayoutManager(new LinearLayoutManager(context));
                holder.itemFeeListRv.setAdapter(adapter);
            } else {
                holder.itemFeeListRv.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Outer rows use item_fee_list, the same layout as detail rows, which must therefore
            // contain item_fee_list_rv for this holder to bind.
            return new VH(LayoutInflater.from(ShowListDialog.this.context).inflate(R.layout.item_fee_list, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fee_list_key)
            public TextView itemFeeListKey;
            @BindView(R.id.item_fee_list_value)
            public TextView itemFeeListValue;
            @BindView(R.id.item_fee_list_rv)
            public RecyclerView itemFeeListRv;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Builds one detail row per DescList entry, with key and value both in small muted text.
     */
    public class SubListAdapter extends BaseListAdapter<OrderEntity.Order.ServiceFeeItems.DescList, SubListAdapter.VH> {

        public SubListAdapter(List<OrderEntity.Order.ServiceFeeItems.DescList> items, Context context, RecyclerView rv) {
            super(items, context);
        }


        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OrderEntity.Order.ServiceFeeItems.DescList desc = this.items.get(position);
            holder.itemFeeListKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            holder.itemFeeListKey.setTextColor(Color.parseColor("#71768C"));
            holder.itemFeeListValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            holder.itemFeeListValue.setTextColor(Color.parseColor("#71768C"));
            holder.itemFeeListKey.setText(StringUtils.nullToEmpty(desc.getName()));
            holder.itemFeeListValue.setText(StringUtils.nullToEmpty(desc.getValue()));
        }


        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(ShowListDialog.this.context).inflate(R.layout.item_fee_list, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fee_list_key)
            public TextView itemFeeListKey;
            @BindView(R.id.item_fee_list_value)
            public TextView itemFeeListValue;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Picks the rule URL from type, then starts WebRuleActivity with it under the "url" extra and
     * the rule title string under "title". Type "0" gives the activity-expenditure URL and any
     * other value the platform service-fee URL.
     */
    public final void openRuleWebPage() {
        String url;
        if (type.equals("0")) {
            url = OkHttpUtils.activityExpenditureUrl;
        } else {
            url = OkHttpUtils.platformServiceFeeUrl;
        }

        Intent intent = new Intent(context, WebRuleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", context.getString(R.string.dialog_show_rule));
        context.startActivity(intent);
    }
}
