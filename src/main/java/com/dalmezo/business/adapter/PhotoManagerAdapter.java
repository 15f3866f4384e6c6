/*
 * Shows Good items as rows with a cover, a name and a review-status badge, split into groups whose
 * headers are painted onto the list rather than added as rows. setDataWithGroups supplies the
 * items, groupPositions (the adapter position where each group starts) and productTypes, whose
 * entry at the same index names that group. When a RecyclerView is passed in, the constructor
 * installs a layout manager, a decoration that reserves and paints header space, and a scroll
 * listener that reports group boundaries. Row taps, deletes and edits go to the same
 * OnItemActionListener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.views.LayouManager.TopLayoutManager;

import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.StringUtils;
import app.util.ImageLoader;

public class PhotoManagerAdapter extends BaseListAdapter<Good, PhotoManagerAdapter.ViewHolder> {
    public OnItemActionListener listener;
    /**
     * Index i here pairs with productTypes entry i. Both stay null until setDataWithGroups runs,
     * which is why every reader checks for null.
     */
    public List<Integer> groupPositions;
    public List<ProductTypeBean> productTypes;
    public PhotoManagerAdapter(List<Good> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if(recyclerView!=null){
             recyclerView.setLayoutManager(new TopLayoutManager(context));
             recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                 public Paint paint;
                 // Reserves room above the first item of each group for its header
                 @Override
                 public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                     super.getItemOffsets(outRect, view, parent, state);
                     int layoutPosition = parent.getChildLayoutPosition(view);
                     // Layout position 0 always gets only a small fixed top gap and never a
                     // header, even if it appears in groupPositions.
                     if(layoutPosition ==0){
                         outRect.top = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                     }else {
                         // The header height comes from inflating include_group and rendering it
                         // to a bitmap on every call. That makes the reserved gap equal to the
                         // header layout's rendered height, and the bitmap is released as soon as
                         // the height is read.
                         if(groupPositions!=null&&groupPositions.contains(parent.getLayoutManager().getPosition(view))){
                             BitmapDescriptor descriptor=BitmapDescriptorFactory.fromView(LayoutInflater.from(context).inflate(R.layout.include_group,null,false));
                             outRect.top = descriptor.getBitmap().getHeight();
                             descriptor.recycle();
                             descriptor.clearCache();
                         }else {
                             outRect.top = 0;
                         }
                     }
                     // Side insets apply to every item, grouped or not.
                     outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                     outRect.right = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                 }


                 // Draws the group header (name and description) above the first item of each group
                 @Override
                 public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                     super.onDrawOver(c, parent, state);
                     // The Paint is created once on the first draw and reused afterwards.
                     if (paint == null) {
                         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                     }

                     RecyclerView.LayoutManager manager = parent.getLayoutManager();

                     int childCount = parent.getChildCount();

                     for (int i = 0; i < childCount; i++) {
                         // Child 0 in the RecyclerView's child order is skipped. A group start in
                         // that slot gets no header painted, although getItemOffsets still
                         // reserves its gap.
                         if(i==0){
                             continue;
                         }
                         View child = parent.getChildAt(i);
                         int position = parent.getLayoutManager().getPosition(child);
                         if(groupPositions!=null&&groupPositions.contains(position)){
                             // indexOf maps an adapter position to its group index. For example,
                             // with groupPositions [0, 4, 9], position 9 gives index 2, so
                             // productTypes.get(2) supplies the title and description.
                             int indexOf = groupPositions.indexOf(position);
                             if(indexOf!=-1) {
                                 String name = productTypes.get(groupPositions.indexOf(position)).getName();
                                 String desc = productTypes.get(groupPositions.indexOf(position)).getDesc();
                                 View viewGroup = LayoutInflater.from(context).inflate(R.layout.include_group, null, false);
                                 TextView title = viewGroup.findViewById(R.id.include_group_tv);
                                 TextView des = viewGroup.findViewById(R.id.include_des_tv);
                                 title.setText(name);
                                 // A non-empty description is wrapped in full-width parentheses;
                                 // an empty one leaves the field blank.
                                 des.setText(StringUtils.isEmpty(desc)?"":"（"+desc+"）");
                                 BitmapDescriptor descriptor=BitmapDescriptorFactory.fromView(viewGroup);
                                 int left =
                                         manager.getLeftDecorationWidth(child) + context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                                 // The header sits in the gap reserved by getItemOffsets, with its
                                 // bottom edge on the child's top. For example, a child top of 300
                                 // and a bitmap height of 80 draws at y 220. Left adds the same
                                 // sw_5dp inset as the item offset.
                                 int top = child.getTop() - descriptor.getBitmap().getHeight();
                                 c.drawBitmap(descriptor.getBitmap(), left, top, paint);
                                 descriptor.recycle();
                                 descriptor.clearCache();
                             }
                         }
                     }
                 }
             });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // This flag only goes from true to false: disableScrollCallback clears it and
                    // nothing here sets it again.
                    if(scrollEnabled){
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    int last = layoutManager.findLastVisibleItemPosition();
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // If the first visible position starts a group, "scroll" is reported with that
                    // position. For example, with groupPositions [0, 4, 9] and first visible 4,
                    // the call is ("scroll", 4). Otherwise "bottom" is reported once the last
                    // visible item is the adapter's final item. Either report repeats on every
                    // onScrolled call while its condition holds.
                    if(groupPositions!=null&&groupPositions.contains(first)){
                        if(listener!=null){
                            listener.onGroupReached(groupPositions,"scroll",first);
                        }
                    }
                    else {
                        if(groupPositions!=null&&last==layoutManager.getItemCount()-1){
                            if(listener!=null){
                                listener.onGroupReached(groupPositions,"bottom",first);
                            }
                        }
                    }
                    }
                }
            });
        }
    }

    public List<Integer> getGroupPositions() {
        return groupPositions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            Good good = getItems().get(position);
            // Status 0 shows a blue pending badge and 2 a red failed badge. Any other value hides
            // both the badge and the button. Visibility is set in every branch because recycled
            // holders carry over state from earlier rows.
            if(good.getCheckStatus()==0||good.getCheckStatus()==2){
                holder.itemProductSubDec.setVisibility(View.VISIBLE);
                holder.itemProductSubButton.setVisibility(View.VISIBLE);
                if(good.getCheckStatus()==0) {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shz, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_wait));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_3375fe));
                }else {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.btg, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_fail));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_ff0000));
                }
            }else {
                holder.itemProductSubDec.setVisibility(View.GONE);
                holder.itemProductSubButton.setVisibility(View.GONE);
            }
            // A null cover is turned into an empty string before loading.
            ImageLoader.load(holder.icon,StringUtils.nullToEmpty(good.getCover()));
            holder.name.setText(good.getName());
        } catch (Exception e) {
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_manager, parent, false));
    }

    /**
     * Items go through the base adapter, while the group lists are stored by reference. The two
     * group lists must line up by index for headers to show the right names.
     */
    public void setDataWithGroups(List<Good> items, List<Integer> groupPositions, List<ProductTypeBean> types) {
        super.setItems(items);
        this.groupPositions = groupPositions;
        this.productTypes = types;
    }

    /**
     * volatile makes a write from any thread visible to the scroll callback.
     */
    public volatile boolean scrollEnabled = true;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_manger_icon)
        public ImageView icon;
        @BindView(R.id.item_product_manager_name)
        public TextView name;
        @BindView(R.id.item_product_sub_button)
        public View itemProductSubButton;
        @BindView(R.id.item_product_sub_dec)
        public TextView itemProductSubDec;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_product_manager_layout, R.id.item_product_del, R.id.item_product_edit})
        public void onViewClicked(View view) {
            // getAdapterPosition returns -1 while the row is being removed or rebound. The range
            // check drops clicks in that state, along with positions past the list's end.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < getItems().size() && adapterPosition>=0) {
                switch (view.getId()) {
                    // The delete view calls onDelete, while the row body and the edit view both
                    // fall through to onEdit.
                    case R.id.item_product_del:
                        if (listener != null) {
                            listener.onDelete(items.get(adapterPosition), adapterPosition);
                        }
                        break;
                    case R.id.item_product_manager_layout:
                    case R.id.item_product_edit:
                        if (listener != null) {
                            listener.onEdit(getItems().get(adapterPosition), adapterPosition);
                        }
                        break;
                }
            }
        }


    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Once this is called, this adapter reports no further scroll events.
     */
    public void disableScrollCallback(){
        this.scrollEnabled = false;
    }
    public interface OnItemActionListener extends ItemListener {
        void onDelete(Good good, int position);

        void onEdit(Good good, int position);

        /**
         * action is "scroll" or "bottom"; position is always the first visible adapter position.
         */
        void onGroupReached(List<Integer> groupPositions,String action,int position);
    }
}
