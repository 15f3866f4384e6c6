/*
 * A plus/minus stepper for decimal values, built on a LinearLayout. The constructor inflates the
 * child views first and then reads the XML attributes, because applyAttributes enables or disables
 * minusButton and so needs it to exist. The add and minus buttons move currentValue by step
 * through DecimalMath, clamp it to [min, max], toggle each other's enabled state, rewrite the text
 * and notify the listener. Typed text flows the other way through the text watcher into
 * currentValue, so the buttons, the watcher and the setters all share that one field.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.filter.DecimalInputFilter;
import app.util.DecimalMath;
import app.util.StringUtils;

import com.dalmezo.business.R;

import app.text.SimpleTextWatcher;

public class Number3View extends LinearLayout {
    public ImageView minusButton;
    public ImageView addButton;
    public EditText numberEditText;
    /**
     * The initial 8.0 for defaultValue is replaced in every constructor path by applyAttributes;
     * no method here changes step, so each click moves the value by 0.1.
     */
    public double currentValue, defaultValue = 8.0, step = 0.1;
    public int max, min;
    public boolean discount = false;
    public OnValueChangeListener valueChangeListener;

    public interface OnValueChangeListener {
        void onValueChanged(double newValue);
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

    public Number3View(Context context) {
        this(context, null);
    }

    public Number3View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Number3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before applyAttributes, which touches minusButton.
        initViews(context);

        applyAttributes(context, attrs);


    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NumberView);

        // The attributes are shared with NumberView through R.styleable.NumberView.
        max = typedArray.getInt(R.styleable.NumberView_nv_max, 999999);
        min = typedArray.getInt(R.styleable.NumberView_nv_min, 0);
        // Read with getInt, so the attribute is a whole number even though the field is a double;
        // an unset attribute gives 1.0.
        defaultValue = typedArray.getInt(R.styleable.NumberView_nv_defaultValue, 1);
        currentValue = defaultValue;

        // Starting at the minimum disables minus; the add button is not checked against max here,
        // so it stays enabled even if the default equals max.
        if (defaultValue == min) {
            minusButton.setEnabled(false);
        } else {
            minusButton.setEnabled(true);
        }
    }

    public final void initViews(Context context) {
        // Inflated without attaching and then added explicitly, so the layout root becomes this
        // view's only child.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_number3, this, false);

        addView(rootView);
        addButton = rootView.findViewById(R.id.iv_add);
        minusButton = rootView.findViewById(R.id.iv_minus);

        numberEditText = rootView.findViewById(R.id.edit_value);

        // Allows a decimal point on the keyboard; the length filter caps the text at three
        // characters, enough for a value such as 8.1.
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numberEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3),
                new DecimalInputFilter(1)
        });

        addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // For example, with max 10 and value 9.9, one click gives 10.0, which meets max,
                // so the value is clamped to 10 and add is disabled.
                currentValue = DecimalMath.add(currentValue, step);
                // Any step upward leaves room to step down again.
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

                // For example, with min 0 and value 0.1, one click gives 0.0, so the value is
                // pinned to 0 and minus is disabled.
                currentValue = DecimalMath.subtract(currentValue, step);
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

                // An empty field, or a lone decimal point, leaves currentValue unchanged. Other text
                // is parsed with no range check, so typed values can fall outside [min, max].
                if (!StringUtils.isEmpty(s.toString())) {
                    try {
                        // A string that does not parse is ignored and leaves currentValue as it
                        // was.
                        currentValue = Double.parseDouble(s.toString());
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
    }

    public final void updateText() {
        // String concatenation of a double always shows a fraction part, so 8 is written as "8.0".
        numberEditText.setText(currentValue + "");
    }

    /**
     * Returns the current value
     *
     * @return Current value in Double
     */
    public Double getCurrentValue() {
        // Autoboxed to Double, so this never returns null.
        return currentValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets a new current value
     *
     * @param currentValue please set a new current value
     */
    public void setCurrentValue(double currentValue) {
        // Any zero or negative input falls back to 8.0 regardless of min; for example,
        // setCurrentValue(0) shows 8.0. There is no max check, no change to the button states and
        // no listener call.
        if (currentValue <= 0.0) {
            this.currentValue = 8.0;
        } else {
            this.currentValue = currentValue;
        }

        updateText();
    }

    public void setDefaultValue(double defaultValue) {
        // Also resets the current value, again without button updates or a listener call.
        this.defaultValue = defaultValue;
        this.currentValue = defaultValue;
        updateText();
    }

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // The new bound is applied only on the next add click; the button states are not
        // recomputed here.
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
