/*
 * A form row that inflates one layout holding eight alternative input sections and shows just one
 * of them, picked by an integer item type from XML attributes or from setItemVisibility.
 * Construction inflates the layout, binds the views, then reads the styled attributes in initAttr,
 * which configures only the chosen section plus the checkbox text. The other methods set or read
 * texts, hints, sizes and radio buttons on those sections. For type 5, the inner Adapter shows
 * Item2 entries in a grid, tracks single or multiple selection and reports clicks through
 * OnItemSelectedListener, while getSelecte joins the multi-choice texts.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;
import app.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewItemView extends LinearLayout {


    /**
     * Title above the active section; a '*' anywhere in its text is what isTitleRequired tests
     * for.
     */
    @BindView(R.id.view_enter_click_title)
    public TextView titleView;


    /**
     * Section for item type 0: a tappable text whose end icon and height come from attributes.
     */
    @BindView(R.id.view_enter_click_layout)
    public RelativeLayout viewEnterClickLayout;
    @BindView(R.id.view_enter_click_text)
    public TextView viewEnterClickText;

    /**
     * Section for item type 1: one edit field with optional labels on each side.
     */
    @BindView(R.id.view_enter_enter_layout)
    public RelativeLayout viewEnterLayout;
    @BindView(R.id.view_click_right)
    public TextView viewClickRightText;
    @BindView(R.id.view_enter_edit)
    public EditText viewEnterEdit;
    @BindView(R.id.view_enter_edit_left)
    public TextView viewEnterEditLeft;
    @BindView(R.id.view_enter_right_delete)
    public ImageView rightDelete;
    @BindView(R.id.view_enter_edit_right)
    public TextView viewEnterEditRight;

    /**
     * Section for item type 2: viewEnterLeftText beside viewEnterRightEdit.
     */
    @BindView(R.id.view_enter_left_right_layout)
    public LinearLayout viewLeftRightLayout;
    @BindView(R.id.view_enter_left_text)
    public TextView viewEnterLeftText;
    @BindView(R.id.view_enter_right_edit)
    public EditText viewEnterRightEdit;

    /**
     * Section for item type 3: viewEnterLeftEdit, with viewEnterRightText below as its right-hand
     * text.
     */
    @BindView(R.id.view_enter_right_left_layout)
    public LinearLayout viewRightLeftLayout;
    @BindView(R.id.view_enter_left_edit)
    public EditText viewEnterLeftEdit;

    @BindView(R.id.view_click_left)
    public TextView viewClickLeftText;
    @BindView(R.id.view_enter_right_text)
    public TextView viewEnterRightText;

    /**
     * Section for item type 4. Every setRadio* method removes all group children and inflates new
     * ones, after which these three fields no longer refer to children of the group.
     */
    @BindView(R.id.view_enter_radio_1)
    public RadioButton viewEnterRadio1;
    @BindView(R.id.view_enter_radio_2)
    public RadioButton viewEnterRadio2;
    @BindView(R.id.view_enter_radio_3)
    public RadioButton viewEnterRadio3;
    @BindView(R.id.view_enter_radio_group_layout)
    public RadioGroup viewRadioGroupLayout;

    /**
     * Only item type 6 shows this checkbox, but initAttr sets its text from niv_checkText for any
     * type.
     */
    @BindView(R.id.view_enter_check)
    public CheckBox viewEnterCheck;

    /**
     * Only item type 7 shows this view.
     */
    @BindView(R.id.view_enter_number)
    public NumberView viewEnterNumber;

    /**
     * Gets a grid layout manager, spacing and adapter only when initAttr reads item type 5.
     */
    @BindView(R.id.view_enter_recyclerView)
    public RecyclerView recyclerView;
    /**
     * Null unless initAttr read item type 5, so getAdapter returns null for the other types.
     */
    public Adapter adapter;

    /**
     * Serves as the default for niv_titleVisible; after initAttr it holds the value that was read.
     */
    public boolean titleVisible = true;
    /**
     * -1 means unset. initAttr applies it as the edit field's minimum height only for type 1, and
     * only when it is positive.
     */
    public int minHeight = -1;

    public int itemVisibility;
    /**
     * Only stored and returned by setMaxSize and getMaxSize; setEnterMaxSize is what limits the
     * edit field's length.
     */
    public int maxSize;
    /**
     * May stay null; the adapter checks it before each call.
     */
    public OnItemSelectedListener selectedListener;

    /**
     * Order matters: the layout must be inflated into this view and bound before initAttr, which
     * writes to the bound views.
     */
    public NewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_enter, this);
        ButterKnife.bind(this);
        initAttr(attrs);
    }

    public NewItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With null attributes every styled attribute reads as its default, so the item type is -1 and
     * all sections are hidden.
     */
    public NewItemView(Context context) {
        this(context, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Reads the NewItemView styleable in order: title, item type and title visibility, then
     * type-specific settings, then the checkbox text. The TypedArray is recycled at the end, so
     * every read must come before that.
     */
    public final void initAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NewItemView);
        String title = array.getString(R.styleable.NewItemView_niv_title);
        if (!StringUtils.isEmpty(title)) {
            setTitle(title);
        }
        itemVisibility = array.getInt(R.styleable.NewItemView_niv_itemType, -1);
        // Hides every section except the chosen one before any section is configured.
        setItemVisibility(itemVisibility);

        titleVisible = array.getBoolean(R.styleable.NewItemView_niv_titleVisible, titleVisible);
        setTitleVisibility(titleVisible);

        // Types 6 and 7, and values with no case such as -1, skip the switch; only the checkbox
        // text below applies to them.
        switch (itemVisibility) {
            case 0:
                String hint = array.getString(R.styleable.NewItemView_niv_clickHint);
                if (!StringUtils.isEmpty(hint)) {
                    viewEnterClickText.setHint(hint);
                }
                String value = array.getString(R.styleable.NewItemView_niv_clickValue);
                if (!StringUtils.isEmpty(value)) {
                    viewEnterClickText.setText(value);
                }
                // Without niv_hideRight the click text shows R.mipmap.more at its end; with it,
                // all four compound drawables are cleared.
                final boolean bHideRight=array.getBoolean(R.styleable.NewItemView_niv_hideRight,false);
                if(bHideRight){
                    viewEnterClickText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                }else{
                    viewEnterClickText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.more,0);
                }
                // A layout dimension can be MATCH_PARENT, WRAP_CONTENT or a pixel size; the
                // default 0 and any other non-positive value leave the click layout's params as
                // they are.
                final int click_height = array.getLayoutDimension(R.styleable.NewItemView_niv_clickHeight, 0);
                if (click_height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    setClickLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (click_height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setClickLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (click_height > 0) {
                    setClickLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, click_height);
                }
                break;
            case 1:
                // Each side label is shown only when its attribute is non-empty, otherwise it is
                // set to GONE.
                final String enter_left_text = array.getString(R.styleable.NewItemView_niv_enterLeftText);
                if (!StringUtils.isEmpty(enter_left_text)) {
                    viewEnterEditLeft.setText(enter_left_text);
                    viewEnterEditLeft.setVisibility(VISIBLE);
                } else {
                    viewEnterEditLeft.setVisibility(GONE);
                }
                final String enter_right_text = array.getString(R.styleable.NewItemView_niv_enterRightText);
                if (!StringUtils.isEmpty(enter_right_text)) {
                    viewEnterEditRight.setText(enter_right_text);
                    viewEnterEditRight.setVisibility(VISIBLE);
                } else {
                    viewEnterEditRight.setVisibility(GONE);
                }
                final String enter_value = array.getString(R.styleable.NewItemView_niv_enterValue);
                if (!StringUtils.isEmpty(enter_value)) {
                    setEnterText(enter_value);
                }
                // Both colors fall back to app color resources when the attributes are absent.
                int hintColor = array.getColor(R.styleable.NewItemView_niv_hintColor, getResources().getColor(R.color.color_A9ACBA));
                viewEnterEdit.setHintTextColor(hintColor);
                int textColor = array.getColor(R.styleable.NewItemView_niv_textColor, getResources().getColor(R.color.color_1A1A1A));
                viewEnterEdit.setTextColor(textColor);
                final String enter_hint = array.getString(R.styleable.NewItemView_niv_enterHint);
                if (!StringUtils.isEmpty(enter_hint)) {
                    viewEnterEdit.setHint(enter_hint);
                }
                // niv_inputType 1 allows digits only, 2 allows digits with a decimal point, and
                // any other value, including the default -1, gives plain text.
                itemVisibility = array.getInt(R.styleable.NewItemView_niv_inputType, -1);
                switch (itemVisibility) {
                    case 1:
                        viewEnterEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 2:
                        viewEnterEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        break;
                    default:
                        viewEnterEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                }
                // getDimensionPixelOffset truncates the dimension to whole pixels; when the
                // attribute is absent the field keeps -1 and no minimum is set.
                minHeight = array.getDimensionPixelOffset(R.styleable.NewItemView_niv_minHeight, minHeight);
                if (minHeight > 0) {
                    viewEnterEdit.setMinHeight(minHeight);
                }
                // The editor listener is attached only for type 1; see onEnterEditorAction.
                viewEnterEdit.setOnEditorActionListener(this::onEnterEditorAction);
                break;
            case 2:
                final String enter_click_left = array.getString(R.styleable.NewItemView_niv_clickLeft);
                if (!StringUtils.isEmpty(enter_click_left)) {
                    viewEnterLeftText.setText(enter_click_left);
                    viewEnterLeftText.setVisibility(VISIBLE);
                } else {
                    viewEnterLeftText.setVisibility(GONE);
                }

                // The right edit is hidden when niv_rightEdit is empty, so a type-2 row declared
                // without an initial value shows no edit field, and niv_rightHint has nothing
                // visible to appear on.
                final String enter_right_edit = array.getString(R.styleable.NewItemView_niv_rightEdit);
                if (!StringUtils.isEmpty(enter_right_edit)) {
                    viewEnterRightEdit.setText(enter_right_edit);
                    viewEnterRightEdit.setVisibility(VISIBLE);
                } else {
                    viewEnterRightEdit.setVisibility(GONE);
                }
                final String right_hint = array.getString(R.styleable.NewItemView_niv_rightHint);
                if (!StringUtils.isEmpty(right_hint)) {
                    viewEnterRightEdit.setHint(right_hint);
                }
                break;
            case 3:
                // Unlike type 2, nothing here is hidden; empty attributes just leave the text or
                // hint unchanged.
                final String left_edit = array.getString(R.styleable.NewItemView_niv_leftEdit);
                if (!StringUtils.isEmpty(left_edit)) {
                    viewEnterLeftEdit.setText(left_edit);
                }
                final String left_hint = array.getString(R.styleable.NewItemView_niv_leftHint);
                if (!StringUtils.isEmpty(left_hint)) {
                    viewEnterLeftEdit.setHint(left_hint);
                }
                final String right_text = array.getString(R.styleable.NewItemView_niv_rightTextValue);
                if (!StringUtils.isEmpty(right_text)) {
                    viewEnterRightText.setText(right_text);
                }
                final String right_text_hint = array.getString(R.styleable.NewItemView_niv_rightTextHint);
                if (!StringUtils.isEmpty(right_text_hint)) {
                    viewEnterRightText.setHint(right_text_hint);
                }
                // Uses the same niv_inputType mapping as type 1, applied to the left edit field.
                itemVisibility = array.getInt(R.styleable.NewItemView_niv_inputType, -1);
                switch (itemVisibility) {
                    case 1:
                        viewEnterLeftEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 2:
                        viewEnterLeftEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        break;
                    default:
                        viewEnterLeftEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                }
                break;
            case 4:
                final String radio_default_text_hint = array.getString(R.styleable.NewItemView_niv_radioHint);
                // niv_radioHint is a comma-separated list of labels, and the first one is checked.
                // For example, "Yes,No" makes two buttons with Yes checked. When the attribute is
                // absent the group is only cleared.
                setRadioOptionsFromText(radio_default_text_hint, 0);
                // Here the default is MATCH_PARENT, so a missing height makes the radio group
                // MATCH_PARENT in both directions, unlike the click layout, which is left unchanged.
                final int radio_height = array.getLayoutDimension(R.styleable.NewItemView_niv_radioHeight, ViewGroup.LayoutParams.MATCH_PARENT);
                if (radio_height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    setRadioGroupSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (radio_height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setRadioGroupSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Any other value is a pixel height; for example, 120 gives a size of
                    // MATCH_PARENT by 120 px.
                    setRadioGroupSize(ViewGroup.LayoutParams.MATCH_PARENT, radio_height);
                }
                break;
            case 5: {
                // Items start as null and are supplied later through updateItems; singleChoice
                // false starts the adapter in multi-choice mode.
                adapter = new Adapter(null, getContext(), false);
                // The span count defaults to 3, and the same count feeds both the spacing
                // decoration and the grid layout manager.
                int recycler_spanCount = array.getInt(R.styleable.NewItemView_niv_spanCount, 3);
                recyclerView.addItemDecoration(new GridSpacingDecoration(recycler_spanCount, getResources().getDimensionPixelOffset(R.dimen.sw_8dp), 0));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), recycler_spanCount));
                recyclerView.setAdapter(adapter);
                break;
            }
        }

        // Applied whatever the item type, though the checkbox is visible only for type 6.
        final String check_text = array.getString(R.styleable.NewItemView_niv_checkText);
        if (!StringUtils.isEmpty(check_text)) {
            viewEnterCheck.setText(check_text);
        }
        array.recycle();
    }

    /**
     * On the Done action the keyboard is hidden. Returning false leaves the action unconsumed, so
     * the platform's default handling still runs.
     */
    private boolean onEnterEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                StringUtils.hideKeyboard(viewEnterEdit);
                break;
        }
        return false;
    }

    /**
     * Null or empty titles are ignored and the current text stays. A title containing '*' is
     * passed to StringUtils.highlight with range 0 to 1 and red #FA2811; for "*Name" that range
     * covers the star.
     */
    public void setTitle(String title) {
        if (StringUtils.isEmpty(title))return;
        if (title.contains("*")) {
            titleView.setText(StringUtils.highlight(title, 0, 1, 1f, Color.parseColor("#FA2811")));
        } else {
            titleView.setText(title);
        }
    }

    /**
     * True when the displayed title contains '*', the same test setTitle uses.
     */
    public boolean isTitleRequired() {
        return titleView.getText().toString().contains("*");
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as one
     * without a leading '#'.
     */
    public void setTitleColor(String color) {
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setTitleVisibility(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Has the same effect as setTitleVisibility.
     */
    public void setTitleShown(boolean shown) {
        titleView.setVisibility(shown ? VISIBLE : GONE);
    }

    // Shows only the section that belongs to the given item type.
    public void setItemVisibility(int itemVisibility) {
        // Types are 0 click text, 1 edit field, 2 viewLeftRightLayout, 3 viewRightLeftLayout, 4
        // radio group, 5 grid, 6 checkbox and 7 NumberView. Any other value, such as -1, hides all
        // eight.
        viewEnterClickLayout.setVisibility(itemVisibility == 0 ? VISIBLE : GONE);
        viewEnterLayout.setVisibility(itemVisibility == 1 ? VISIBLE : GONE);
        viewLeftRightLayout.setVisibility(itemVisibility == 2 ? VISIBLE : GONE);
        viewRightLeftLayout.setVisibility(itemVisibility == 3 ? VISIBLE : GONE);
        viewRadioGroupLayout.setVisibility(itemVisibility == 4 ? VISIBLE : GONE);
        recyclerView.setVisibility(itemVisibility == 5 ? VISIBLE : GONE);
        viewEnterCheck.setVisibility(itemVisibility == 6 ? VISIBLE : GONE);
        viewEnterNumber.setVisibility(itemVisibility == 7 ? VISIBLE : GONE);
    }

    /**
     * Existing params are edited in place and set back so the view lays out again. If the view has
     * none yet, MATCH_PARENT by WRAP_CONTENT params are created and then overwritten. It also lets
     * the click text wrap to 10 lines.
     */
    public void setClickLayoutSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = viewEnterClickLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        viewEnterClickLayout.setLayoutParams(layoutParams);
        viewEnterClickText.setMaxLines(10);
    }

    public void setClickHints(String hints) {
        viewEnterClickText.setHint(hints);
    }

    public void setClickText(String text) {
        viewEnterClickText.setText(text);
    }

    /**
     * Adds or removes the R.mipmap.more end icon on the type-2 left text.
     */
    public void setLeftIcon(boolean flag){
        viewEnterLeftText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,flag?R.mipmap.more:0,0);
    }

    /**
     * Empty input is ignored; these two setters never hide or clear their view.
     */
    public void setClickLeftText(String leftText) {
        if (!StringUtils.isEmpty(leftText)) {
            viewClickLeftText.setVisibility(VISIBLE);
            viewClickLeftText.setText(leftText);
        }
    }
    public void setClickRightText(String rightText) {
        if (!StringUtils.isEmpty(rightText)) {
            viewClickRightText.setVisibility(VISIBLE);
            viewClickRightText.setText(rightText);
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Replaces any filters on the edit field with a single length limit; for example, 20 stops
     * input beyond 20 characters.
     */
    public void setEnterMaxSize(int maxSize) {
        viewEnterEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
    }

    public void setLeftRightLeftText(String leftText) {
        viewEnterLeftEdit.setText(leftText);
    }

    public void setLeftRightRightText(String leftRighttext) {
        viewEnterRightText.setText(leftRighttext);
    }

    /**
     * Sets the labels on each side of the type-1 edit field and hides each one whose text is
     * empty, as initAttr does.
     */
    public void setLeftRightTexts(String leftText, String rightText) {
        if (!StringUtils.isEmpty(leftText)) {
            viewEnterEditLeft.setText(leftText);
            viewEnterEditLeft.setVisibility(VISIBLE);
        } else {
            viewEnterEditLeft.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(rightText)) {
            viewEnterEditRight.setText(rightText);
            viewEnterEditRight.setVisibility(VISIBLE);
        } else {
            viewEnterEditRight.setVisibility(GONE);
        }
    }

    /**
     * Works like setClickLayoutSize, applied to the radio group and without changing any text line
     * limit.
     */
    public void setRadioGroupSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = viewRadioGroupLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        viewRadioGroupLayout.setLayoutParams(layoutParams);
    }

    public void setEnterText(String text) {
        viewEnterEdit.setText(text);
    }

    public void setEnterHint(String hint) {
        viewEnterEdit.setHint(hint);
    }

    public void setEnterTextColor(int textColor) {
        viewEnterEdit.setTextColor(textColor);
    }

    public void setEnterHintColor(int hintTextColor) {
        viewEnterEdit.setHintTextColor(hintTextColor);
    }

    public TextView getClickView() {
        return viewEnterClickText;
    }

    public RelativeLayout getEnterLayout() {
        return viewEnterLayout;
    }

    public EditText getEnterEditText() {
        return viewEnterEdit;
    }

    public String getEnterText() {
        return viewEnterEdit.getText().toString();
    }

    public String getClickText() {
        return viewEnterClickText.getText().toString();
    }

    public String getClickHints() {
        return viewEnterClickText.getHint().toString();
    }

    public TextView getClickLeftTextView() {
        return viewClickLeftText;
    }

    public TextView getLeftRight_RightView() {
        return viewEnterRightText;
    }

    public EditText getRightLeftRightEdit() {
        return viewEnterRightEdit;
    }

    public EditText getLeftRightLeftEditText() {
        return viewEnterLeftEdit;
    }

    public String getLeftRightLeftText() {
        return viewEnterLeftEdit.getText().toString();
    }

    public String getLeftRightRightText() {
        return viewEnterRightText.getText().toString();
    }

    public CheckBox getViewEnterCheck() {
        return viewEnterCheck;
    }

    public int getMaxSize() {
        return maxSize;
    }
    public NumberView getEnterNumber(){
        return viewEnterNumber;
    }

    public RadioGroup getRadioGroupLayout() {
        return viewRadioGroupLayout;
    }

    /**
     * Rebuilds the group from RadioOption entries and always checks the first one. KIND_TEXT sets
     * the label, KIND_TEXT_LEFT_ICON also puts the icon at the start, and any other kind leaves
     * the inflated button as it is. An empty list just clears the group.
     */
    public void setRadioButton(List<RadioOption> radioOptions) {
        viewRadioGroupLayout.removeAllViews();
        for (int i = 0; i < radioOptions.size(); i++) {
            // Inflated without a parent, so the RadioGroup.LayoutParams below decide its size;
            // zero width with weight 1 lets the buttons share the width equally in a horizontal
            // group.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.sample_radio, null, false);
            int kind = RadioOption.getKind(radioOptions.get(i));
            switch (kind) {
                case RadioOption.KIND_TEXT:
                    radioButton.setText(RadioOption.getText(radioOptions.get(i)));
                    break;
                case RadioOption.KIND_TEXT_LEFT_ICON:
                    radioButton.setText(RadioOption.getText(radioOptions.get(i)));
                    radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(RadioOption.getIconResId(radioOptions.get(i)), 0, 0, 0);
                    break;
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            viewRadioGroupLayout.addView(radioButton, params);
            if (i == 0) {
                // check is called after addView because RadioGroup.check looks up the id among the
                // group's own children.
                viewRadioGroupLayout.check(radioButton.getId());
            }
        }
    }

    /**
     * Null or empty lists return early and keep the current buttons. checked is a zero-based
     * index, and a value outside 0 to size-1 leaves no button checked; for example, 3 options with
     * checked 5 check none.
     */
    public void setRadioOptions(List<String> radioOptions, int checked) {
        if (radioOptions == null || radioOptions.isEmpty())return;
        if (viewRadioGroupLayout.getChildCount() > 0) {
            viewRadioGroupLayout.removeAllViews();
        }
        for (int i = 0; i < radioOptions.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.sample_radio, null, false);
            radioButton.setText(radioOptions.get(i));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            viewRadioGroupLayout.addView(radioButton, params);
            if (i == checked) {
                viewRadioGroupLayout.check(radioButton.getId());
            }
        }
    }

    // Options are given as one comma-separated string.
    public void setRadioOptionsFromText(String radioOptions, int checked) {
        if (viewRadioGroupLayout.getChildCount() > 0) {
            viewRadioGroupLayout.removeAllViews();
        }
        // The group is cleared before this check, so null leaves it empty.
        if (radioOptions == null) return;
        // split drops trailing empty pieces, so "A,B," gives two buttons, while "" gives one
        // button with empty text.
        String[] texts = radioOptions.split(",");
        for (int i = 0; i < texts.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.sample_radio, null, false);
            radioButton.setText(texts[i]);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            viewRadioGroupLayout.addView(radioButton, params);
            if (i == checked) {
                viewRadioGroupLayout.check(radioButton.getId());
            }
        }
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Joins the multi-choice selections with commas in the order they were clicked. For example,
     * ["Red", "Blue"] builds "Red,Blue," and the last character is cut to give "Red,Blue". Returns
     * "" when there is no adapter or nothing is selected; single-choice clicks never fill
     * selectedTexts.
     */
    public String getSelecte() {
        String texts = "";
        if (adapter != null && !adapter.selectedTexts.isEmpty()) {
            for (int i = 0; i < adapter.selectedTexts.size(); i++) {
                texts += adapter.selectedTexts.get(i) + ",";
            }
            if (texts.length() > 0) {
                texts = texts.substring(0, texts.length() - 1);
            }
        }
        return texts;
    }

    /**
     * A grid entry: text is displayed, selected drives the cell's selected state, and enabled
     * false both blocks clicks and swaps the start icon.
     */
    public static class Item2 {
        public String text;
        public String hint;
        public boolean marked;
        public boolean selected;

        public boolean enabled = true;

        public Item2(String text, String hint, boolean selected, boolean enabled) {
            this.text = text;
            this.hint = hint;
            this.selected = selected;
            this.enabled=enabled;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Item2 item);
    }

    /**
     * Grid adapter over Item2 entries. In single-choice mode the selection moves from item to item
     * and selectedPosition tracks it; in multi-choice mode items toggle and their texts gather in
     * selectedTexts.
     */
    public class Adapter extends BaseListAdapter<Item2, Adapter.VH> {
        public boolean singleChoice;
        /**
         * Only multi-choice clicks add or remove entries here.
         */
        public List<String> selectedTexts = new ArrayList<>();
        /**
         * Index of the selected item in single-choice mode. It starts at 0 and is refreshed in
         * onBindViewHolder whenever a selected item is bound.
         */
        public int selectedPosition = 0;

        public Adapter(List<Item2> items, Context context, boolean singleChoice) {
            super(items, context);
            this.singleChoice = singleChoice;
        }

        /**
         * Replaces the items through setItems and switches the selection mode.
         */
        public void updateItems(List<Item2> items, boolean singleChoice) {
            super.setItems(items);
            this.singleChoice = singleChoice;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_multi_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.textView.setText(StringUtils.nullToEmpty(items.get(position).text));

            // Enabled items get selector_view_selected as the start drawable and disabled ones get
            // selector_view_selected_2; setSelected then mirrors the item's flag on the view.
            holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(items.get(position).enabled? R.drawable.selector_view_selected:R.drawable.selector_view_selected_2, 0, 0, 0);
            holder.textView.setSelected(items.get(position).selected);
            // This is how the click handler learns which item to deselect. With items A, B, C and
            // B selected, binding B sets selectedPosition to 1; clicking C then clears B and
            // selects C, and the rebind after notifyDataSetChanged moves selectedPosition to 2.
            if(singleChoice&&items.get(position).selected){
                selectedPosition=position;
            }
        }

        /**
         * Holds one grid cell; its click handler edits the Item2 data and then redraws the whole
         * list.
         */
        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.item_multi_text)
            public TextView textView;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_multi_text)
            public void onViewClicked() {
                // getAdapterPosition() can return NO_POSITION (-1) during a layout change, and
                // such a click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Item2 item = getItems().get(position);
                // Disabled items ignore clicks and do not notify the listener.
                if(!item.enabled)return;;
                // In single-choice mode a click on the already selected item only redraws, so the
                // listener fires only when the selection moves.
                if (singleChoice) {
                    if (!item.selected) {
                        // Relies on selectedPosition already pointing at the previous selection.
                        // If no item was selected it is still 0, and clearing item 0 has no effect
                        // when that item is not selected.
                        getItems().get(selectedPosition).selected = false;
                        item.selected = true;

                        if (selectedListener != null) {
                            selectedListener.onItemSelected(item);
                        }
                    }
                } else {
                    if (item.selected) {
                        // Entries are the displayed texts; with duplicate texts, remove drops the
                        // first equal string in the list.
                        selectedTexts.remove(textView.getText().toString());
                        item.selected = false;
                    } else {
                        selectedTexts.add(textView.getText().toString());
                        item.selected = true;
                    }
                    // In multi-choice mode the listener fires on both select and deselect.
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(item);
                    }
                }
                // Redraws every cell so the changed selected flags show, and so that rebinding
                // updates selectedPosition in single-choice mode.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Describes one button for setRadioButton; kind decides whether iconResId is applied as a
     * start icon.
     */
    public static class RadioOption {
        public static final int KIND_TEXT = 0;
        public static final int KIND_TEXT_LEFT_ICON = 1;

        public int kind;
        public String text;

        public int iconResId;

        public RadioOption(int kind, String text, int iconResId) {
            this.kind = kind;
            this.text = text;
            this.iconResId = iconResId;
        }

        /**
         * These static accessors read the given option's fields, so passing null throws
         * NullPointerException.
         */
        public static int getKind(RadioOption radioOption) {
            return radioOption.kind;
        }

        public static String getText(RadioOption radioOption) {
            return radioOption.text;
        }

        public static int getIconResId(RadioOption radioOption) {
            return radioOption.iconResId;
        }
    }
}
