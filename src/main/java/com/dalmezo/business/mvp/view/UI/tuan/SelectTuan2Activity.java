/*
 * Selection screen listing every menu entry from presenter.loadAllMenus; confirm returns the
 * ticked items as a Serializable "ProductGoods" extra with RESULT_OK. The adapter's listener
 * handles ticking, either one row at a time or several up to the adapter's limit, and refreshes
 * the count line after each change. selectParam's type, fixed to "package" in onCreate, picks the
 * text of the count line and of the limit tip. onLoadFailed and onLoadFinish both close the screen
 * after 1.5 s, the latter with RESULT_OK.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseActivity;
import app.presenter.MenuPresenter3;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.MenuListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.SelectTuanAdapter;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.views.TitleBarView;

import java.io.Serializable;
import java.util.List;

public class SelectTuan2Activity extends BaseActivity<MenuListView, MenuPresenter3> implements MenuListView {
    @BindView(R.id.activity_select_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_select_product_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_select_product_confirm)
    public TextView confirmTv;
    @BindView(R.id.activity_select_type_selectCount)
    public TextView selectCountTv;
    public SelectTuanAdapter adapter;
    /**
     * Its type picks the texts in updateCountHint and in the limit tip; set once in onCreate.
     */
    public SelectParam selectParam;
    /**
     * Last list delivered by appendMenuList.
     */
    public List<MenuListEntity> menuList;


    @Override
    public void onCreate(Bundle savedInst) {
        super.onCreate(savedInst);
        setContentView(R.layout.activity_select_tuan2);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // Created before initAdapter because the item listener reads its type.
        selectParam = new SelectParam("package", null, null);
        initAdapter();
        presenter.loadAllMenus();
    }

    @OnClick(R.id.activity_select_product_confirm)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.activity_select_product_confirm) {
            // With no checked id string the click does nothing and the screen stays open.
            if (adapter.getCheckedIdString() == null) {
                return;
            }
            Intent i = new Intent();
            // The checked items list is cast to Serializable to go into the extra.
            i.putExtra("ProductGoods", (Serializable) adapter.getCheckedItems());
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    /**
     * Picks a format by selectParam type: "discount" and "recommend" have their own, and any other
     * type, "package" included, uses the flash one. A total of "-1" selects the shorter format
     * that only takes max. The text is then highlighted with max as the highlight text and the
     * accent colour.
     */
    public void updateCountHint(String total, String max) {
        final String text;
        if (selectParam.getType().equals("discount")) {
            text = total.equals("-1") ? String.format(getString(R.string.count_hints_sel2), max) : String.format(getString(R.string.count_hints_dis), total, max);
        } else if (selectParam.getType().equals("recommend")) {
            text = total.equals("-1") ? String.format(getString(R.string.count_hints_sel2), max) : String.format(getString(R.string.count_hints_rem), total, max);
        } else {
            text = total.equals("-1") ? String.format(getString(R.string.count_hints_sel2), max) : String.format(getString(R.string.count_hints_flash), total, max);
        }
        selectCountTv.setText(StringUtils.highlight(text, max, getColor(R.color.color_FF6400)));
    }


    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void appendMenuList(List<MenuListEntity> menuList, boolean isRefresh) {
        // A null list is ignored; exceptions while filling the adapter are swallowed.
        if (menuList == null) {
            return;
        }
        try {
            this.menuList = menuList;
            adapter.setItems(menuList, -1, true);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onLoadFailed() {
        // The interval equals the total, so onTick does no work and onFinish fires once after 1.5
        // s, closing without a result.
        CountDownTimer timer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }

    @Override
    public void onLoadFinish() {
        CountDownTimer timer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Same 1.5 s delay, but here the caller gets RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        timer.start();
    }



    @Override
    public MenuPresenter3 createPresenter() {
        return new MenuPresenter3();
    }

    public final void initAdapter() {
        try {
            // The title comes from the "title" extra when given; otherwise the layout's own title
            // stays.
            if (getIntent().hasExtra("title")) {
                titleBarView.setTitleText(getIntent().getStringExtra("title"));
            }
            adapter = new SelectTuanAdapter(null, this, mRecyclerView, 1, true);
            adapter.setOnItemActionListener(new SelectTuanAdapter.OnItemActionListener() {
                @Override
                public void onItemChecked(boolean commonStyle, MenuListEntity entity, int position) {
                    try {
                        boolean checked = entity.isChecked();
                        // Single choice: tapping the already ticked row returns early, so even the
                        // count line is not refreshed; otherwise the tick moves to the tapped row.
                        // Example: row 2 ticked, tapping row 5 gives 2 off, 5 on and a full
                        // redraw.
                        if (commonStyle) {
                            int checkedIndex = adapter.findSingleCheckedIndex();
                            if (position == checkedIndex) {
                                return;
                            }
                            if (checkedIndex >= 0) {
                                adapter.getItems().get(checkedIndex).setChecked(false);
                            }
                            adapter.getItems().get(position).setChecked(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Multiple choice: the count is taken before the change, and
                            // getMaxSelect acts as the limit, with -1 meaning none. With limit
                            // 3 and 3 already checked, a fourth check is refused with a 2 s tip.
                            // Unchecking is always allowed.
                            int count = adapter.countChecked();
                            if (checked) {
                                entity.setChecked(false);
                            } else {
                                if (adapter.getMaxSelect() != -1 && count >= adapter.getMaxSelect()) {
                                    String txt = selectParam.getType().equals("discount") ?
                                            String.format(getString(R.string.discount_sel_only), "" + adapter.getMaxSelect()) :
                                            String.format(getString(R.string.beyond_sel_only), "" + adapter.getMaxSelect());
                                    showTimedTip(txt, false, 2000L);
                                } else {
                                    entity.setChecked(true);
                                }
                            }
                            // Redraws only the tapped row, with payload 1, whether or not its tick
                            // changed.
                            adapter.notifyItemChanged(position, 1);
                        }
                        // Refreshes the count line from the adapter's limit and its current
                        // checked count.
                        updateCountHint("" + adapter.getMaxSelect(), "" + adapter.countChecked());
                    } catch (Exception ignore) {
                    }

                }

                @Override
                public void onListChanged(List<Integer> indices, String label, int position) {

                }

                @Override
                public void onItemMoved(int fromPos, int destPos) {

                }

                @Override
                public void onItemMovedToTop(int pos) {

                }

                @Override
                public void onItemClick(Object merchant, int position) {

                }
            });
            mRecyclerView.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }
}
