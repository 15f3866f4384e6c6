/*
 * Lists swap entries in a RecyclerView using two row kinds chosen by each entry's styleType: 0
 * gives a product row with icon, title, prices, a status badge and a nested grid of three action
 * buttons, and any other value gives an add row. One SwapActionListener receives all clicks: the
 * add row calls onAddClicked, and each nested button calls onButtonClicked with its ViewSwitch and
 * the outer row's position, which bindButtons stores on the button adapter.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.SwapEntity;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class SwapListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's own list when one is given, so setSwaps mutates that list too; it is
     * never null after construction.
     */
    private List<SwapEntity.Swap> swaps;

    private SwapActionListener listener;

    Context context;

    public SwapListAdapter(List<SwapEntity.Swap> swaps, Context context, RecyclerView recyclerView) {
        this.swaps = swaps == null ? new ArrayList<>() : swaps;
        this.context = context;
        //添加item 的左右间距
        if (recyclerView != null) {
            // Adds sw_10dp of space to the left and right of every row. It is added once per
            // constructor call, so two adapters built on one RecyclerView add two decorations and
            // the insets sum.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    public List<SwapEntity.Swap> getSwaps() {
        return swaps;
    }

    public void setSwaps(List<SwapEntity.Swap> swaps) {
        // The input is copied before this.swaps is cleared, so the list from getSwaps can be
        // passed back in. Without the copy, clearing would also empty the argument and the adapter
        // would end up with no rows.
        swaps = swaps == null ? null : new ArrayList<>(swaps);
        this.swaps.clear();
        if (swaps != null) {
            this.swaps.addAll(swaps);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return swaps != null ? swaps.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // styleType decides the row kind, and onCreateViewHolder treats only 0 as a product row.
        return swaps.get(position).styleType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_manager, parent, false));
        } else {
            // Every non-zero styleType, e.g. 1 or -1, gets the add-row layout and a VH2 holder.
            return new VH2(LayoutInflater.from(context).inflate(R.layout.item_button, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SwapEntity.Swap swap = swaps.get(position);
        // Only product rows are filled with data; add rows keep their static layout and only
        // forward clicks.
        if (getItemViewType(position) == 0) {
            // 1. 图标
            VH productViewHolder = (VH) holder;
            ImageLoader.load(productViewHolder.icon, StringUtils.nullToEmpty(swap.getIcon()), context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
            // 2. 名字
            bindText(productViewHolder.name, swap.getTitle());

            // 3. 价格
            productViewHolder.priceTv.setText(StringUtils.highlight("$" + StringUtils.nullToEmpty(swap.getPrice()), StringUtils.nullToEmpty(swap.getPrice()), 1.5f, Color.WHITE));
            // 4. 原价
            productViewHolder.priceFullTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The original price is struck through and is hidden when it equals the current price
            // after null-to-empty: orgPrice "12" with price "9.9" shows "$12", while both null
            // give "" and "" and hide it.
            productViewHolder.priceFullTv.setText("$" + StringUtils.nullToEmpty(swap.getOrgPrice()));
            productViewHolder.priceFullTv.setVisibility(StringUtils.nullToEmpty(swap.getOrgPrice()).equals(StringUtils.nullToEmpty(swap.getPrice()))?View.GONE:View.VISIBLE);
            // 价格说明(为空时隐藏)
            productViewHolder.promoteTextTv.setText(StringUtils.nullToEmpty(swap.getPriceDesc()));
            // The text is set either way, and the view is hidden when StringUtils.isEmpty reports
            // the description empty.
            productViewHolder.promoteTextTv.setVisibility(StringUtils.isEmpty(swap.getPriceDesc())?View.GONE:View.VISIBLE);
            // 5. 状态
            switch (swap.getStatus()) {
                // Statuses 0, 3 and 4 share the same background drawable and text colours, 1 and 2
                // each have their own, and any other status hides both the badge and the date.
                case 0:
                case 4:
                    productViewHolder.status.setVisibility(View.VISIBLE);
                    productViewHolder.date.setVisibility(View.VISIBLE);
                    productViewHolder.status.setBackgroundResource(R.drawable.bg_4_218c8f97);
                    productViewHolder.status.setTextColor(Color.parseColor("#A0A8C0"));
                    productViewHolder.date.setTextColor(Color.parseColor("#BBBCBF"));
                    break;
                case 1:
                    productViewHolder.status.setVisibility(View.VISIBLE);
                    productViewHolder.date.setVisibility(View.VISIBLE);
                    productViewHolder.status.setBackgroundResource(R.drawable.bg_4_213c82ea);
                    productViewHolder.status.setTextColor(Color.parseColor("#3C82EA"));
                    productViewHolder.date.setTextColor(Color.parseColor("#3C82EA"));
                    break;
                case 2:
                    productViewHolder.status.setVisibility(View.VISIBLE);
                    productViewHolder.date.setVisibility(View.VISIBLE);
                    productViewHolder.status.setBackgroundResource(R.drawable.bg_4_2100b00e);
                    productViewHolder.status.setTextColor(Color.parseColor("#00B00E"));
                    productViewHolder.date.setTextColor(Color.parseColor("#00B00E"));
                    break;
                case 3:
                    productViewHolder.status.setVisibility(View.VISIBLE);
                    productViewHolder.date.setVisibility(View.VISIBLE);
                    productViewHolder.status.setBackgroundResource(R.drawable.bg_4_218c8f97);
                    productViewHolder.status.setTextColor(Color.parseColor("#A0A8C0"));
                    productViewHolder.date.setTextColor(Color.parseColor("#BBBCBF"));
                    break;
                default:
                    productViewHolder.status.setVisibility(View.GONE);
                    productViewHolder.date.setVisibility(View.GONE);
            }
            // Texts are bound after the switch in every case, hidden ones included, so a recycled
            // holder never keeps a previous row's text.
            bindText(productViewHolder.status, swap.getStatusText());
            bindText(productViewHolder.date, swap.getStatusDesc());

            // 6. 底部按钮
            String upString = (swap.getStatus() == 0 || swap.getStatus() == 4) ? context.getString(R.string.ad_list_up) : context.getString(R.string.item_coupon_down);
            List<Good.ViewSwitch> buttons = buildButtons(upString, context.getString(R.string.delete), context.getString(R.string.item_classify_edt));
            // The row position goes to the nested adapter so that a button click can report which
            // swap row it belongs to.
            bindButtons(productViewHolder, buttons, position);

        }
    }

    private void bindButtons(VH holder, List<Good.ViewSwitch> buttons, int position) {
        // Each product holder creates its ButtonAdapter once and reuses it, so the grid spacing
        // decoration added in that constructor is attached only once per nested RecyclerView.
        if (holder.buttonAdapter == null) {
            holder.buttonAdapter = new ButtonAdapter(null, context, holder.buttonRecyclerView);
        }
        // setAdapter runs again on every bind, then setButtons replaces the items and stores the
        // current row's position.
        holder.buttonRecyclerView.setAdapter(holder.buttonAdapter);
        holder.buttonAdapter.setButtons(buttons, position);
    }

    private List<Good.ViewSwitch> buildButtons(String upString, String deleteString, String editeString) {
        // Builds three buttons as JSON (types close, delete and edit in that order, with only edit
        // styled primary) and parses them with Gson. The labels are inserted unescaped, so each
        // must be valid inside a JSON string.
        String buttons = String.format("[\n" +
                "{\n" +
                "\"style\": \"default\",\n" +
                "\"label\": \"%s\",\n" +
                "\"type\": \"close\"\n" +
                "},\n" +
                "{\n" +
                "\"style\": \"default\",\n" +
                "\"label\": \"%s\",\n" +
                "\"type\":\"delete\"\n" +
                "},\n" +
                "{\n" +
                "\"style\": \"primary\",\n" +
                "\"label\": \"%s\",\n" +
                " \"type\": \"edit\"\n" +
                "}\n" +
                "]", upString, deleteString, editeString);

        // The anonymous TypeToken subclass keeps the List<Good.ViewSwitch> element type, so Gson
        // builds ViewSwitch objects rather than maps.
        return new Gson().fromJson(buttons, new TypeToken<List<Good.ViewSwitch>>() {
        }.getType());
    }

    public void loadImage(ImageView view, String url) {
        ImageLoader.load(view, url);
    }

    public class VH2 extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_deduct_return_add_layout)
        View addLayout;

        public VH2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * ButterKnife binds this handler to the add layout; a click does nothing while no listener
         * is set.
         */
        @OnClick(R.id.activity_deduct_return_add_layout)
        public void onViewClicked() {
            if (listener != null) {
                listener.onAddClicked();
            }
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_manager_button_recyclerView)
        RecyclerView buttonRecyclerView;

        //图标
        @BindView(R.id.item_product_manger_icon)
        ImageView icon;

        @BindView(R.id.item_product_manager_type)
        View type;

        //商品名称
        @BindView(R.id.item_product_manager_name)
        TextView name;

        //库存布局
        @BindView(R.id.item_product_manger_stock)
        View stock;

        //商品的价格
        @BindView(R.id.item_product_manager_price)
        TextView priceTv;

        //商品的原价
        @BindView(R.id.item_product_manager_price_full)
        TextView priceFullTv;

        //价格说明
        @BindView(R.id.item_product_manager_promoteInfo_text)
        TextView promoteTextTv;

        //状态布局
        @BindView(R.id.item_product_swap_status_layout)
        View statusLayout;

        //商品的状态
        @BindView(R.id.item_product_swap_status)
        TextView status;

        //状态说明
        @BindView(R.id.item_product_swap_date)
        TextView date;

        @BindView(R.id.layout)
        View Layout;
        @BindView(R.id.item_product_layout)
        ViewGroup productLayout;

        ButtonAdapter buttonAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These adjustments are made once per holder, not in onBindViewHolder: 15dp padding on
            // every side, no drawables beside the name, type and stock hidden, Layout invisible
            // but still taking space, and the status area shown.
            productLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_15dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_15dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_15dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_15dp));
            name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            type.setVisibility(View.GONE);
            stock.setVisibility(View.GONE);
            Layout.setVisibility(View.INVISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
        }
    }

    public class ButtonAdapter extends BaseListAdapter<Good.ViewSwitch, ButtonAdapter.ButtonViewHolder> {

        /**
         * Position of the outer swap row these buttons belong to, set by setButtons and passed to
         * onButtonClicked. It stays -1 until the first setButtons call.
         */
        public int selectedIndex = -1;

        public ButtonAdapter(List<Good.ViewSwitch> viewSwitchList, Context context, RecyclerView recyclerView) {
            super(viewSwitchList, context);

            if (recyclerView != null) {
                // Requires the nested RecyclerView to already have a GridLayoutManager, because
                // its span count is read through a cast; sw_5dp spacing is used in both
                // directions.
                recyclerView.addItemDecoration(new GridSpacingDecoration(((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp)));
            }
        }

        @NonNull
        @Override
        public ButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ButtonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_button, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ButtonViewHolder holder, int position) {
            Good.ViewSwitch viewSwitch = items.get(position);
            holder.label.setText(viewSwitch.getLabel());
            // Only the "primary" button is marked selected, which sets it apart through the view's
            // selected state; a null style counts as not primary.
            holder.label.setSelected(StringUtils.nullToEmpty(viewSwitch.getStyle()).equals("primary"));
        }

        class ButtonViewHolder extends RecyclerView.ViewHolder {
            TextView label;

            public ButtonViewHolder(@NonNull View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.item_product_button);
                label.setOnClickListener(ButtonViewHolder.this::onItemClicked);
            }

            private void onItemClicked(View view) {
                if (SwapListAdapter.this.listener != null) {
                    // The button comes from this inner adapter's item at the clicked position,
                    // while selectedIndex supplies the outer row. For example, tapping the third
                    // button in row 5 reports the edit entry and 5.
                    SwapListAdapter.this.listener.onButtonClicked(getItems().get(getAdapterPosition()), selectedIndex);
                }
            }
        }

        public void setButtons(List<Good.ViewSwitch> buttons, int position) {
            super.setItems(buttons);
            this.selectedIndex = position;
        }
    }

    public void bindText(TextView view, String text) {
        view.setText(StringUtils.nullToEmpty(text));
    }

    public void setListener(SwapActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for both row kinds. One listener serves every row, and clicks are ignored while it
     * is null.
     */
    public interface SwapActionListener extends ItemListener {
        void onAddClicked();

        void onButtonClicked(Good.ViewSwitch viewSwitch, int position);
    }

}
