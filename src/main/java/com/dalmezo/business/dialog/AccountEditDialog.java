/*
 * Shows a centered dialog for changing one account value. setData stores an AccountEditData and
 * uses its status to show the old-value row, the area-code row, both or neither. It then labels
 * both rows from the label, shows the dialog and fills in the new value 300 ms later. Tapping the
 * area row opens a SelectDialog built from the locations array and writes the chosen dialing code
 * back into data. Confirm passes the typed text, the area and the type to the OnConfirmListener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.views.NewItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.util.StringUtils;

/**
 * setData must run before any row or button is clicked, because the click handlers and the area
 * picker read the data field without a null check.
 */
public class AccountEditDialog extends BaseCenterDialog {
    public AccountEditData data;
    public OnConfirmListener listener;
    @BindView(R.id.dialog_account_edit_original)
    public NewItemView dialogAccountEditOriginal;
    @BindView(R.id.dialog_account_edit_bradNew)
    public NewItemView dialogAccountEditBradNew;
    @BindView(R.id.dialog_account_edit_area_code)
    public NewItemView dialogAccountEditArea;

    /**
     * Filled only for status 2 or 3, from the same locations array the picker lists, so an index
     * the picker returns maps to the same entry here. It stays unset for status 0 and 1, where the
     * area row is hidden.
     */
    public List<String> locations;

    public AccountEditDialog(Context context) {
        super(context);

    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_account_edit, null, false);
    }

    /**
     * Preselects an entry when it contains the current code as a substring, so with code "+44" the
     * entry "X +44" is checked. A null code checks nothing, and a code found inside several
     * entries checks each of them.
     */
    public static Data.ChoiceItem buildLocationOption(String code, String item) {
        return new Data.ChoiceItem(code != null && item.contains(code), item);
    }

    /**
     * Clears the new-value field, puts in the stored new value (null becomes empty) and moves the
     * cursor to its end, so for "abc" the cursor lands at 3.
     */
    private void fillNewValue(AccountEditData data) {
        StringUtils.resetEditText(dialogAccountEditBradNew.getEnterEditText());
        dialogAccountEditBradNew.setEnterText(StringUtils.nullToEmpty(AccountEditData.newValueOf(data)));
        dialogAccountEditBradNew.getEnterEditText().setSelection(StringUtils.nullToEmpty(AccountEditData.newValueOf(data)).length());
    }

    /**
     * Clicks on the old-value row are routed here but match no case, so they do nothing.
     */
    @OnClick({R.id.dialog_center_cancel, R.id.dialog_center_confirm, R.id.dialog_account_edit_area_code, R.id.dialog_account_edit_original})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.dialog_account_edit_area_code:
                // Opens the picker with the area now held in data, as set by the caller or by an
                // earlier pick.
                showAreaPicker(data.getArea());
                break;
            case R.id.dialog_center_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_center_confirm:
                if (null != listener) {
                    // Sends the text now in the field rather than the stored new value, plus the
                    // last picked area and the type. The dialog stays open unless the listener
                    // dismisses it.
                    listener.onConfirm(dialog, dialogAccountEditBradNew.getEnterText()
                            , AccountEditData.areaOf(data), AccountEditData.typeOf(data));
                }

                break;
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one choice per entry of the locations array, preselecting entries that contain code,
     * and shows them in a SelectDialog titled with the area-code prompt.
     */
    public void showAreaPicker(String code) {
        List<Data.ChoiceItem> items = new ArrayList<>();
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.locations)).stream().map(l ->
                buildLocationOption(code, l)).collect(Collectors.toList()));
        Data data = new Data(Data.Type.SINGLE, 1, items);
        new SelectDialog(context).setListener(new SelectDialog.SelectListener() {
            @Override
            public void onConfirm(List<Integer> selectedIndex, Dialog dialog) {
                // Acts only when exactly one entry was chosen; a null or empty result leaves the
                // area and the picker as they are.
                if (selectedIndex != null && selectedIndex.size() == 1) {
                    // The row shows the full entry, while the stored area keeps only the part from
                    // '+' onward, so "X +44" is shown whole but stored as "+44".
                    dialogAccountEditArea.setClickText(locations.get(selectedIndex.get(0)));
                    String location = locations.get(selectedIndex.get(0));
                    // keep only the dialing code, starting at '+'
                    location = location.substring(location.indexOf("+"));
                    // The outer dialog's field is named explicitly because the local Data variable
                    // shadows data here.
                    AccountEditData.assignArea(AccountEditDialog.this.data, location);
                    // Dismisses the picker handed to the callback, not this dialog.
                    dialog.dismiss();
                }
            }

            @Override
            public void onLimitReached() {

            }
        }).bindData(data, context.getString(R.string.sel_area_tel), null);
    }

    /**
     * A null dat changes nothing and returns without showing the dialog. Any exception thrown
     * while the rows are set up or the dialog is shown is swallowed, and this is still returned.
     */
    public AccountEditDialog setData(AccountEditData dat, Object extraData) {
        if (null == dat) {
            return this;
        }
        try {
            data = dat;
            title.setText(StringUtils.nullToEmpty(AccountEditData.titleOf(data)));
            // Status 0 hides both rows, 1 shows the old value, 2 shows the area and 3 shows both.
            // Any other value leaves visibility as the layout has it.
            switch (AccountEditData.statusOf(data)) {
                case 0:
                    dialogAccountEditArea.setVisibility(View.GONE);
                    dialogAccountEditOriginal.setVisibility(View.GONE);
                    break;
                case 1:
                    dialogAccountEditArea.setVisibility(View.GONE);
                    dialogAccountEditOriginal.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    dialogAccountEditArea.setVisibility(View.VISIBLE);
                    dialogAccountEditOriginal.setVisibility(View.GONE);
                    locations = Arrays.asList(context.getResources().getStringArray(R.array.locations));
                    break;
                case 3:
                    dialogAccountEditArea.setVisibility(View.VISIBLE);
                    dialogAccountEditOriginal.setVisibility(View.VISIBLE);
                    locations = Arrays.asList(context.getResources().getStringArray(R.array.locations));
                    break;
            }
            dialogAccountEditOriginal.setTitle(context.getString(R.string.dialog_account_old) + AccountEditData.labelOf(data));
            dialogAccountEditBradNew.setTitle(context.getString(R.string.order_new) + AccountEditData.labelOf(data));

            dialogAccountEditOriginal.setClickText(StringUtils.nullToEmpty(AccountEditData.oldValueOf(data)));
            dialogAccountEditArea.setClickText(StringUtils.nullToEmpty(data.getArea()));
            // A null type is treated as a non-phone field.
            if("phone".equals(AccountEditData.typeOf(data)))
                dialogAccountEditBradNew.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            // The dialog is shown first; the new value is filled after 300 ms on the field's
            // message queue, using dat as passed here.
            super.show(extraData);
            dialogAccountEditBradNew.postDelayed(() -> fillNewValue(dat), 300);
        } catch (Exception ignored) {
        }
        return this;
    }

    /**
     * Holds one edit. The static accessors and the instance getters and setters work on the same
     * fields, and area is the only field the dialog itself changes.
     */
    public static class AccountEditData {
        public String title;
        public int status;
        public String label;
        public String oldValue;
        public String type;
        public String newValue;
        public String area;

        public static String areaOf(AccountEditData data) {
            return data.area;
        }

        public static String assignArea(AccountEditData data, String area) {
            data.area = area;
            return area;
        }

        public static String typeOf(AccountEditData data) {
            return data.type;
        }

        public static String titleOf(AccountEditData data) {
            return data.title;
        }

        public static int statusOf(AccountEditData data) {
            return data.status;
        }

        public static String labelOf(AccountEditData data) {
            return data.label;
        }

        public static String oldValueOf(AccountEditData data) {
            return data.oldValue;
        }

        public static String newValueOf(AccountEditData data) {
            return data.newValue;
        }

        public String getArea() {
            return area;
        }

        public String getNewValue() {
            return newValue;
        }

        public String getOldValue() {
            return oldValue;
        }

        public String getLabel() {
            return label;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setNewValue(String newValue) {
            this.newValue = newValue;
        }

        public void setOldValue(String oldValue) {
            this.oldValue = oldValue;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Receives the dialog, the typed text, the area and the type on confirm.
     */
    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String newValue, String area, String type);
    }
}
