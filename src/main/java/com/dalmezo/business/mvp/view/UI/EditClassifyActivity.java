/*
 * Lets the user create or edit a category, or a sub-category when a non-empty parentId extra is
 * given. onCreate binds the views, styles the description field and title bar, and fills the form
 * from a serialized CategoryEntity passed as the "data" extra. Saving can start from the confirm
 * button or from the title bar's right text. Either way it checks the name and hands a parameter
 * map to CategoryPresenter3. setCategory can replace the held category, and setResultAndFinish
 * returns whichever category is held at that moment to the caller.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

import app.mvp.BaseActivity;
import app.presenter.CategoryPresenter3;
import app.util.KeyboardUtils;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.CategoryEditView;

/**
 * 编辑主\子分类页
 */
public class EditClassifyActivity extends BaseActivity<CategoryEditView, CategoryPresenter3> implements CategoryEditView {

    /**
     * Null when creating; filled from the "data" extra or through setCategory.
     */
    public CategoryEntity category;
    public String parentId;

    @BindView(R.id.title_view)
    public TitleBarView titleView;
    @BindView(R.id.activity_edit_classify_type)
    public NewItemView itemTypeView;
    @BindView(R.id.activity_edit_classify_describe)
    public NewItemView itemDescribeView;
    @BindView(R.id.activity_edit_classify_isMust)
    public NewItemView isMustView;

    @BindView(R.id.activity_edit_classify_ll)
    public LinearLayout typeLl;


    @Override
    public CategoryPresenter3 createPresenter() {
        return new CategoryPresenter3();
    }

    /**
     * System back goes straight to the default handling and does not call setResultAndFinish,
     * unlike the title bar's back action.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_classify);
        StatusBarUtils.setStatusBar(this);
        // Binding must come before initViews and loadCategoryFromIntent, because both read the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
        loadCategoryFromIntent();
        titleView.setOtherText(getString(R.string.save));
        setupKeyboardListener();
    }

    private void setMustChecked(Boolean isMust) {
        isMustView.getViewEnterCheck().setChecked(isMust);
    }

    /**
     * While the soft keyboard is up, the save text in the title bar is hidden, and it comes back
     * when the keyboard closes.
     */
    public final void setupKeyboardListener() {
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                titleView.setOtherVisible(false);
            }

            @Override
            public void onKeyboardHidden(int height) {
                titleView.setOtherVisible(true);
            }
        });
    }

    /**
     * The result is RESULT_OK only when an existing category was passed in; creating a new one
     * returns RESULT_CANCELED. The held category is attached in both cases.
     */
    @Override
    public void setResultAndFinish() {
        setResult(getIntent().hasExtra("data") ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("data", category));
        finish();
    }

    public final void initViews() {
        if (getIntent().hasExtra("parentId")) {
            parentId = getIntent().getStringExtra("parentId");
            if (!TextUtils.isEmpty(parentId)) {
                // 子分类
                titleView.setTitleText(R.string.edit_second_class);
            }
        }

        // 说明文字限制200字
        EditText enterET = itemDescribeView.getEnterEditText();
        enterET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // Top gravity, a 10dp top and left padding and a 100dp tall enter layout make the
        // description a text area rather than a one-line field.
        enterET.setGravity(Gravity.TOP);
        int padding = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
        enterET.setPadding(padding, padding, 0, 0);
        ViewGroup.LayoutParams enterLayoutParams = itemDescribeView.getEnterLayout().getLayoutParams();
        enterLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.sw_100dp);
        itemDescribeView.getEnterLayout().setLayoutParams(enterLayoutParams);

        // The title bar's back action also returns a result, and its right text saves the same way
        // as the confirm button.
        titleView.setCallBack(this::onBackClicked);
        titleView.getRightTextView().setOnClickListener(this::onRightTextClicked);
    }

    private void onRightTextClicked(View v) {
        onViewClicked();
    }

    private void onBackClicked() {
        setResultAndFinish();
    }

    @OnClick({R.id.activity_edit_classify_confirm})
    public void onViewClicked() {

        // Only the name is required. A name made only of spaces counts as empty, but the untrimmed
        // text is what gets sent.
        if (StringUtils.isEmpty(itemTypeView.getEnterText().trim())) {
            showTip(getString(R.string.please_input_class), false);
            return;
        }

        Map<String, Object> params = new HashMap<>(4);
        params.put("name", itemTypeView.getEnterText());
        params.put("description", itemDescribeView.getEnterText());
        params.put("isMust", isMustView.getViewEnterCheck().isChecked());

        // 这里必须判空，否则保存的时候会空指针
        params.put("id", category != null ? category.getId() : "");

        // parentId is sent only for a sub-category; otherwise the key is left out of the map.
        if(!TextUtils.isEmpty(parentId)) {
            params.put("parentId", parentId);
        }

        // The presenter performs the save; this method itself neither sets a result nor finishes
        // the activity.
        presenter.saveCategory(params);
    }

    /**
     * Returns whether a category is held afterwards. Without the "data" extra the form stays empty
     * and the layout's defaults apply.
     */
    public final boolean loadCategoryFromIntent() {
        boolean hasData = getIntent().hasExtra("data");
        if (hasData) {
            category = (CategoryEntity) getIntent().getSerializableExtra("data");
            itemTypeView.setEnterText(StringUtils.nullToEmpty(category.getName()));
            itemDescribeView.setEnterText(StringUtils.nullToEmpty(category.getDescription()));

            // setSingleLine(true) also turns on horizontal scrolling and a one-line limit. The
            // next two calls undo those, so the text wraps over up to 10 lines while Enter still
            // acts as an IME action instead of inserting a newline.
            itemDescribeView.getEnterEditText().setSingleLine(true);
            itemDescribeView.getEnterEditText().setHorizontallyScrolling(false);
            itemDescribeView.getEnterEditText().setMaxLines(10);
            itemDescribeView.getEnterEditText().setOnEditorActionListener(this::handleEditorAction);
            // isIsMust may be null, in which case the checkbox keeps its layout state.
            SimpleOptional.ofNullable(category.isIsMust()).ifPresent(this::setMustChecked);
        }
        return category != null;
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action; other actions fall through to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            StringUtils.hideKeyboard(itemDescribeView.getEnterEditText());
            return true;
        }
        return false;
    }

    @Override
    public void setCategory(CategoryEntity category) {
        this.category = category;
    }
}
