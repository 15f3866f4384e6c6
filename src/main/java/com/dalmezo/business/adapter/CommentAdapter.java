/*
 * Feeds a RecyclerView of customer comments. onCreateViewHolder inflates item_comment into a VH,
 * and onBindViewHolder fills each row from the CommentEntity.Comment at that position. Each row's
 * images appear in a nested InnerAdapter grid that bindImages builds anew on every bind, and
 * tapping an image opens ImagePreview over that comment's image list. Clicks on a row's action
 * views reach VH.onViewClicked, which maps the view id to an action string. It hands that string,
 * the current item and the position to the OnCommentActionListener set through setListener. VH and
 * InnerAdapter are inner classes, so they read the outer adapter's items, context and listener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CommentEntity;
import com.dalmezo.business.views.StartView;

import java.util.Arrays;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class CommentAdapter extends BaseListAdapter<CommentEntity.Comment, CommentAdapter.VH> {


    public CommentAdapter(List<CommentEntity.Comment> itemDataList, Context context, RecyclerView recyclerView) {
        super(itemDataList, context);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Every binding step sits inside this try, and the catch is empty. An exception, such as
        // from a null getAnonymous() or a digit string too long for Long.valueOf, stops binding
        // for the row. The later views then keep whatever a recycled holder showed before.
        try {
            CommentEntity.Comment comment = items.get(position);
            // The background depends on the row's place in the list. A list of one item gives its
            // only row bg_10_ffffff. With five items, position 0 gets the top drawable, position 4
            // gets the bottom drawable, and positions 1 to 3 get the plain color.
            boolean isFirst = items.size() == 1 && position == 0;
            if (isFirst)
                holder.background.setBackgroundResource(R.drawable.bg_10_ffffff);
            else if (position == 0)
                holder.background.setBackgroundResource(R.drawable.bg_10_top_left_right_ffffff);
            else if (items.size() - 1 == position)
                holder.background.setBackgroundResource(R.drawable.bg_10_bottom_left_right_ffffff);
            else holder.background.setBackgroundResource(R.color.color_FFFFFF);

            // Only the exact string "1" counts as anonymous. In that case the tel view is removed
            // from the layout, while the detail view below is made INVISIBLE, which hides it but
            // keeps its space.
            holder.itemTel.setVisibility(comment.getAnonymous().equals("1") ? View.GONE : View.VISIBLE);
            // Text and selected state are set in both branches, because a recycled holder may
            // still carry the other comment's state.
            if (comment.getAppeal()) {
                holder.itemCommentAppeal.setText(context.getString(R.string.appeal_details));
                holder.itemCommentAppeal.setSelected(true);
            } else {
                holder.itemCommentAppeal.setText(context.getString(R.string.appeal));
                holder.itemCommentAppeal.setSelected(false);
            }
            holder.itemCommentDetail.setVisibility(comment.getAnonymous().equals("1") ? View.INVISIBLE : View.VISIBLE);
            // When isSend is false, setClickable(false) keeps taps from firing the view's
            // listener, so "issuance" is reported only for comments where isSend is true.
            if (comment.isSend()) {
                holder.itemCommentIssuanceCustom.setText(context.getString(R.string.issuance_custom));
                holder.itemCommentIssuanceCustom.setClickable(true);
                holder.itemCommentIssuanceCustom.setBackgroundResource(R.drawable.bg_6_1_e4e4e4);
                holder.itemCommentIssuanceCustom.setTextColor(context.getColor(R.color.color_1A1A1A));
            } else {
                holder.itemCommentIssuanceCustom.setText(context.getString(R.string.com_to_vouncher));
                holder.itemCommentIssuanceCustom.setClickable(false);
                holder.itemCommentIssuanceCustom.setBackgroundResource(R.drawable.bg_6_eff1fa);
                holder.itemCommentIssuanceCustom.setTextColor(context.getColor(R.color.color_656d92));
            }

            ImageLoader.load(holder.icon, comment.getAvatar());
            setTextFormatted(holder.name, comment.getNickname());
            // The empty check must come first because TextUtils.isDigitsOnly returns true for "".
            // A value such as "12:30" or one with a minus sign fails the digit check and leaves
            // the date text empty.
            if (!StringUtils.isEmpty(comment.getTime()) && TextUtils.isDigitsOnly(comment.getTime())) {
                String dateStr = StringUtils.formatDate(Long.valueOf(comment.getTime()), "yyyy.MM.dd");
                setTextFormatted(holder.date, dateStr);
            } else {
                setTextFormatted(holder.date, "");
            }
            holder.startView.setImageData(Float.valueOf(comment.getStar()));
            setTextFormatted(holder.startPointTV, "" + comment.getStar() + context.getString(R.string.com_divide));

            setTextFormatted(holder.descTV, comment.getContent());
            bindImages(holder, comment);
            // When reply content is present, the text is the reply string, then the nickname, a
            // colon and the content. The nickname is passed to StringUtils.highlight with scale
            // 1.0f and color_FF6400.
            if (StringUtils.isEmpty(comment.getReplyContent())) {
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                String replyText = context.getString(R.string.reply) + comment.getNickname() + ":" + comment.getReplyContent();
                holder.replyTV.setText(StringUtils.highlight(replyText, comment.getNickname(), 1.0f, context.getColor(R.color.color_FF6400)));

            }

            // The reply button stays visible only while getReplyTime is 0 or less.
            holder.applyBtn.setVisibility(comment.getReplyTime() > 0 ? View.GONE : View.VISIBLE);

            // The top view shows for getTopStatus values up to 2. Status 1 gets com_top_up with
            // top_icon2; any other shown value, such as 2 or 0, gets com_top_cancel with top_icon.
            holder.itemCommentTop.setVisibility(comment.getTopStatus() <= 2 ? View.VISIBLE : View.GONE);
            if (comment.getTopStatus() == 1) {
                holder.itemCommentTop.setText(R.string.com_top_up);
                holder.itemCommentTop.setBackgroundResource(R.drawable.bg_4_eff1fa);
                holder.itemCommentTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.top_icon2, 0);
                holder.itemCommentTop.setTextColor(context.getColor(R.color.color_FF4A00));
            } else {
                holder.itemCommentTop.setText(R.string.com_top_cancel);
                holder.itemCommentTop.setBackgroundResource(R.drawable.bg_4_eff1fa);
                holder.itemCommentTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.top_icon, 0);
                holder.itemCommentTop.setTextColor(context.getColor(R.color.color_656d92));
            }

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    /**
     * A fresh InnerAdapter is created on each bind and installed on the row's inner list, so a
     * recycled row never keeps another comment's images.
     */
    public final void bindImages(VH holder, CommentEntity.Comment comment) {
        String images = StringUtils.nullToEmpty(comment.getImages());
        String[] imageStr = images.split(",");
        // The split alone can't detect a comment without images, since "".split(",") still yields
        // one empty entry; the isEmpty check on the raw value does. For example, "a.jpg,b.jpg"
        // gives two entries, and "a.jpg," gives one, because split drops trailing empties.
        if (imageStr.length > 0 && !StringUtils.isEmpty(comment.getImages())) {
            holder.innerRecyclerView.setVisibility(View.VISIBLE);
            holder.innerAdapter = new InnerAdapter(Arrays.asList(imageStr), context, holder.innerRecyclerView);
            holder.innerRecyclerView.setAdapter(holder.innerAdapter);
        } else {
            holder.innerRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows one comment's image URLs in a grid. The constructor also sets up the RecyclerView it
     * is given, which is why bindImages builds it before calling setAdapter on that same view.
     */
    public class InnerAdapter extends BaseListAdapter<String, InnerAdapter.InnerVH> {

        public int spacing;
        public int spanCount = 3;

        public InnerAdapter(List<String> itemDataList, Context context, RecyclerView recyclerView) {
            super(itemDataList, context);

            spacing = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
            // two columns for one, two or four images, three otherwise
            if (getItems().size() > 2 && getItems().size() != 4) spanCount = 3;
            else spanCount = 2;
            // A null recyclerView skips layout setup entirely. Otherwise old decorations are
            // removed before the new one is added, so repeated binds of a recycled row don't keep
            // adding spacing.
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
                if (recyclerView.getItemDecorationCount() > 0) {
                    for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                        recyclerView.removeItemDecorationAt(i);
                    }
                }
                recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, spacing));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVH holder, int position) {
            // The third argument is the same sw_5dp pixel offset used for the grid spacing.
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
                // Tapping any cell opens the preview, starting at that cell's adapter position.
                itemView.setOnClickListener(v -> {
                    openPreview(v);
                });
            }

            /**
             * The preview gets the full image list with this cell's position as the start index.
             * The download button is hidden, and drag-to-close is enabled in both directions.
             */
            private void openPreview(View v) {
                // open the image preview over this comment's images
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setIndex(getAdapterPosition())
                        .setImageList(getItems())
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }


        }


    }

    /**
     * This stays null until setListener is called; while it is null, row clicks pass the position
     * check but report nothing.
     */
    public OnCommentActionListener listener;
    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the action string chosen in VH.onViewClicked, the comment shown in the clicked row,
     * and that row's adapter position.
     */
    public interface OnCommentActionListener {
        void onCommentAction(String action, CommentEntity.Comment item, int position);
    }

    public class VH extends RecyclerView.ViewHolder {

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
        /**
         * bindImages sets this only when the comment has images. A row later bound to a comment
         * without images keeps the old adapter, but the inner list is hidden.
         */
        public InnerAdapter innerAdapter;
        @BindView(R.id.item_comment_reply)
        public TextView replyTV;
        @BindView(R.id.item_comment_reply_layout)
        public CardView replyLayout;
        @BindView(R.id.item_comment_issuance_custom)
        public TextView itemCommentIssuanceCustom;
        @BindView(R.id.item_comment_appeal)
        public TextView itemCommentAppeal;
        @BindView(R.id.item_comment_apply_btn)
        public TextView applyBtn;
        @BindView(R.id.item_comment_background)
        public View background;
        @BindView(R.id.item_comment_top)
        public TextView itemCommentTop;
        @BindView(R.id.item_comment_block)
        public TextView itemCommentBlock;
        @BindView(R.id.item_comment_issuance_tel)
        public View itemTel;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each bound id maps to one action string. Item and position are read from
         * getAdapterPosition at click time, and that value is NO_POSITION while the row is being
         * removed, so such clicks are ignored.
         */
        @OnClick({R.id.item_comment_appeal, R.id.item_comment_apply_btn, R.id.item_comment_top, R.id.item_comment_block, R.id.item_comment_issuance_tel, R.id.item_comment_reply_del, R.id.item_comment_detail, R.id.item_comment_issuance_custom})
        public void onViewClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String action = "";
            // Apply_btn maps to "reply", issuance_tel to "tel", reply_del to "del" and
            // issuance_custom to "issuance"; the other ids map to their own names. The item is
            // read from the outer adapter's list at the moment of the click.
            switch (view.getId()) {
                case R.id.item_comment_appeal:
                    action = "appeal";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_apply_btn:
                    action = "reply";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_top:
                    action = "top";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_block:
                    action = "block";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_issuance_tel:
                    action = "tel";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_reply_del:
                    action = "del";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_detail:
                    action = "detail";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_comment_issuance_custom:
                    action = "issuance";
                    if (listener != null) {
                        listener.onCommentAction(action, getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
