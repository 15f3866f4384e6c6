/*
 * A dialog that lists fee rows, each with a name, a formatted price, an optional struck-through
 * original price and an optional nested list of detail lines. setupWindow creates the outer
 * ListAdapter on the bound RecyclerView. The show methods open the dialog, fill the header views
 * and hand the fee list to that adapter. For each fee row the outer adapter builds a fresh
 * SubListAdapter over that row's detail list inside the holder's own RecyclerView. Confirm and
 * title-cancel dismiss the dialog.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

public class ShowList2Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_info_recyclerView)
    public RecyclerView dialogInfoRecyclerView;

    /**
     * Created in setupWindow, and both show methods call setItems on it, so setupWindow must have
     * run before either of them.
     */
    public ListAdapter adapter;

    /**
     * Defaults to "0". Within this class only showFeesWithType replaces it, so showFees leaves the
     * previous value in place.
     */
    public String type = "0";

    public ShowList2Dialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Passing the RecyclerView lets the adapter constructor attach its bottom-spacing
        // decoration to it. Items start as null and are supplied later by the show methods.
        adapter = new ListAdapter(null, context, dialogInfoRecyclerView);
        dialogInfoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogInfoRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.dialog_base_confirm, R.id.dialog_base_title_cancel, R.id.dialog_base_right_text})
    public void onViewClicked(View view) {
        // The right-text click is routed here too but matches no case, so in this dialog it does
        // nothing.
        switch (view.getId()) {
            case R.id.dialog_base_confirm:
            case R.id.dialog_base_title_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public void showFeesWithType(String title, String rightTip, String type, List<OrderEntity.Order.UserFees> data) {
        super.show(null);
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(rightTip));
        leftButton.setVisibility(View.GONE);
        rightButton.setText(context.getString(R.string.location_tip5));
        this.type = type;
        adapter.setItems(data);
    }

    /**
     * Same steps as showFeesWithType, except that type keeps whatever value it already had.
     */
    public void showFees(String title, String rightTip, List<OrderEntity.Order.UserFees> data) {
        super.show(null);
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(rightTip));
        leftButton.setVisibility(View.GONE);
        rightButton.setText(context.getString(R.string.location_tip5));
        adapter.setItems(data);
    }


    /**
     * Outer adapter over UserFees rows. Its holders inflate item_fee_list2, the layout that
     * carries the original-price view.
     */
    public class ListAdapter extends BaseListAdapter<OrderEntity.Order.UserFees, ListAdapter.VH> {

        public ListAdapter(List<OrderEntity.Order.UserFees> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            // Each construction with a non-null RecyclerView adds one more decoration to it.
            // setupWindow constructs one adapter, giving one bottom gap per item.
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The dimension is read as whole pixels and applied as the bottom offset
                        // after every item, the last one included.
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_15dp);
                    }
                });
            }
        }


        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OrderEntity.Order.UserFees userFees = items.get(position);
            // the total row is shown in a larger font
            switch (StringUtils.nullToEmpty(userFees.getType())) {
                // Both branches set size and color on every bind because holders are recycled;
                // otherwise a holder last used for the TOTAL row would keep the larger size. The
                // color is the same in both branches, so only the size differs.
                case "TOTAL":
                    // getDimensionPixelSize already returns pixels, so the size is applied with
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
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
            // The original price is shown only when it is non-empty, greater than the current
            // price and above zero. For example, original "120" with price "100" shows the
            // formatted 120 struck through, while original "80" with price "100" hides it.
            if (StringUtils.isEmpty(userFees.getOrgPrice())){
                holder.itemFeeListOrg.setVisibility(View.GONE);
            }else {
                // Both strings are parsed as doubles, so they must be numeric whenever the
                // original price is non-empty.
                if (Double.valueOf(userFees.getOrgPrice()) > Double.valueOf(userFees.getPrice()) && Double.valueOf(userFees.getOrgPrice())>0){
                    holder.itemFeeListOrg.setVisibility(View.VISIBLE);
                    holder.itemFeeListOrg.setText(StringUtils.formatAmount(userFees.getOrgPrice()));
                    // The strike-through flag is OR-ed into the existing paint flags and never
                    // removed. The view is hidden in every other branch, so the flag only shows
                    // here.
                    holder.itemFeeListOrg.setPaintFlags(holder.itemFeeListOrg.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    holder.itemFeeListOrg.setVisibility(View.GONE);
                }
            }
            // A non-null detail list, even an empty one, makes the nested list visible. Each bind
            // builds a new SubListAdapter and layout manager, replacing those left from the
            // holder's earlier row.
            if (userFees.getDescList() != null) {
                holder.itemFeeListRv.setVisibility(View.VISIBLE);
                SubListAdapter adapter = new SubListAdapter(userFees.getDescList(), context, holder.itemFeeListRv);
                holder.itemFeeListRv.setLayoutManager(new LinearLayoutManager(context));
                holder.itemFeeListRv.setAdapter(adapter);
            } else {
                holder.itemFeeListRv.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(ShowList2Dialog.this.context).inflate(R.layout.item_fee_list2, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_fee_list_key)
            public TextView itemFeeListKey;
            @BindView(R.id.item_fee_list_value)
            public TextView itemFeeListValue;
            @BindView(R.id.item_fee_list_rv)
            public RecyclerView itemFeeListRv;
            @BindView(R.id.item_fee_list_org)
            public TextView itemFeeListOrg;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Inner adapter for one fee row's detail lines. It takes the same DescList element type the
     * service-fee dialog uses, because UserFees.getDescList yields that list type.
     */
    public class SubListAdapter extends BaseListAdapter<OrderEntity.Order.ServiceFeeItems.DescList, SubListAdapter.VH> {

        public SubListAdapter(List<OrderEntity.Order.ServiceFeeItems.DescList> items, Context context, RecyclerView rv) {
            super(items, context);
        }


        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // An exception at any step is caught and dropped, so a failing row stops binding at
            // that step and keeps whatever the holder showed before.
            try {
                OrderEntity.Order.ServiceFeeItems.DescList desc = this.items.get(position);
                // Key and value both get the same smaller size and muted color, set in pixels as
                // in the outer adapter.
                holder.itemFeeListKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_12sp));
                holder.itemFeeListKey.setTextColor(Color.parseColor("#71768C"));
                holder.itemFeeListValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_12sp));
                holder.itemFeeListValue.setTextColor(Color.parseColor("#71768C"));
                holder.itemFeeListKey.setText(StringUtils.nullToEmpty(desc.getName()));
                holder.itemFeeListValue.setText(StringUtils.nullToEmpty(desc.getValue()));
            } catch (Exception e) {
            }
        }


        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(ShowList2Dialog.this.context).inflate(R.layout.item_fee_list, parent, false));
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


}
