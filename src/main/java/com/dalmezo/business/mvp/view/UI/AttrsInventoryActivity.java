/*
 * Shows one product's attribute groups, lets the user toggle the sold-out state of single option
 * values, and then saves the state of every value. setupViews builds the adapter, requests a load
 * when the intent carries a goodsId, and wires the value-click and Enter-to-search listeners.
 * setupSellOutDialog must also have run before a value is tapped, because the click handler uses
 * the dialog. The presenter's result reaches showAttrsInventory, which keeps the full bean and
 * copies its groups into props, the list shown by the adapter and narrowed by the search. The
 * dialog's confirm writes both to the shown entry and to the matching entry in the full bean, and
 * saving reads the full bean, so changes made while a search is active are still sent.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AttrsInventoryAdapter;
import com.dalmezo.business.bean.AttrsInventoryBean;
import com.dalmezo.business.bean.params.AttrsParam;
import com.dalmezo.business.dialog.SellOutDialog;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.AttrsPresenter;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.AttrsView;

public class AttrsInventoryActivity extends BaseActivity<AttrsView, AttrsPresenter> implements AttrsView {

    @BindView(R.id.activity_attrs_inventory_rv)
    public RecyclerView mRecyclerView;

    /**
     * 商品
     */
    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_symbol)
    public TextView swapGoodsSymbol;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;

    @BindView(R.id.base_activity_save)
    public TextView baseActivitySave;

    /**
     * 货物属性列表适配器
     */
    public AttrsInventoryAdapter adapter;

    /**
     * 商品ID
     */
    public String goodsId = "";

    /**
     * 商品属性集合
     */
    public List<AttrsInventoryBean.PropsBean> props = new ArrayList<>();
    /**
     * The full result of the last load. props may hold only the search matches, while filterProps
     * and the save handler both read from this bean.
     */
    public AttrsInventoryBean inventoryBean;
    /**
     * 售磬弹窗
     */
    public SellOutDialog sellOutDialog;

    /**
     * 搜索
     */
    @BindView(R.id.activity_attrs_query)
    public EditText activityAttrsQuery;


    public final void setupViews() {

        // Created with no data; items are supplied through setItems after a load or a search.
        adapter = new AttrsInventoryAdapter(null,this,mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Without this extra no load is requested, inventoryBean stays null, and the save handler
        // returns early.
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");
            //根据商品ID获取规格库存
            presenter.loadAttrsInventory(goodsId);
        }

        //售磬点击回调
        adapter.setListener(new AttrsInventoryAdapter.ValueClickListener() {

            @Override
            public void onItemClick(Object data, int position) {

            }

            @Override
            public void onValueClick(AttrsInventoryBean.PropsBean.ValuesBean value, int valuePosition, int propsPosition, String focus) {
                // canEdit is 1 when the value is currently sold out and 2 otherwise. It travels
                // with the value and group positions to the dialog, whose confirm callback uses
                // the positions to find the value again.
                int canEdit;
                if(value.isIsSellOut()){
                    canEdit = 1;
                }else{
                    canEdit = 2;
                }
                // Relies on sellOutDialog already existing; onCreate calls setupSellOutDialog
                // right after setupViews, before any tap can arrive.
                sellOutDialog.populate(value.getSellOutType(),value.getSellOutGoods(),value.getValue(),canEdit,valuePosition,propsPosition,focus);
            }
        });

        //设置输入框的搜索监听
        activityAttrsQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager inputMethodManager = (InputMethodManager) AttrsInventoryActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(AttrsInventoryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Runs the search on Enter after hiding the keyboard; the query text is read
                    // inside filterProps.
                    filterProps();
                }
                // Returning false leaves the key to the EditText's own handling as well.
                return false;
            }
        });
    }

    @Override
    public void showAttrsInventory(AttrsInventoryBean inventoryBean) {
        // A null result leaves the screen as it was.
        if (inventoryBean == null) return;

        // Any exception ends the update at the step where it happens and is discarded; the adapter
        // is updated last.
        try {
            this.inventoryBean = inventoryBean;

            // The same list object is refilled for every load and search, so props stays the list
            // the adapter was given.
            props.clear();

            props.addAll(inventoryBean.getProps());

            ImageLoader.load(swapGoodsPic, this.inventoryBean.getGoodsInfo().getGoodsCover());
            swapGoodsName.setText(this.inventoryBean.getGoodsInfo().getName());
            swapGoodsPrice.setText(StringUtils.formatAmount(this.inventoryBean.getGoodsInfo().getPrice()));

            adapter.setItems(props);

        } catch (Exception e) {
        }
    }

    public final void setupSellOutDialog() {
        sellOutDialog = new SellOutDialog(this).setListener(new SellOutDialog.SellOutListener() {
            @Override
            public void onConfirm(String radio, String edit, Dialog dialog, int mark, int valuePosition, int propsPosition) {
                try {
                    // Both positions index into props, the list the adapter currently shows, which
                    // may be narrowed by the search.
                    props.get(propsPosition).getValues().get(valuePosition).setSellOutType(radio);
                    props.get(propsPosition).getValues().get(valuePosition).setSellOutGoods(edit);
                    boolean sellOut = props.get(propsPosition).getValues().get(valuePosition).isIsSellOut();
                    // The flag is toggled rather than set. Confirming on a sold-out value makes it
                    // available and confirming on an available one marks it sold out, matching the
                    // canEdit value sent when the dialog opened.
                    props.get(propsPosition).getValues().get(valuePosition).setIsSellOut(!sellOut);

                    // Matching first by group id and then by value id finds the same value in the
                    // full bean; each loop stops at its first match.
                    for (AttrsInventoryBean.PropsBean propx : inventoryBean.getProps()) {
                        if (propx.getId().equals(props.get(propsPosition).getId())) {
                            for (AttrsInventoryBean.PropsBean.ValuesBean valx : propx.getValues()) {
                                if (valx.getId().equals(props.get(propsPosition).getValues().get(valuePosition).getId())) {
                                    valx.setSellOutType(radio);
                                    valx.setSellOutGoods(edit);
                                    valx.setIsSellOut(!sellOut);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Only the group row that holds the changed value is redrawn.
                    adapter.notifyItemChanged(propsPosition);
                    // Dismissed only when every step above succeeded; if one throws, the dialog
                    // stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 过滤属性
     */
    public final void filterProps() {
        try {
            // If no load has happened, inventoryBean is null and the exception is caught below, so
            // searching before data arrives changes nothing.
            if (inventoryBean.getProps() == null) return;

            props.clear();
            String word = activityAttrsQuery.getText().toString();
            for (AttrsInventoryBean.PropsBean prop : inventoryBean.getProps()) {
                // The match is case-sensitive, so "Si" matches "Size" but not "size". An empty
                // query matches every name, so clearing the box and pressing Enter restores the
                // full list.
                if (prop.getName().contains(word)) {
                    props.add(prop);
                }
            }
            // With no matches the adapter is emptied as well, so it always matches props.
            if (props.size()>0){
                adapter.setItems(props);
            }else {
                adapter.setItems(props);
                ToastUtils.show(this, getString(R.string.no_equipment));
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attrs_inventory);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        setupViews();

        setupSellOutDialog();
    }

    @Override
    public AttrsPresenter createPresenter() {
        return new AttrsPresenter();
    }

    @OnClick(R.id.base_activity_save)
    public void onViewClicked() {
        List<AttrsParam> attrs = new ArrayList<>();

        AttrsParam attrsParam ;

        // Nothing is sent until a load has succeeded.
        if (inventoryBean == null) return;

        // Every value of every group is sent, changed or not, and because the values come from the
        // full bean, entries hidden by a search are included.
        for(AttrsInventoryBean.PropsBean prop : inventoryBean.getProps()){
            for (AttrsInventoryBean.PropsBean.ValuesBean value : prop.getValues()){
                attrsParam = new AttrsParam();
                attrsParam.setId(value.getId());
                attrsParam.setSellOut(value.isIsSellOut());
                attrsParam.setValue(value.getValue());
                attrsParam.setSellOutType(value.getSellOutType());
                attrsParam.setSellOutGoods(value.getSellOutGoods());
                attrs.add(attrsParam);
            }
        }


        presenter.saveAttrs(goodsId, attrs);
    }

    @Override
    public void onSaveSuccess() {

        // Closes the screen about 1.5 seconds after a successful save; onTick is left empty.
        new CountDownTimer(1500,1500){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }


}
