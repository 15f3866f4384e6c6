/*
 * Activity that holds one CategoryEntity, backed by a CategoryPresenter3, and hands that entity
 * back to its caller. onCreate inflates the layout, binds the views, reads the optional parentId
 * and data extras, and labels the title bar's other element with a save text that is shown only
 * while the soft keyboard is up. setCategory can replace the entity later, and both the title-bar
 * back action and setResultAndFinish return whatever it holds at that moment.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseActivity;

import app.presenter.CategoryPresenter3;

import view.CategoryEditView;

import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

/**
 * Screen built around one CategoryEntity. It returns that entity to the caller through
 * setResultAndFinish, and the title switches to the second-class edit text when a non-empty parentId
 * is passed in.
 */
public class CreatePhotoActivity extends BaseActivity<CategoryEditView, CategoryPresenter3> implements CategoryEditView{
    @BindView(R.id.title_view)
    public TitleBarView titleView;

    /**
     * Null until the data extra or setCategory supplies one; setResultAndFinish puts it into the
     * result even when it is null.
     */
    public CategoryEntity category;
    public String parentId;//父id

    @Override
    public CategoryPresenter3 createPresenter() {
        return new CategoryPresenter3();
    }

    /**
     * 注册软键盘改变事件
     */
    public final void registerKeyboardListener() {
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // The save text set in onCreate is hidden whenever the keyboard closes and shown
                // again when it opens.
                titleView.setOtherVisible(false);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                titleView.setOtherVisible(true);
            }
        });
    }

    @Override
    public void setResultAndFinish() {
        // The result is RESULT_OK only when the activity was started with a data extra. For
        // example, if it was launched with just parentId, the caller gets RESULT_CANCELED, but the
        // returned intent still carries the current category under data.
        int resultCode =  RESULT_OK;
        Intent intent =new Intent();
        if (!getIntent().hasExtra("data")) {
            resultCode = RESULT_CANCELED;
        }
        setResult(resultCode,intent.putExtra("data", category));
        finish();
    }

    private void onTitleBarBack() {
        setResultAndFinish();
    }
    @OnClick(R.id.activity_create_photo_confirm)
    public void onViewClicked() {
    }

    /**
     * 从intent中加载分类
     *
     * @return 是否加载成功
     */
    public final boolean loadCategoryFromIntent() {
        if (getIntent().hasExtra("data")) {
            category = (CategoryEntity) getIntent().getSerializableExtra("data");
        }
        // Without the extra, category keeps any value assigned earlier, so this can still return
        // true.
        return this.category != null;
    }

    public final void initTitleBar() {
        if (getIntent().hasExtra("parentId")) {
            parentId = getIntent().getStringExtra("parentId");
            //这个是当前分类的parentId
            if (!TextUtils.isEmpty(parentId)){
                titleView.setTitleText(R.string.edit_second_class);
            }
        }


        // Title bar back goes through setResultAndFinish, so the caller gets a result. The system
        // back key calls super.onBackPressed and sets none.
        titleView.setCallBack(this::onTitleBarBack);
        // The right text view shares onViewClicked with the confirm button.
        titleView.getRightTextView().setOnClickListener(this::onRightTextClicked);
    }

    private void onRightTextClicked(View view) {
        onViewClicked();
    }

    @Override
    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_photo);
        StatusBarUtils.setStatusBar(this);
        // Binding has to follow setContentView because the binding searches the decor view, and it
        // has to come before initTitleBar, which dereferences titleView.
        ButterKnife.bind(this);
        initTitleBar();
        loadCategoryFromIntent();
        titleView.setOtherText(getString(R.string.save));
        registerKeyboardListener();
    }
}
