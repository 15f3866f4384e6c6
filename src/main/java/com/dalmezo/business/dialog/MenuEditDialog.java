/*
 * Builds on BaseCenterDialog, whose title, cancel, close image and confirm views are wired in this
 * constructor. showEditor fills the field and shows the dialog. Confirm trims the input and
 * refuses a blank name with a tip. Otherwise it builds the edited entity and hands it, with the
 * dialog, to the listener, which decides when to dismiss.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.dialog.base.BaseCenterDialog;
import com.google.gson.Gson;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Centred dialog that edits the name of a menu category, or names a new one. The listener gets a
 * copy carrying the new name, so the list keeps the old name until the save succeeds.
 */
public class MenuEditDialog extends BaseCenterDialog {

    public EditText nameEdit;
    public MenuManEntity menu;
    public OnEditListener listener;

    public MenuEditDialog(Context context) {
        super(context);
        nameEdit = findView(R.id.dialog_menu_edit_name);
        cancel.setOnClickListener(v -> dialog.dismiss());
        cancelImg.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_menu_edit, null, false);
    }

    public MenuEditDialog setOnEditListener(OnEditListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null menu opens an empty editor for a new category.
     */
    public void showEditor(MenuManEntity menu, String titleText) {
        this.menu = menu;
        title.setText(StringUtils.nullToEmpty(titleText));
        nameEdit.setText(menu == null ? "" : StringUtils.nullToEmpty(menu.getTitle()));
        // Puts the cursor after the prefilled name so typing appends to it.
        nameEdit.setSelection(nameEdit.getText().length());
        // The menu, possibly null, becomes BaseDialog's data.
        super.show(menu);
    }

    private void onConfirmClick(View view) {
        String name = nameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(context, R.string.please_input_class);
            return;
        }
        // A Gson round trip builds a new entity from the serialized fields, so the title set next
        // does not change this.menu. Fields Gson skips, such as transient ones, come back at their
        // defaults. A new category starts from an empty entity.
        MenuManEntity edited = menu == null ? new MenuManEntity() : new Gson().fromJson(new Gson().toJson(menu), MenuManEntity.class);
        edited.setTitle(name);
        // Without a listener, confirm does nothing and the dialog stays open.
        if (listener != null) {
            listener.onEdit(dialog, edited);
        }
    }

    public interface OnEditListener {
        void onEdit(Dialog dialog, MenuManEntity menu);
    }
}
