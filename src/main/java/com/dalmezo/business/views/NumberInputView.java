/*
 * A stepper control in which a minus button, a numeric field and a plus button, all inflated from
 * one layout, drive a single currentValue. The constructor must inflate the views before reading
 * attributes, because reading the attributes already sets the minus button's enabled state. The
 * buttons move the value by step and clamp it to minValue or maxValue, disabling the button at the
 * limit reached and re-enabling the other one. They then write the value to the field and notify
 * the listener. Typing in the field sets the value directly.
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

import com.dalmezo.business.R;

import app.text.SimpleTextWatcher;
import androidx.annotation.Nullable;
import app.util.StringUtils;

public class NumberInputView  extends LinearLayout {
    /**
     * These limits are applied only in the button handlers.
     */
    public int maxValue;
    public int minValue;
    public int step;    // 每点一次 + - 变化的值
    /**
     * The buttons step from this value. updateEditText copies it into the field, and the text
     * watcher copies the field back into it.
     */
    public int currentValue;
    public int defaultValue;

    public ImageView addButton;  // +
    public ImageView minusButton; // -
    public EditText numberEditText; // 数量输入框
    public OnValueChangeListener valueChangeListener;

    // 接口回调, 监听步进值变化
    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    public NumberInputView(Context context) {
        this(context, null, 0);
    }

    public NumberInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs);
    }

    /**
     * 读取XMl中设置的值, 若无,则取初始化默认值
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberInputView);
        // The array is never recycled here.
        maxValue = array.getInt(R.styleable.NumberInputView_numi_max, 999999); // 设置最大值
        minValue = array.getInt(R.styleable.NumberInputView_numi_min, 0); // 设置最小值
        step = array.getInt(R.styleable.NumberInputView_numi_step, 1); // 设置步值

        // The field text is not set here, so it shows whatever the layout holds until
        // setCurrentValue, setDefaultValue or a button press.
        defaultValue = array.getInt(R.styleable.NumberInputView_numi_defaultValue, 1); // 设置默认值
        currentValue = defaultValue;
        // Only the minus button follows the default: min 0 with default 1 leaves it enabled, and
        // min 1 with default 1 disables it.
        if(defaultValue == minValue){
            minusButton.setEnabled(false);
        }else{
            minusButton.setEnabled(true);
        }
    }

    /**
     * 初始化View
     */
    public final void initViews(Context context) {
        // Inflated with attachToRoot false and then added, so the layout's root becomes the one
        // child added here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number2, this, false);
        addView(view);
        addButton = view.findViewById(R.id.iv_add);
        minusButton = view.findViewById(R.id.iv_minus);
        numberEditText = view.findViewById(R.id.edit_value);
        // The keyboard offers digits only, so typed text is a whole number with no sign.
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // "+" 监听
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // E.g. max 10, step 3: from 9 the sum 12 is clamped to 10 and plus is disabled;
                // from 7 the sum is 10, which also disables plus because the check is >=.
                currentValue += step;
                // Any increase leaves room to go down, so minus is re-enabled before the limit
                // check.
                minusButton.setEnabled(true);
                if (currentValue >= maxValue) {
                    currentValue = maxValue;
                    addButton.setEnabled(false);
                }
                updateEditText();
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(currentValue);
                }
            }
        });
        //  "-"监听
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of plus: with min 0 and step 3, the value 2 becomes -1, which is clamped
                // to 0, and minus is disabled.
                currentValue -= step;
                addButton.setEnabled(true);
                if (currentValue <= minValue) {
                    currentValue = minValue;
                    minusButton.setEnabled(false);
                }
                updateEditText();
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(currentValue);
                }
            }
        });

        // 输入变化回调
        numberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, such as a cleared field, keeps currentValue at its last value.
                if (!StringUtils.isEmpty(editable.toString())) {
                    // The typed text updates currentValue without any clamping or listener call. A
                    // number too large for int leaves currentValue unchanged.
                    try {
                        currentValue = Integer.valueOf(editable.toString());
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
    }

    /**
     * 内容更新
     */
    public final void updateEditText() {
        // setText also fires the watcher, which parses the same value back. Placing the cursor at
        // the end lets typing continue after the number.
        String value = currentValue + "";
        numberEditText.setText(value);
        numberEditText.setSelection(value.length());
    }

    // 设置最大值
    public void setMax(int max) {
        maxValue = max;
    }

    public int getMax() {
        return maxValue;
    }

    public void setMin(int min) {
        minValue = min;
    }

    public int getMin() {
        return minValue;
    }

    /**
     * Skips the limits and the button states, and does not call the listener.
     */
    public void setCurrentValue(int currentV) {
        currentValue = currentV;
        updateEditText();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * Also replaces currentValue and the field text.
     */
    public void setDefaultValue(int defaultV) {
        defaultValue = defaultV;
        currentValue = defaultV;
        updateEditText();
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setNumberEditText(String value) {
        numberEditText.setText(value);
    }

    public EditText getNumberEditText() {
        return numberEditText;
    }

    // 回调方法, 获取输入框的值
    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        valueChangeListener = onValueChangeListener;
    }

    public boolean discount = false;

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }
}
