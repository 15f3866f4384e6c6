/*
 * Shows a bottom sheet text editor whose limit, hint, preset text, button label and keyboard type
 * come from an EnterConfig. A caller picks or keeps a config through showWithConfig or
 * showWithPrimaryButton. show then displays the dialog and schedules setupEditor 400 ms later, and
 * setupEditor applies the config to the bound views. Tapping send hands the current text, the data
 * given to show and the dialog to the SubmitListener; this class never dismisses on submit.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmezo.business.dialog.base.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import app.util.StringUtils;

import app.text.SimpleTextWatcher;

public class EnterBottomDialog extends BaseDialog {
    @BindView(R.id.dialog_enter_bottom_editText)
    public EditText editText;
    @BindView(R.id.dialog_enter_bottom_count_hints)
    public TextView hintsTV;
    @BindView(R.id.dialog_enter_bottom_sell)
    public TextView sellBtn;

    /**
     * Read only in setupEditor, so a config swapped in after the delayed setup has run has no
     * effect until the next show.
     */
    public EnterConfig config;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enter_bottom;
    }

    @Override
    public View createContentView() {
        return null;
    }


    @Override
    public int getMarginBottom() {
        return 0;
    }

    public EnterBottomDialog(Context context) {
        super(context);
        // Default config: up to 500 characters, plain text, no hint or preset text, and the sell
        // string as the button label.
        config = new EnterConfig(500, EnterType.text, null, null, context.getString(R.string.sell));
    }

    private void initEditorDelayed() {
        setupEditor();
    }

    public SubmitListener submitListener;

    public EnterBottomDialog setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    public final void setupEditor() {
        try {
            StringUtils.showKeyboard(editText);
            // A max length of -1 means no limit and no counter
            if (EnterConfig.maxLengthOf(config) != -1) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EnterConfig.maxLengthOf(config))});
                hintsTV.setVisibility(View.VISIBLE);
            } else {
                hintsTV.setVisibility(View.GONE);
            }
            // Empty or null values leave the layout's own label, hint and text in place.
            if (!StringUtils.isEmpty(config.getButtonText())) sellBtn.setText(config.getButtonText());
            if (!StringUtils.isEmpty(config.getHint())) editText.setHint(config.getHint());
            if (!StringUtils.isEmpty(config.getText())) {
                editText.setText(config.getText());
                // A preset text makes the send button visible at once; otherwise it stays as the
                // layout defines it until the first edit.
                sellBtn.setVisibility(View.VISIBLE);
           }
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // INVISIBLE rather than GONE keeps the button's space. The counter reads
                    // length over limit, e.g. 12 characters with the default config give 12/500.
                    sellBtn.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    String size = editable.toString().length() + "/" + EnterConfig.maxLengthOf(config);
                    hintsTV.setText(size);
                }
            });

            // A null input type keeps whatever type the EditText already has.
            if (config.getInputType() != null) {
                switch (config.getInputType()) {
                    case number:
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case decimal:
                        // The decimal flag lets the number keyboard also enter a decimal point,
                        // e.g. 12.5.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case text:
                    default:
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setSingleLine(false);
                        break;
                }
            }
            // Placed last so the cursor lands after the preset text, e.g. at 5 for a
            // five-character text.
            if (!StringUtils.isEmpty(config.getText())) editText.setSelection(config.getText().length());
        } catch (Exception ignored) {

        }
    }

    public void showWithConfig(EnterConfig config, Object data) {
        // A null config keeps the current one, which starts as the default from the constructor.
        if (config != null) this.config = config;
        this.show(data);
    }

    public void showWithPrimaryButton(EnterConfig config, Object data) {
        // The orange background and white text are set on the shared button and are not reset, so
        // they stay for later shows of this instance.
        sellBtn.setBackgroundResource(R.drawable.bg_6_ff9602_ff6400);
        sellBtn.setTextColor(context.getColor(R.color.color_FFFFFF));
        if (config != null) this.config = config;
        this.show(data);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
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

    @OnClick({R.id.dialog_enter_bottom_sell})
    public void onViewClicked() {
        // With no listener set, a tap does nothing.
        if (submitListener != null)
            submitListener.onSubmit(editText.getText().toString(), data, dialog);
    }

    public enum EnterType {
        number, text, decimal
    }

    /**
     * Fields are public and have setters, so a caller may build one config and adjust it between
     * shows.
     */
    public static class EnterConfig {
        public int maxLength;
        public String hint, text, buttonText;
        public EnterType inputType;

        public EnterConfig(int maxLength, EnterType inputType, String hint, String text, String buttonText) {
            this.maxLength = maxLength;
            this.hint = hint;
            this.text = text;
            this.buttonText = buttonText;
            this.inputType = inputType;
        }

        /**
         * Static accessor used by setupEditor; the config passed must not be null.
         */
        public static int maxLengthOf(EnterConfig config) {
            return config.maxLength;
        }

        public String getText() {
            return text;
        }

        public String getHint() {
            return hint;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public String getButtonText() {
            return buttonText;
        }

        public EnterType getInputType() {
            return inputType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setInputType(EnterType inputType) {
            this.inputType = inputType;
        }
    }

    public interface SubmitListener {
        void onSubmit(String value, Object data, Dialog dialog);
    }
}
