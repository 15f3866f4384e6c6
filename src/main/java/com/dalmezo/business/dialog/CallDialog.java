/*
 * Centered, full-width dialog that shows a business contact's name and work hours and lists their
 * contact entries. Each entry has a button that dials phone numbers or copies other values to the
 * clipboard. setupWindow widens the window and attaches an empty Adapter; setBusinessMan then
 * shows the dialog and fills the header and list from the given person. The nested Adapter binds
 * each entry, and its VH handles the button tap.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import java.util.List;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

public class CallDialog extends BaseCenterDialog {

    @BindView(R.id.dialog_call_icon)
    public ImageView dialogCallIcon;
    @BindView(R.id.dialog_call_state)
    public TextView dialogCallState;
    @BindView(R.id.dialog_call_service_time)
    public TextView dialogCallServiceTime;
    @BindView(R.id.dialog_call_contact_recycler)
    public RecyclerView dialogRecyclerView;
    public Adapter adapter;

    public User.BusinessMan businessMan;

    public CallDialog(Context context) {
        super(context);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_call, null, false);
    }

    /**
     * Forces the window to full width with no horizontal margin, then creates the adapter with no
     * items. setBusinessMan fills that adapter later, so it relies on this method having run
     * first.
     */
    @Override
    public void setupWindow() {
        super.setupWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        adapter = new Adapter(null, context, dialogRecyclerView);
        dialogRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.dialog_center_cancel_img)
    public void onViewClicked() {
        dialog.dismiss();
    }

    /**
     * Shows the dialog first, then fills it. A null man leaves the header texts and list as they
     * were, but the cancel icon is still shown and the selected layout and title are still hidden.
     */
    public void setBusinessMan(User.BusinessMan man) {
        super.show(data);
        businessMan = man;
        if (man != null) {
            dialogCallState.setText(man.getName());
            dialogCallServiceTime.setText(businessMan.getWorkDate());
            adapter.setItems(businessMan.getContactList());
        }
        cancelImg.setVisibility(View.VISIBLE);
        selectedLayout.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }

    /**
     * Lists one row per contact entry. The constructor adds a decoration giving every row left,
     * right and top spacing of the sw_10dp dimension.
     */
    public class Adapter extends BaseListAdapter<User.BusinessMan.ContactList, Adapter.VH> {

        public Adapter(List<User.BusinessMan.ContactList> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            // A null recyclerView only skips the spacing; the adapter itself still works.
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = context.getResources().
                                getDimensionPixelOffset(R.dimen.sw_10dp);
                        outRect.left = context.getResources().
                                getDimensionPixelOffset(R.dimen.sw_10dp);
                        outRect.top = context.getResources().
                                getDimensionPixelOffset(R.dimen.sw_10dp);
                    }
                });
            }
        }

        /**
         * Phone entries get a selected button labelled call_tel. Any other type, including null,
         * gets copy_text, because nullToEmpty turns null into a non-phone value. This matches what
         * VH.onViewClicked does on tap.
         */
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            User.BusinessMan.ContactList contactList = getItems().get(position);
            setTextFormatted(holder.typeTv, contactList.getName());
            setTextFormatted(holder.contactTv, contactList.getValue());
            holder.callBtn.setSelected(StringUtils.nullToEmpty(contactList.getType()).equals("phone"));
            holder.callBtn.setText(StringUtils.nullToEmpty(contactList.getType()).equals("phone") ?
                    context.getString(R.string.call_tel) : CallDialog.this.context.getString(R.string.copy_text));
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_dialog_call, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_dialog_call_button)
            public TextView callBtn;
            @BindView(R.id.item_dialog_call_type_name)
            public TextView typeTv;
            @BindView(R.id.item_dialog_call_type_contact)
            public TextView contactTv;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Looks up the tapped entry by the holder's current adapter position. An entry with an
             * empty type or value is ignored.
             */
            @OnClick(R.id.item_dialog_call_button)
            public void onViewClicked() {
                User.BusinessMan.ContactList contactList = items.get(getAdapterPosition());
                if (StringUtils.isEmpty(contactList.getType()) || StringUtils.isEmpty(contactList.getValue())) {
                    return;
                }
                // Phone entries are dialed, every other contact type is copied
                switch (contactList.getType()) {
                    case "phone":
                        StringUtils.dial(CallDialog.this.context, contactList.getValue());
                        break;
                    default:
                        StringUtils.copyToClipboard(CallDialog.this.context, contactList.getValue());
                        break;
                }
            }
        }
    }
}
