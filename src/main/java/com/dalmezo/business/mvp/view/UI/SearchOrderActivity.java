/*
 * Hosts an OrderFragment in search mode and feeds the typed text into that fragment's PageParam as
 * its keyword. Each text change toggles the clear icon and updates the keyword. The search key and
 * the search button hide the keyboard and call the fragment's clearDateFilter, but only once
 * pageParam is set. pageParam is read from the fragment in the first onResume and kept after that.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.PageParam;

import app.text.SimpleTextWatcher;
import app.mvp.BaseBusActivity;
import app.presenter.ActivityPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.TipView;

public class SearchOrderActivity extends BaseBusActivity<TipView, ActivityPresenter> implements TipView {

    @BindView(R.id.activity_search_edit)
    public EditText editText;
    @BindView(R.id.activity_search_cancel)
    public View cancelView;

    /**
     * Created in initView and placed in the activity_search_frame container; every search trigger
     * calls into it.
     */
    public OrderFragment orderFragment;
    /**
     * Shared with the fragment; it is null until the first onResume, so the text watcher and
     * search triggers check for null.
     */
    public PageParam pageParam;


    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }

    public final void initView() {
        // The fragment is built with the "all" argument and the SEARCH tab.
        orderFragment = OrderFragment.newInstance("all", OrderFragment.Tab.SEARCH);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_search_frame, orderFragment).commit();
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                cancelView.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (pageParam != null)
                    pageParam.setKeyword(s.toString());
            }
        });
        editText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        StringUtils.showKeyboard(editText);
    }

    /**
     * Returns true for the IME search action so the event counts as handled; any other action
     * returns false.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            StringUtils.hideKeyboard(editText);
            if (pageParam != null)
                orderFragment.clearDateFilter();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read only when still null, so later resumes keep the same object.
        if (pageParam == null) {
            pageParam = orderFragment.getPageParam();
        }
    }

    @OnClick({R.id.activity_search_back, R.id.activity_search_cancel, R.id.activity_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_search_back:
                this.finish();
                break;
            case R.id.activity_search_cancel:
                // Clearing the text fires the watcher, which hides the clear icon and sets the
                // keyword to empty. clearDateFilter is then called without the null check the
                // other triggers use.
                editText.setText("");
                orderFragment.clearDateFilter();
                break;
            case R.id.activity_search_btn:
                StringUtils.hideKeyboard(editText);
                if (pageParam != null)
                    orderFragment.clearDateFilter();
                break;
        }
    }
}
