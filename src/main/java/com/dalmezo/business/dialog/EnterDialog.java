/*
 * Shows one editable text field inside the shared centred frame; show sets the limit, hint and
 * starting text, and a watcher keeps the counter in step as the text changes. Both buttons go
 * through onButtonClick, which leaves dismissal to the listener; with no listener set either
 * button just dismisses.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import app.text.SimpleTextWatcher;
import app.util.StringUtils;

/**
 * Centred text input with a title, a length counter and cancel/confirm buttons; both buttons hand
 * the current text to the listener, which closes the dialog.
 */
public class EnterDialog extends BaseCenterDialog {

    public EditText editText;
    public TextView countText;
    public EnterListener listener;
    /**
     * Read by the watcher on every change, so it has to hold the new limit before show replaces
     * the text.
     */
    public int maxLength;

    public EnterDialog(Context context) {
        super(context);
        editText = findView(R.id.dialog_enter_edit);
        countText = findView(R.id.dialog_enter_count);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                countText.setText(editable.length() + "/" + maxLength);
            }
        });
        cancel.setOnClickListener(this::onButtonClick);
        confirm.setOnClickListener(this::onButtonClick);
        // The close image dismisses directly and never reaches the listener.
        cancelImg.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_enter, null, false);
    }

    public EnterDialog setListener(EnterListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A maxLength of 0 or less leaves the text unlimited and hides the counter.
     */
    public void show(String title, String content, String hint, int maxLength, Object data) {
        // Assigned first because setText below fires the watcher, which formats the counter with
        // this value.
        this.maxLength = maxLength;
        this.title.setText(StringUtils.nullToEmpty(title));
        editText.setHint(StringUtils.nullToEmpty(hint));
        // An empty filter array clears any limit left by an earlier show. The filter is set before
        // the text, so with a limit of 20 a 30-character content is cut to 20 and the counter
        // reads 20/20.
        editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        countText.setVisibility(maxLength > 0 ? View.VISIBLE : View.GONE);
        editText.setText(StringUtils.nullToEmpty(content));
        // Places the cursor after the text actually kept, which may be shorter than content once
        // the filter has cut it.
        editText.setSelection(editText.getText().length());
        super.show(data);
    }

    private void onButtonClick(View view) {
        if (listener == null) {
            dialog.dismiss();
        } else if (view.getId() == R.id.dialog_center_confirm) {
            listener.onConfirm(editText.getText().toString(), dialog);
        } else {
            listener.onCancel(editText.getText().toString(), dialog);
        }
    }

    public interface EnterListener {
        void onConfirm(String text, Dialog dialog);

        void onCancel(String text, Dialog dialog);
    }
}
