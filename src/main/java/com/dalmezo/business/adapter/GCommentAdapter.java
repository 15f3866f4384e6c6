/*
 * Lists group comments. Each row shows the author, a star score, the date, the text, a grid of
 * pictures and the first merchant reply, plus action buttons whose visibility follows flags on the
 * comment. Button taps go through the view holder to an optional OnCommentActionListener, with an
 * action name, the comment and its position. Each bound row builds a nested grid adapter for its
 * pictures, and tapping a cell opens a full-screen preview of that comment's pictures.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupComEntity;
import com.dalmezo.business.views.StartView;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class GCommentAdapter extends BaseListAdapter<GroupComEntity.DataListBean, GCommentAdapter.VH> {

    /**
     * Null until setListener is called; the holder checks it on every tap and ignores taps while
     * it is null.
     */
    public OnCommentActionListener listener;

    public GCommentAdapter(List<GroupComEntity.DataListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Any exception while binding is caught and dropped. A null scene, for example, throws at
        // the equals call, and the row keeps whatever its views held before, possibly values from
        // a recycled row.
        try {
            GroupComEntity.DataListBean data = items.get(position);
            // Corners are rounded by position so the rows read as one card. A lone row is rounded
            // on all corners; with three rows, row 0 gets rounded top corners, row 1 square
            // corners and row 2 rounded bottom corners.
            if (items.size() == 1 && position == 0) {
                holder.background.setBackgroundResource(R.drawable.bg_10_ffffff);
            } else if (position == 0) {
                holder.background.setBackgroundResource(R.drawable.bg_10_top_left_right_ffffff);
            } else if (items.size() - 1 == position) {
                holder.background.setBackgroundResource(R.drawable.bg_10_bottom_left_right_ffffff);
            } else {
                holder.background.setBackgroundResource(R.color.color_FFFFFF);
            }
            // Unlike the GONE used for the other buttons, INVISIBLE keeps the detail button's
            // space in the layout when the scene is not "1".
            holder.itemCommentDetail.setVisibility(data.getScene().equals("1") ? View.VISIBLE : View.INVISIBLE);
            holder.itemCommentAppeal.setVisibility(data.isAppealViewFlag() ? View.VISIBLE : View.GONE);
            holder.itemCommentHide.setVisibility(data.isHideViewFlag() ? View.VISIBLE : View.GONE);
            holder.itemCommentHiding.setVisibility(data.isQuitHideViewFlag() ? View.VISIBLE : View.GONE);
            ImageLoader.load(holder.icon, data.getUserLogo());
            setTextFormatted(holder.name, data.getUserName());
            setTextFormatted(holder.date, StringUtils.formatDate(data.getCreateTime()));
            // The star value is converted to a float for the star widget, and is also shown as
            // text followed by the com_divide string.
            holder.startView.setImageData(Float.valueOf(data.getStar()));
            setTextFormatted(holder.startPointTV,data.getStar()+context.getString(R.string.com_divide));
            setTextFormatted(holder.descTV, data.getContent());
            bindPictures(holder, data);

            // When there is no reply list, or it is empty, the reply button is offered; otherwise
            // only the first reply is shown.
            if (data.getMchReplyList() == null || data.getMchReplyList().isEmpty()) {
                holder.replyLayout.setVisibility(View.GONE);
                holder.applyBtn.setVisibility(View.VISIBLE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                // The text is the reply label, the commenter's name, a colon and the first reply's
                // content, with the name highlighted.
                String text = context.getString(R.string.reply) + data.getUserName() + ":";
                text = text + data.getMchReplyList().get(0).getContent();
                holder.replyTV.setText(StringUtils.highlight(text, data.getUserName(), 1.0F, context.getColor(R.color.color_FF6400)));
                holder.applyBtn.setVisibility(View.GONE);
            }
            // When both flags are set the top flag wins and the button offers pinning. The un-top
            // flag alone shows the cancel text, another icon and another text color, and with
            // neither flag the button is hidden.
            if (data.isTopViewFlag() || data.isUnTopViewFlag()) {
                if (data.isTopViewFlag()) {
                    holder.itemCommentTop.setVisibility(View.VISIBLE);
                    holder.itemCommentTop.setText(R.string.com_top_up);
                    holder.itemCommentTop.setBackgroundResource(R.drawable.bg_4_eff1fa);
                    holder.itemCommentTop.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.top_icon2,0);

                    holder.itemCommentTop.setTextColor(context.getColor(R.color.color_FF4A00));
                } else {
                    holder.itemCommentTop.setVisibility(View.VISIBLE);
                    holder.itemCommentTop.setText(R.string.com_top_cancel);

                    holder.itemCommentTop.setBackgroundResource(R.drawable.bg_4_eff1fa);
                    holder.itemCommentTop.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.top_icon,0);

                    holder.itemCommentTop.setTextColor(context.getColor(R.color.color_656d92));
                }
            } else {
                holder.itemCommentTop.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_comment2, parent, false));
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * A new InnerAdapter is built on every bind, replacing whatever the recycled row held. With no
     * pictures the grid is hidden, but its earlier adapter stays attached.
     */
    public final void bindPictures(VH holder, GroupComEntity.DataListBean data) {
        if (data.getPicList() == null || data.getPicList().isEmpty()) {
            holder.innerRecyclerView.setVisibility(View.GONE);
            return;
        }
        holder.innerRecyclerView.setVisibility(View.VISIBLE);
        holder.innerAdapter = new InnerAdapter(data.getPicList(), context, holder.innerRecyclerView);
        holder.innerRecyclerView.setAdapter(holder.innerAdapter);
    }

    /**
     * Grid of one comment's picture URLs. Its constructor also sets the passed RecyclerView's
     * layout manager and spacing, so the column count is fixed when the adapter is created.
     */
    public class InnerAdapter extends BaseListAdapter<String, InnerAdapter.InnerVH> {

        public int spanCount = 3;
        public int spacing;

        public InnerAdapter(List<String> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            spacing = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
            // The column count follows the picture count. One or two pictures give 2 columns,
            // three give 3, four give a 2 by 2 grid, and five or more give 3 columns.
            if (getItems().size() > 2 && getItems().size() != 4) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
                // bindPictures adds one decoration per bind, so this loop removes the one left
                // from the row's previous bind and the spacing does not stack.
                if (recyclerView.getItemDecorationCount() > 0) {
                    for (int index = 0; index < recyclerView.getItemDecorationCount(); index++) {
                        recyclerView.removeItemDecorationAt(index);
                    }
                }
                // The same sw_5dp spacing is used horizontally and vertically.
                recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, spacing));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVH holder, int position) {
            // Each picture is loaded with the same 5dp dimension that the grid uses for spacing.
            ImageLoader.load(holder.innerImageView, items.get(position), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
        }

        @NonNull
        @Override
        public InnerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerVH(LayoutInflater.from(context).inflate(R.layout.item_image_inner, parent, false));
        }

        public class InnerVH extends RecyclerView.ViewHolder {

            @BindView(R.id.item_image_inner)
            public ImageView innerImageView;

            public InnerVH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Tapping a cell opens the preview at that cell's index within the full picture
                // list.
                itemView.setOnClickListener(v -> openPreview(v));
            }

            private void openPreview(View view) {
                // The index is read at tap time. The preview hides its download button and closes
                // on a drag in either direction.
                ImagePreview.getInstance().setContext(InnerAdapter.this.context).setIndex(getAdapterPosition()).setImageList(getItems()).setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).start();
            }

        }
    }

    /**
     * Holds one comment row's views. ButterKnife.bind fills the fields in the constructor, and the
     * six buttons route their taps to onViewClicked.
     */
    public class VH extends RecyclerView.ViewHolder {

        /**
         * Each button reports the action name, the comment and its adapter position to the
         * listener, and a missing listener ignores the click. The position is read at click time,
         * and a click on a row that is being removed (NO_POSITION) is ignored.
         */
        @OnClick({R.id.item_comment_detail, R.id.item_comment_hide, R.id.item_comment_hiding,R.id.item_comment_top, R.id.item_comment_appeal, R.id.item_comment_apply_btn})
        public void onViewClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Each button id maps to a fixed action name, and the apply button reports "reply".
            // The comment is taken from the adapter's current list at the tapped position.
            switch (view.getId()) {
                case R.id.item_comment_appeal:
                    if (listener != null) {
                        listener.onAction("appeal", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_top:
                    if (listener != null) {
                        listener.onAction("top", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_detail:
                    if (listener != null) {
                        listener.onAction("detail", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_hide:
                    if (listener != null) {
                        listener.onAction("hide", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_hiding:
                    if (listener != null) {
                        listener.onAction("hiding", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_apply_btn:
                    if (listener != null) {
                        listener.onAction("reply", getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;


            }
        }

        @BindView(R.id.item_comment_icon)
        public ImageView icon;
        @BindView(R.id.item_comment_name)
        public TextView name;
        @BindView(R.id.item_comment_start)
        public StartView startView;
        @BindView(R.id.item_comment_start_point)
        public TextView startPointTV;
        @BindView(R.id.item_comment_date)
        public TextView date;
        @BindView(R.id.item_comment_detail)
        public TextView itemCommentDetail;
        @BindView(R.id.item_comment_desc)
        public TextView descTV;
        @BindView(R.id.item_comment_recyclerView)
        public RecyclerView innerRecyclerView;
        @BindView(R.id.item_comment_reply)
        public TextView replyTV;
        @BindView(R.id.item_comment_reply_layout)
        public CardView replyLayout;
        @BindView(R.id.item_comment_hide)
        public TextView itemCommentHide;
        @BindView(R.id.item_comment_hiding)
        public TextView itemCommentHiding;
        @BindView(R.id.item_comment_top)
        public TextView itemCommentTop;
        @BindView(R.id.item_comment_appeal)
        public TextView itemCommentAppeal;
        @BindView(R.id.item_comment_apply_btn)
        public TextView applyBtn;
        @BindView(R.id.item_comment_background)
        public View background;

        /**
         * The last picture adapter that bindPictures built for this row. It is replaced on each
         * bind that has pictures and kept otherwise.
         */
        public InnerAdapter innerAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives one of six action names (appeal, top, detail, hide, hiding or reply), together with
     * the tapped comment and its adapter position at tap time.
     */
    public interface OnCommentActionListener {

        void onAction(String action, GroupComEntity.DataListBean data, int position);

    }
}
