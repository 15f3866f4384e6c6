/*
 * Lists wallet records, showing the description, the signed amount, the creation time and the shop
 * name for each one. The mode chosen at construction switches between two looks. Mode 1 gives each
 * item a white rounded card and sw_10dp spacing with no lines, while other modes draw a thin inset
 * divider over each row's bottom edge. The ViewHolder reads mode in its constructor and the
 * decoration reads it on every layout and draw pass.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.WalletInfoEntity;

import ui.adapter.BaseListAdapter;

import java.util.List;

import app.util.StringUtils;

public class PromoWalletAdapter extends BaseListAdapter<WalletInfoEntity, PromoWalletAdapter.ViewHolder> {

    /**
     * Set by the constructor; 1 selects the card style and any other value selects the divider
     * style.
     */
    public int mode = 0;

    public PromoWalletAdapter(int mode, List<WalletInfoEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        this.mode = mode;
        // Without a RecyclerView no spacing or dividers are added, but the card styling still
        // follows mode.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public Paint mPaint;
                public int lineInset;

                // Created on first draw only. lineInset holds the sw_15dp inset used at both line
                // ends.
                public final void initPaint() {
                    if (mPaint == null) {
                        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG); //实例化画笔并打开抗锯齿和抖动开关
                        mPaint.setStyle(Paint.Style.FILL);
                        // The stroke width comes from sw_1dp, so the line scales with the same
                        // dimension set as the insets.
                        mPaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_1dp));  //设置笔的宽度
                        mPaint.setColor(Color.parseColor("#47A9ACBA"));
                        lineInset = context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp); // 分割线左右间距
                    }
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                        , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // In mode 1 every item, including the last one, gets sw_10dp of space below
                    // it.
                    if (mode == 1)
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }

                @Override
                public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                    super.onDrawOver(canvas, parent, state);
                    if (mode == 1) // 1 不需要分隔线
                        return;
                    initPaint();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) { //画所有的分割线
                        // The loop ends at the child whose index among the attached views equals
                        // the last adapter index. Example: with 5 items all on screen, children 0
                        // to 3 get a line and the fifth row does not.
                        if (i == parent.getAdapter().getItemCount() - 1)
                            return;
                        View view = parent.getChildAt(i); // 拿子view
                        int leftDecorationWidth = layoutManager.getLeftDecorationWidth(view);
                        int pos = parent.getChildAdapterPosition(view); // 获取当前View在adapter中的位置
                        int viewLeft = leftDecorationWidth / 2; //偏移量
                        int left = context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                        int right = context.getResources().getDimensionPixelSize(R.dimen.sw_12dp) / 2;
                        // Drawn over the child's bottom edge, inset by lineInset on each side.
                        canvas.drawLine(view.getLeft() + lineInset, view.getBottom()
                                , view.getRight() - lineInset, view.getBottom(), mPaint); // 画线
                    }
                }
            });
        }
    }


    /**
     * Any exception while binding, such as a createTime that Long.valueOf cannot parse, is caught
     * and ignored, so the views after the failing step keep the text they had before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try {
            WalletInfoEntity entity = items.get(position);
            setTextFormatted(viewHolder.titleTV, entity.getDescription());
            setTextFormatted(viewHolder.priceTV, StringUtils.formatAmount(entity.getAmount()));
            // createTime must parse as a long before formatDate receives it.
            setTextFormatted(viewHolder.dateTV,StringUtils.formatDate(Long.valueOf(entity.getCreateTime()),"yyyy-MM-dd HH:mm"));
            // The colour follows the sign in the raw amount string: any '-' gives color_FF554F and
            // anything else gives color_01B100. An empty amount leaves the colour from the
            // previous bind.
            if (!StringUtils.isEmpty(entity.getAmount())) {
                if (entity.getAmount().contains("-"))
                    viewHolder.priceTV.setTextColor(context.getColor(R.color.color_FF554F));
                else
                    viewHolder.priceTV.setTextColor(context.getColor(R.color.color_01B100));
            }
            setTextFormatted(viewHolder.infoShop,StringUtils.nullToEmpty(entity.getMchName()));
        } catch (Exception ex) { }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_info, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_wallet_info_title)
        public TextView titleTV;
        @BindView(R.id.item_wallet_info_date)
        public TextView dateTV;
        @BindView(R.id.item_wallet_info_price)
        public TextView priceTV;
        @BindView(R.id.item_wallet_info_layout)
        public CardView background;
        @BindView(R.id.item_wallet_info_shop)
        public TextView infoShop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card styling is applied once, when the holder is created, and it needs
            // ButterKnife.bind first because background is null until then.
            if(mode == 1) {
                background.setCardBackgroundColor(context.getColor(R.color.color_FFFFFF));
                background.setRadius(context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp));
            }
        }

    }
}
