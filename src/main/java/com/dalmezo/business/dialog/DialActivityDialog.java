/*
 * Shows a dialog that lists a business contact's entries in a RecyclerView, with a title and
 * either a dial icon or an avatar image. Each row gets its text from a format string and a
 * background chosen by the entry type. Tapping a row dials "phone" values and copies any other
 * value to the clipboard. The adapter is created only in setupWindow, so both show methods depend
 * on setupWindow having run first. The @BindView fields are filled by
 * DialActivityDialog_ViewBinding.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;

import androidx.annotation.NonNull;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.ImageLoader;
import app.util.StringUtils;

import ui.adapter.BaseListAdapter;

import java.util.List;

public class DialActivityDialog extends BaseDialog {

    @BindView(R.id.dialog_dial_icon)
    public ImageView dialogDialIcon;
    @BindView(R.id.dialog_dial_cancel)
    public TextView dialogDialCancel;
    @BindView(R.id.item_activity_dial)
    public RecyclerView activityRv;

    @BindView(R.id.item_title_text)
    public TextView itemTitleText;

    @BindView(R.id.avatar_img)
    public RoundedImageView mAvatarImg;
    @BindView(R.id.avatar_img_card)
    public CardView mAvatarImgCard;

    /**
     * Starts with no items. Only the show methods replace its list, using the contact list of the
     * BusinessMan they receive.
     */
    public Adapter adapter;

    public DialActivityDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_call;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 90% of the screen width, and the int cast truncates. For example, 1080 px
        // becomes 972, and 1079 px gives 971.1, which becomes 971.
        params.width = (int) (StringUtils.getDisplayMetrics(context).widthPixels * 0.9f);
        params.horizontalMargin = 0.0f;
        window.setAttributes(params);

        // Passing activityRv lets the adapter add its spacing decoration to that list. activityRv
        // must already be bound at this point.
        adapter = new Adapter(null, context, activityRv);
        activityRv.setAdapter(adapter);

    }

    /**
     * Calls show before filling the views, then shows the plain dial icon and hides the avatar
     * card.
     */
    public void showContacts(User.BusinessMan businessMan, Object parentObject,String title ) {
        super.show(parentObject);
        itemTitleText.setText(title);

        dialogDialIcon.setVisibility(View.VISIBLE);
        mAvatarImgCard.setVisibility(View.GONE);

        // With a null businessMan the adapter keeps the items it already had, so a reused dialog
        // can show the previous contacts.
        if (businessMan != null) {
            adapter.setItems(businessMan.getContactList());
        }
    }

    /**
     * Works like showContacts, but hides the icon and shows the avatar card with the image loaded
     * from imgUrl.
     */
    public void showContactsWithAvatar(User.BusinessMan businessMan, Object parentObject,String title,String imgUrl ) {
        super.show(parentObject);
        itemTitleText.setText(title);

        dialogDialIcon.setVisibility(View.GONE);
        mAvatarImgCard.setVisibility(View.VISIBLE);

        ImageLoader.load(mAvatarImg,imgUrl);
        if (businessMan != null) {
            adapter.setItems(businessMan.getContactList());
        }
    }

    @OnClick({R.id.dialog_dial_cancel})
    public void onViewClicked(View view) {
        // Only the cancel view is bound to this handler, so dismissing is the only action.
        switch (view.getId()) {
            case R.id.dialog_dial_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * An inner, non-static class, so rows can use the dialog's context through
     * DialActivityDialog.this.
     */
    public class Adapter extends BaseListAdapter<User.BusinessMan.ContactList, Adapter.VH> {

        public Adapter(List<User.BusinessMan.ContactList> items, Context context, RecyclerView rv) {
            super(items, context);
            if (rv != null) {
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item gets the sw_10dp offset on its left, right and top. The
                        // bottom keeps the value set by the base getItemOffsets.
                        outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                        outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    }
                });
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_dialog_activity, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            User.BusinessMan.ContactList contactList = getItems().get(position);
            // A null getType() falls through to the last branch.
            if ("phone".equals(contactList.getType())) {

                // "phone" entries put the value into the call_tel_5 format and use the orange
                // gradient background.
                setTextFormatted(holder.contactTv, String.format(context.getString(R.string.call_tel_5), contactList.getValue()));
                holder.contactTv.setBackgroundResource(R.drawable.bg_100_ff9602_ff6400);

            } else if ("wx".equals(contactList.getType())) {

                // "wx" entries use call_tel_6 with the green background.
                setTextFormatted(holder.contactTv, String.format(context.getString(R.string.call_tel_6), contactList.getValue()));
                holder.contactTv.setBackgroundResource(R.drawable.bg_50_11bb9a_62c76d);
            } else {

                // Any other type, including null, uses call_tel_7 with the same green background
                // as "wx".
                setTextFormatted(holder.contactTv, String.format(context.getString(R.string.call_tel_7), contactList.getValue()));
                holder.contactTv.setBackgroundResource(R.drawable.bg_50_11bb9a_62c76d);
            }
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_call_tel)
            public TextView contactTv;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.dialog_call_tel)
            public void onViewClicked() {
                // The entry is read again from items at the holder's current adapter position. If
                // its type or value is empty, the click does nothing.
                User.BusinessMan.ContactList contactList = items.get(getAdapterPosition());
                if (StringUtils.isEmpty(contactList.getType()) || StringUtils.isEmpty(contactList.getValue()))
                    return;

                // Only "phone" dials. "wx" and every other type fall to default and copy the value
                // to the clipboard.
                switch (contactList.getType()) {
                    case "phone":
                        StringUtils.dial(DialActivityDialog.this.context, contactList.getValue());
                        break;
                    default:
                        StringUtils.copyToClipboard(DialActivityDialog.this.context, contactList.getValue());
                        break;
                }
            }
        }
    }

}
