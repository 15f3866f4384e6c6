/*
 * Shows a contact card with a title, an avatar and a call line, and dials or closes on tap.
 * bindData shows the dialog and fills the views. A tap on the call line dials the text form of the
 * dialog's data, and the cancel text dismisses the dialog.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.ImageLoader;
import app.util.StringUtils;

public class TelDialog extends BaseDialog {
    @BindView(R.id.dialog_dial_cancel)
    public TextView dialogDialCancel;
    @BindView(R.id.dialog_call_tel)
    public TextView itemTel;
    @BindView(R.id.item_title_text)
    public TextView itemTitleText;
    @BindView(R.id.avatar_img)
    public RoundedImageView mAvatarImg;

    public TelDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_tel;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // dialog width is 90% of the screen width
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a 1080-pixel-wide display gives 972, with any fraction truncated toward
        // zero by the int cast.
        attributes.width = (int) (StringUtils.getDisplayMetrics(context).widthPixels * 0.9f);
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
    }

    public void bindData(String phoneNum, String title, String imgUrl) {
        super.show(phoneNum);
        itemTitleText.setText(title);
        ImageLoader.load(mAvatarImg, imgUrl);
        // A null phone number shows as empty text in the formatted line rather than the word null.
        itemTel.setText(String.format(context.getString(R.string.call_tel_3), StringUtils.nullToEmpty(phoneNum)));
    }

    @OnClick({R.id.dialog_call_tel, R.id.dialog_dial_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_call_tel:
                // Dials from data rather than the displayed text, so the number dialed does not
                // depend on the call_tel_3 formatting.
                StringUtils.dial(context, data.toString());
                break;
            case R.id.dialog_dial_cancel:
                dialog.dismiss();
                break;
        }
    }
}
