/*
 * An integer stepper view on a LinearLayout, sharing its attribute set with Number3View. The
 * constructor inflates the views and then reads nv_max, nv_min, nv_step and nv_defaultValue, in
 * that order, because the attribute code sets minusButton's state. The buttons add or subtract
 * step, clamp to [min, max], toggle each other and notify the listener; typed text is parsed back
 * into currentValue by the watcher. Only the button clicks apply the bounds and update the enabled
 * states; the setters and typed input do neither.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalmezo.business.R;

import app.text.SimpleTextWatcher;

import app.util.StringUtils;

public class NumberView extends LinearLayout {
    public ImageView minusButton;
    public ImageView addButton;
    public EditText numberEditText;
    /**
     * currentValue is shared by the buttons, the text watcher and the setters; defaults from XML
     * are max 999999, min 0, step 1, default 1.
     */
    public int currentValue, defaultValue, step, max, min;
    public boolean discount = false;
    public OnValueChangeListener valueChangeListener;

    public interface OnValueChangeListener {
        void onValueChanged(int newValue);
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public EditText getNumberEditText() {
        return numberEditText;
    }

    public void setNumberEditText(String numberEditText) {
        this.numberEditText.setText(numberEditText);
    }

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NumberView);
        max = typedArray.getInt(R.styleable.NumberView_nv_max, 999999);
        min = typedArray.getInt(R.styleable.NumberView_nv_min, 0);
        // Unlike Number3View, the step here is configurable from XML and through setStep.
        step = typedArray.getInt(R.styleable.NumberView_nv_step, 1);
        defaultValue = typedArray.getInt(R.styleable.NumberView_nv_defaultValue, 1);
        currentValue = defaultValue;

        // Disables minus when the view starts at its minimum, for example with the default min 0
        // and nv_defaultValue 0.
        if (defaultValue == min) {
            minusButton.setEnabled(false);
        } else {
            minusButton.setEnabled(true);
        }
    }

    public final void initViews(Context context) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_number, this, false);

        addView(rootView);
        addButton = rootView.findViewById(R.id.iv_add);
        minusButton = rootView.findViewById(R.id.iv_minus);
        numberEditText = rootView.findViewById(R.id.edit_value);
        // Number-only keyboard without the signed or decimal flags, so only digits are offered.
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For example, with step 1, max 5 and value 4, one click gives 5, which meets max,
                // so add is disabled; clamping also stops the value from passing max.
                currentValue += step;
                minusButton.setEnabled(true);
                if (currentValue >= max) {
                    currentValue = max;
                    addButton.setEnabled(false);
                }
                updateText();
                if (valueChangeListener != null)
                    valueChangeListener.onValueChanged(currentValue);
            }
        });

        minusButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For example, with step 2, min 0 and value 1, one click gives -1, which is pinned
                // to 0, and minus is disabled.
                currentValue -= step;
                addButton.setEnabled(true);
                if (currentValue <= min) {
                    currentValue = min;
                    minusButton.setEnabled(false);
                }
                updateText();
                if (valueChangeListener != null)
                    valueChangeListener.onValueChanged(currentValue);
            }
        });

        numberEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    if (!StringUtils.isEmpty(s.toString())) {

                        // Text that is not a valid int, including digits beyond the int range,
                        // throws, and the catch below leaves currentValue unchanged.
                        currentValue = Integer.valueOf(s.toString());

                    }

                } catch (Exception exception) {
                }

            }
        });


    }

    public final void updateText() {
        String text = currentValue + "";
        // Setting the text also fires the watcher above, which parses the same digits back into
        // the same value.
        numberEditText.setText(text);
        // Puts the cursor after the last digit so that further typing appends.
        numberEditText.setSelection(text.length());
    }

    /**
     * Returns the current value
     *
     * @return Current value in integer
     */
    public int getCurrentValue() {
        return currentValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets a new current value
     *
     * @param currentValue please set a new current value
     */
    public void setCurrentValue(int currentValue) {
        // Applied as given, with no bound check and no listener call.
        this.currentValue = currentValue;
        updateText();
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        this.currentValue = defaultValue;
        // Resetting the default also moves the current value to it, so both getters return the
        // same number afterwards.
        updateText();
    }

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        // Takes effect on the next click; the current value is not adjusted.
        this.step = step;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Like setMin, this changes only the clamp applied by later clicks, not the current value
        // or the button states.
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
