/*
 * Shows a two-button confirmation dialog and lays out its title and content lines according to
 * which of them is non-empty. A caller registers an OnDecideListener with setListener and then
 * calls setupDialog. setupDialog fills the texts, stores extra, sets the layout rules and passes
 * data to BaseDialog's show. The text views are assigned by DecideDataDialog_ViewBinding, so
 * setupDialog works only after binding has run. Cancel reports the dialog, its data and extra to
 * the listener without closing it, while confirm only dismisses.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;
import app.util.StringUtils;

public class DecideDataDialog extends BaseDialog {

    @BindView(R.id.dialog_decide_title)
    public TextView dialogDecideTitle;
    @BindView(R.id.dialog_decide_content)
    public TextView dialogDecideContent;
    @BindView(R.id.dialog_decide_cancel)
    public TextView dialogDecideCancel;
    @BindView(R.id.dialog_decide_confirm)
    public TextView dialogDecideConfirm;
    @BindView(R.id.dialog_tip_iv)
    public View dialogTipIv;
    /**
     * Optional; with no listener set, a cancel tap does nothing in this class.
     */
    public OnDecideListener listener;
    //额外参数
    public String extra;

    public DecideDataDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained before setupDialog.
     */
    public DecideDataDialog setListener(OnDecideListener listener){
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.dialog_decide_cancel, R.id.dialog_decide_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_decide_cancel:
                // The dialog stays open here. Closing it on cancel is left to the listener, which
                // receives the dialog for that purpose.
                if (listener != null){
                    listener.onCancel(dialog,data,extra);
                }
                break;
            case R.id.dialog_decide_confirm:
                // The guard makes a tap do nothing while dialog is null or already hidden.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setupDialog(String title,String content,String extra,Object data,String cancelHint,String confirmHint){

        dialogDecideCancel.setText(cancelHint);
        dialogDecideConfirm.setText(confirmHint);

            dialogTipIv.setVisibility(View.VISIBLE);

        this.extra = extra;
        // An empty argument leaves whatever the view already shows, so a reused dialog can keep an
        // earlier title or content.
        if (!StringUtils.isEmpty(title)){
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)){
            dialogDecideContent.setText(content);
        }

        // Title only: the content is hidden and the title is centered in its RelativeLayout
        // parent. For example, ("Delete?", "") gives one centered line.
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)){
            dialogDecideContent.setVisibility(View.GONE);
            dialogDecideTitle.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams tvTime = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            tvTime.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(tvTime);
        }else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)){
            dialogDecideTitle.setVisibility(View.GONE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams tvTime = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            tvTime.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(tvTime);
        }else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams tvTime = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            tvTime.removeRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams tvTime2 = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            tvTime2.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Called last so the dialog appears with its final text and layout.
        super.show(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decide_data;
    }

    public interface OnDecideListener{

        void onCancel(Dialog dialog,Object data,String extra);
    }
}
