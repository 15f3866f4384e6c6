/*
 * Collects photos and a short remark before a submit. One horizontal list holds the photo slots,
 * another holds preset tags that append their text to the remark box, and a counter tracks the
 * remark's length. Photo add, delete and item taps are forwarded to the registered
 * PhotoSubmitListener. Confirm hands that listener the URLs of the filled slots along with the
 * remark, the dialog's data and the dialog. Dismissing clears the photos, the tag selection and
 * callbackData.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckPhotoAdapter;
import com.dalmezo.business.adapter.ImageTextAdapter;
import com.dalmezo.business.bean.CheckPhotoBean;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import ui.adapter.ItemListener;

public class TakePhotoDialog extends BackgroundDialog {

    @BindView(R.id.check_photo_limit)
    public TextView limitTv;
    @BindView(R.id.check_photo_recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.check_photo_hint)
    public TextView checkPhotoHint;
    @BindView(R.id.check_photo_flowlayout)
    public RecyclerView remarkRecyclerView;
    @BindView(R.id.check_photo_edit_text)
    public EditText remarkEd;
    public CheckPhotoAdapter photoAdapter;
    public ImageTextAdapter tagAdapter;
    public PhotoSubmitListener listener;
    public Object callbackData;
    public List<String> tagNames;
    /**
     * Caps the remark at 30 characters through both the input filter and the tag-click check.
     * limitFormat is built once from it as "%s/30", so 12 typed characters show "12/30".
     */
    public int maxLength = 30;
    public String limitFormat = "%s/" + maxLength;

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_take_photo, null, false);
    }


    /**
     * Confirm does not dismiss; the listener gets the dialog and decides. Cancel only dismisses.
     */
    @OnClick({R.id.dialog_base_confirm, R.id.dialog_base_title_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_base_confirm:
                if (null != listener) {
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < photoAdapter.getItems().size(); i++) {
                        CheckPhotoBean bean = photoAdapter.getItems().get(i);
                        // Slots whose isHasURL is false are skipped, so three slots with two URLs
                        // send a two-item list.
                        if (bean.isHasURL()) {
                            imgs.add(bean.getUrl());
                        }
                    }
                    listener.onSubmit(imgs, remarkEd.getText().toString(), data, dialog);
                }
                break;
            case R.id.dialog_base_title_cancel:
                if (null != dialog) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public CheckPhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public TakePhotoDialog setListener(PhotoSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the dialog first, passing payMoney to the base show. It then sets the title, hides the
     * left button and labels the right one.
     */
    public void setupTexts(String title, String buttonTitle, String payMoney) {
        try {
            super.show(payMoney);
            titleName.setText(StringUtils.nullToEmpty(title));
            leftButton.setVisibility(View.GONE);
            rightButton.setText(buttonTitle);
        } catch (Exception e) {
        }
    }


    /**
     * Runs after the base constructor, so remarkEd, limitTv and both lists must already be bound
     * when super returns. Field initializers such as maxLength and limitFormat have already run at
     * this point.
     */
    public TakePhotoDialog(Context context) {
        super(context);
        // Resetting on every dismiss keeps photos, tag selection and callbackData from a previous
        // showing out of the next one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != photoAdapter && photoAdapter.getItems() != null) {
                    photoAdapter.clearPhotos();
                }
                if (null != tagAdapter) {
                    tagAdapter.clearSelection();
                }
                callbackData = null;
            }
        });
        // Both base cancel views and touches outside the dialog stop closing it, which leaves the
        // title cancel button as this class's way out.
        cancelView.setClickable(false);
        cancelView1.setClickable(false);
        dialog.setCanceledOnTouchOutside(false);
        remarkEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        remarkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every change, whether the text was typed or set by a
                // tag click.
                limitTv.setText(String.format(limitFormat, s.length()));
            }
        });
        tagNames = new ArrayList<>();
        tagNames.add(context.getString(R.string.dialog_take_home));
        tagNames.add(context.getString(R.string.dialog_take_room));
        tagNames.add(context.getString(R.string.dialog_take_reception));
        tagNames.add(context.getString(R.string.dialog_take_appoint));
        //标签
        tagAdapter = new ImageTextAdapter(tagNames, context, 2);
        remarkRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        remarkRecyclerView.setAdapter(tagAdapter);
        remarkRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first tag sits flush with the list's left edge, and each later tag is pushed
                // right by sw_5dp. The gaps therefore fall only between tags.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                }
            }
        });

        tagAdapter.setListener(new ItemListener<String>() {
            @Override
            public void onItemClick(String tag, int position) {
                String curText = remarkEd.getText().toString();
                String newText = curText + tag;
                // A tag that would push the remark past maxLength is ignored whole instead of
                // being cut. For example, with 28 characters typed, a 4-character tag makes 32 and
                // nothing changes.
                if (newText.length() > maxLength) {
                    return;
                }
                remarkEd.setText(newText);
                // Moves the cursor to the end so further typing follows the appended tag.
                remarkEd.setSelection(newText.length() > 0 ? newText.length() : 0);
            }
        });
        //备注图片
        photoAdapter = new CheckPhotoAdapter(null, context, true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerview.setAdapter(photoAdapter);
        // Each photo action is forwarded only when a listener is set, so taps before setListener
        // are ignored.
        photoAdapter.setPhotoListener(new CheckPhotoAdapter.PhotoActionListener() {
            @Override
            public void onAddClick(CheckPhotoBean item) {
                if (listener != null) {
                    listener.onAddClick(item);
                }
            }

            @Override
            public void onDeleteClick(CheckPhotoBean item) {
                if (listener != null) {
                    listener.onDeleteClick(item);
                }
            }

            @Override
            public void onItemClick(CheckPhotoBean item, int position) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * Extends the photo action callbacks, so one object handles add, delete and item taps and also
     * receives the final submit.
     */
    public interface PhotoSubmitListener extends CheckPhotoAdapter.PhotoActionListener {
        void onSubmit(List<String> imgs, String remark, Object callbackData, Dialog dialog);
    }
}
