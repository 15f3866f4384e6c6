/*
 * Lists the stores the presenter loads, highlights the one in the current user's StoreInfo, and
 * asks the presenter to switch to the store the user picks. onCreate reads the current store,
 * creates the adapter and then starts loading, so the adapter exists before showStores fills it.
 * When the presenter reports no stores, onStoreEmpty restarts MainActivity in a cleared task.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.TransferAdapter;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.StorePresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.StoreListView;

/**
 * 切换店铺
 */
public class TransformStoreActivity extends BaseActivity<StoreListView,StorePresenter> implements StoreListView {

    @Override
    public void showStores(List<StoreEntity> stores) {
        // Any exception, for example from a null storeInfo or a null store id, is swallowed and
        // leaves the adapter's items unchanged.
        try {
            if (stores!=null){
                for (StoreEntity store:stores){
                    // A store is marked as clicked when its id equals the current store's id, so
                    // the current store starts out highlighted.
                    store.setClick(store.getStoreId().equals(storeInfo.getStoreId()));
                }
            }
            transferAdapter.setItems(stores);
        }catch (Exception e){

        }
    }

    @Override
    public void onStoreEmpty() {
        Intent intent =new Intent(getHostActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops this screen and the rest of the back stack; the
        // 'change' extra is set to true.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("change",true);
        startActivity(intent);
    }

    @BindView(R.id.activity_transform_store_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_transform_store_confirm)
    public TextView activityTransformStoreConfirm;
    public TransferAdapter transferAdapter;
    @BindView(R.id.titleView)
    public TitleBarView titleView;
    public User.StoreInfo storeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform_store);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        try {
            // storeInfo stays null if the user or its store info cannot be read; showStores then
            // hits and catches the failure.
            storeInfo = StringUtils.getUser(this).getStoreInfo();
        }catch (Exception e){}
        initRecyclerView();
        presenter.loadStores();
    }

    @OnClick(R.id.activity_transform_store_confirm)
    public void onViewClicked() {
        // Nothing happens when the adapter reports no selected store id.
        String  storeId=transferAdapter.getSelectedStoreId();
        if (!StringUtils.isEmpty(storeId)) {
            presenter.switchStore(storeId);
        }

    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter();
    }
    /**
     * 初始化RecyclerView及其装饰器。
     *
     * 设置RecyclerView的适配器，并通过ItemDecoration自定义Item的底部间距：
     * 最后一个Item使用sw_100dp，其余Item使用sw_10dp。
     */
    public final void initRecyclerView() {
        // The adapter starts without items; showStores fills it later.
        transferAdapter = new TransferAdapter(null, this);
        // 为RecyclerView添加一个自定义的ItemDecoration，用于调整Item的底部间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // super runs first and resets the offsets, so only the bottom offset set below
                // takes effect.
                super.getItemOffsets(outRect, view, parent, state);

                // 获取当前View的索引，以便判断是否是最后一个Item
                if (parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    // 为最后一个Item设置底部间距
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.sw_100dp);
                } else {
                    // 为其他Item设置默认底部间距
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }
            }
        });
        mRecyclerView.setAdapter(transferAdapter);
    }
}
