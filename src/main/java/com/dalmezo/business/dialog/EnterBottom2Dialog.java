/*
 * Shows a bottom sheet editor for a reply that can be typed or filled from a server-held list of
 * saved phrases. show displays the dialog and sets up the editor 400 ms later. The type button
 * swaps between the keyboard and the phrase list, and tapping a phrase copies it into the editor.
 * Swiping a phrase offers delete behind a confirmation, and the add button opens an EnterDialog
 * whose text is saved and then followed by a reload of the list. The three network calls run on an
 * io thread and report back on the main thread, and the send button passes the text to the
 * ConfirmListener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.BaseListAdapter;

import com.dalmezo.business.dialog.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CommonEntity;
import com.dalmezo.business.request.OkHttpUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiObserver;
import app.net.ShopApi;

import app.util.StringUtils;
import app.util.ToastUtils;

import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.text.SimpleTextWatcher;

public class EnterBottom2Dialog extends BaseDialog {
    @BindView(R.id.dialog_enter_bottom_editText)
    public EditText editText;
    @BindView(R.id.dialog_enter_bottom_count_hints)
    public TextView hintsTV;
    @BindView(R.id.dialog_enter_bottom_sell)
    public TextView sellBtn;
    @BindView(R.id.dialog_enter_bottom_rv)
    public SwipeRecyclerView mRecyclerView;
    @BindView(R.id.dialog_enter_bottom_add)
    public TextView sellAdd;
    @BindView(R.id.dialog_enter_bottom_type)
    public TextView sellType;
    @BindView(R.id.dialog_enter_bottom_common)
    public View sellCommon;


    /**
     * Character limit used by both the length filter and the counter text, so changing it before
     * setup changes both.
     */
    public int maxLength = 255;
    public CommonAdapter commonAdapter;
    /**
     * True while the phrase list is shown instead of the keyboard; it starts false, so the list is
     * hidden when the dialog is built.
     */
    public boolean commonShown;
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enter_bottom2;
    }

    @Override
    public View createContentView() {
        return null;
    }


    @Override
    public int getMarginBottom() {
        return 0;
    }
    public EnterBottom2Dialog(Context context) {
        super(context);
        // The bound views are used right after super(context), so they must already be bound when
        // it returns.
        sellCommon.setVisibility(commonShown?View.VISIBLE:View.GONE);
        mRecyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            // Red "delete" entry on the right side of each item
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackgroundColorResource(R.color.color_E5103A)
                    .setTextSize(14)
                    .setTextColorResource(R.color.color_FFFFFF)
                    .setWeight(Gravity.CENTER)
                    .setText(R.string.delete)
                    .setWidth(context.getResources().getDimensionPixelSize(R.dimen.sw_60dp))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        });

        // position is the adapter position at swipe time and is carried through the confirmation
        // and the server call to pick both the id and the row to remove.
        mRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // Ask for confirmation before deleting the item
            new DecideDialog(context).setListener((dialog, data, tag) -> {
                onDeleteConfirmed(position, dialog, data, tag);
            }).showWithTag(context.getString(R.string.are_del_msg), null, null, null);
        });
        // The adapter starts with no items; they arrive later through showWithCommonList or
        // loadCommonList.
        commonAdapter = new CommonAdapter(null, context, mRecyclerView);
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setListener((item, position) -> {
            fillEditText(item,position);
        });
    }
    /**
     * Dismisses the confirmation first, then deletes the phrase at position using its server id;
     * the row itself is removed only after the server reports success.
     */
    private void onDeleteConfirmed(int position, Dialog dialog, Object data, String ext) {
        dialog.dismiss();
        deleteComment(commonAdapter.getItems().get(position).getId(), position);
    }
    /**
     * Replaces the editor text with the phrase and moves the cursor to its end, e.g. to 8 for an
     * eight-character phrase.
     */
    private void fillEditText(CommonEntity entity,int position){
        editText.setText(entity.getContent());
        editText.setSelection(editText.length());
    }
    private void initEditorDelayed() {
        setupEditor();
    }

    public ConfirmListener submitListener;

    public EnterBottom2Dialog setSubmitListener(ConfirmListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    public final void setupEditor() {
        try {
            StringUtils.showKeyboard(editText);
            editText.setSingleLine(false);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            hintsTV.setVisibility(View.VISIBLE);
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Send is shown only when there is text, and INVISIBLE keeps its space in the
                    // layout. The counter reads length over limit, e.g. 30 characters give 30/255.
                    sellBtn.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    String size = editable.toString().length() + "/" + maxLength;
                    hintsTV.setText(size);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Confirming sends the text to the server through submitComment, which dismisses this input
     * dialog only when saving succeeds; cancelling just closes it.
     */
    public final void openAddCommonDialog() {
        new EnterDialog(context).setListener(new EnterDialog.EnterListener() {
            @Override
            public void onCancel(String text, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String text, Dialog dialog) {
                submitComment(text,dialog);
            }
        }).show("添加常用语", "", "例如：感謝對我們的認可與喜愛，歡迎下次再來。"
                , 255, null);

    }

    /**
     * A null list keeps the adapter's current items rather than clearing them; show then runs as
     * usual.
     */
    public void showWithCommonList( List<CommonEntity> content, Object data) {
        if (content != null) {
            commonAdapter.setItems(content);
        }
        show(data);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Widens the window to the full screen width with no margin or decor padding, so the sheet
        // spans edge to edge at the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0.0f;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialog_anim_style_2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void show(Object data) {
        super.show(data);
        // Set up the editor shortly after the dialog is shown
        hintsTV.postDelayed(this::initEditorDelayed, 400);
    }
    /**
     * Saves a new phrase. The server message is toasted whether or not saving succeeded, and on
     * success the add dialog is dismissed and the whole list is fetched again, so the new phrase
     * appears in server order.
     */
    public final void submitComment(String comment,Dialog dialog) {
        Map<String,Object> map = new HashMap<>(1);
        map.put("comment",comment);
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(context, e.getMessage());
            }

            @Override
            public void onResult(CodeBean t) {
                ToastUtils.show(context, t.getmsg());
                if (t.isSuccess()){
                    dialog.dismiss();
                    loadCommonList();
                }
            }
        };
        // subscribeOn moves the request and its disposal to an io thread, and observeOn delivers
        // onResult and onError on the main thread, where views and toasts can be touched.
        OkHttpUtils.getRetrofit(context).create(ShopApi.class).saveCommentTemplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Deletes a phrase by id. On success only the given row is removed locally, without a reload,
     * and only a failure message is toasted.
     */
    public final void deleteComment(String id,int position) {
        Map<String,Object> map = new HashMap<>(1);
        map.put("id",id);
        ApiObserver<CodeBean> observer = new ApiObserver<CodeBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(context, e.getMessage());
            }

            @Override
            public void onResult(CodeBean t) {
                if (t.isSuccess()){
                    commonAdapter.removeItem(position);
                }else {
                    ToastUtils.show(context, t.getmsg());
                }
            }
        };
        OkHttpUtils.getRetrofit(context).create(ShopApi.class).delTemplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Replaces the adapter's items with the server list on success; a non-success reply changes
     * nothing and shows no message.
     */
    public void loadCommonList(){
        ApiObserver<CodeBean<List<CommonEntity>>> observer = new ApiObserver<CodeBean<List<CommonEntity>>>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(context, e.getMessage());
            }

            @Override
            public void onResult(CodeBean<List<CommonEntity>> t) {
                if (t.isSuccess()){
                    commonAdapter.setItems(t.getData());
                }
            }
        };
        OkHttpUtils.getRetrofit(context).create(ShopApi.class).getTemplateList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    @OnClick({R.id.dialog_enter_bottom_sell,R.id.dialog_enter_bottom_add,R.id.dialog_enter_bottom_type})
    public void onViewClicked(View view) {
        // One handler serves the three bound buttons and tells them apart by view id.
        switch (view.getId()){
            case R.id.dialog_enter_bottom_sell:
                if (submitListener != null) {
                    // data and dialog come from BaseDialog. This class never dismisses on send, so
                    // closing is left to the listener, and with no listener a tap does nothing.
                    submitListener.onSubmit(editText.getText().toString(), data, dialog);
                }
                break;
            case R.id.dialog_enter_bottom_add:
                openAddCommonDialog();
                break;
            case R.id.dialog_enter_bottom_type:
                // Toggle between the keyboard and the list of saved phrases
                if (commonShown) {
                    commonShown = false;
                    // Showing the keyboard goes with hiding the list, and the label and icon then
                    // offer the opposite action.
                    StringUtils.showKeyboard(editText);
                    sellCommon.setVisibility(View.GONE);
                    sellType.setText("切換常用語");
                    sellType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common2,0,0,0);
                }else {
                    commonShown = true;
                    StringUtils.hideKeyboard(editText);
                    sellCommon.setVisibility(View.VISIBLE);
                    sellType.setText("切換鍵盤");
                    sellType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common3,0,0,0);
                }
                break;
        }

    }





    public interface ConfirmListener {
        void onSubmit(String value, Object data, Dialog dialog);
    }


    /**
     * Inner rather than static, so it can reach the dialog's context. A null RecyclerView only
     * skips the divider.
     */
    public class CommonAdapter extends BaseListAdapter<CommonEntity, CommonAdapter.VH> {

        public CommonAdapter(List<CommonEntity> items, Context context, RecyclerView rv) {
            super(items, context);
            if (rv != null) {
                rv.addItemDecoration(new DividerItemDecoration(EnterBottom2Dialog.this.context, LinearLayoutManager.VERTICAL));
            }

        }
        public void insertAtTop(CommonEntity item) {
            items.add(0, item);
            notifyItemInserted(0);
            notifyItemRangeInserted(0, items.size());
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            CommonEntity item = getItems().get(position);
            setTextFormatted(holder.itemDesc, item.getContent());

        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_common, parent, false));
        }
        /**
         * A null list and positions at or past the list size are ignored. After removal, rows from
         * position to the end are rebound so their positions stay current, e.g. removing index 1
         * of 5 leaves 4 and rebinds 3 rows starting at 1.
         */
        public void removeItem(int position) {
            if (items != null && items.size() > position) {
                items.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, items.size() - position);
            }
        }


        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.item_type_tv)
            public TextView itemDesc;

            /**
             * Binds itemDesc and the click on it as soon as the holder is created.
             */
            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.item_type_tv})
            public void onClicked() {
                // Reads the holder's current adapter position and passes the matching item with it
                // to the adapter's listener, which the dialog uses to fill the editor.
                if (listener != null) {
                    listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
                }
            }

        }
    }
}
