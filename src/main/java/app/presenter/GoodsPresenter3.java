/*
 * Drives a product list screen that implements ProductListCallback, sending goods edits, removals,
 * stock updates and list loads through a GoodsModel backed by ProductRequester. Each method shows
 * the view's dialog, issues one request, and in its callback dismisses that dialog before updating
 * the view or showing a tip or toast. Methods that take a second Dialog close it only after a
 * successful response, so it stays open when the request fails. The product list load also posts a
 * BusEvent carrying the headers and sub-headers through the default EventBus.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.mvp.view.UI.ProductManagerActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.GoodsModel;
import app.api.ResultCallback;
import com.dalmezo.business.event.BusEvent;
import app.mvp.BasePresenter;
import app.remote.ProductRequester;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.ProductListCallback;

public class GoodsPresenter3 extends BasePresenter<ProductListCallback> {
    public GoodsModel model;

    public int pageIndex = 0;

    public GoodsPresenter3() {
        model = new ProductRequester();
    }

    /**
     * Returns without showing the dialog when goodsId is empty; otherwise sends a one-entry map
     * keyed "goodsId" through cancelGoodsPromote. On success the returned Good updates the item at
     * pos with tag 2. The server message is shown as a tip whenever a body came back, successful
     * or not.
     */
    public void queryGoodsDetail(String goodsId, Dialog dialog, int pos) {
        if (StringUtils.isEmpty(goodsId))
            return;
        // The view is used here before any null check, so a view must be attached when this is
        // called; the same holds for the other methods without an opening null check.
        this.view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("goodsId", goodsId);
        model.cancelGoodsPromote(view.getHostActivity(), map, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean != null && bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    view.updateGood(bean.getData(), pos, 2);
                }
                if (bean != null)
                    view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String e) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
            }
        });
    }

    /**
     * Needs both id and status to be non-empty; they travel in a ChangeEntity to changeGood, and
     * the returned Good updates position pos with tag 0.
     */
    public void changeGoodsStatus(String id, String status, Dialog dialog, int pos) {
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(status))
            return;
        this.view.getDialog().show();
        ChangeEntity entity = new ChangeEntity();
        entity.setGoodsId(id);
        entity.setStatus(status);
        model.changeGood(view.getHostActivity(), entity, new ResultCallback<CodeBean<Good>>() {

            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();

                if (bean != null && bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    view.updateGood(bean.getData(), pos, 0);
                }
                if (bean != null)
                    view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String e) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
            }
        });
    }

    /**
     * Sends the stock list as given; on success the returned Good updates pos with tag 1. The
     * callback reads bean without a null check, so the model must deliver a non-null CodeBean, and
     * the tip is shown for both outcomes.
     */
    public void updateStockInfo(List<StockInfoEntity.Stock> list, int pos, Dialog dialog) {
        this.view.getDialog().show();
        model.updateStockList(view.getHostActivity(), list, new ResultCallback<CodeBean<Good>>() {

            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    view.updateGood(bean.getData(), pos, 1);
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String e) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
            }
        });
    }

    /**
     * Removal goes through submitCode with a one-entry goodsId map. Success hands pos to
     * onPageChanged instead of updating an item, and only an unsuccessful response shows a tip.
     */
    public void removeGoods(String goodsId, Dialog dialog, int pos) {
        this.view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("goodsId", goodsId);
        model.submitCode(view.getHostActivity(), map, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();

                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    view.onPageChanged(pos);
                } else {
                    view.showTip(bean.getmsg(), false);
                }

            }

            @Override
            public void onFailure(String e) {
                if (view == null)
                    return;
                view.getDialog().dismiss();

                ToastUtils.show(view.getHostActivity(), e);

            }
        });
    }


    /**
     * Requests type "all" to fill the header and sub-header lists. Both a server error and a
     * transport failure go to showTip with false rather than to a toast.
     */
    public void loadProductHeaders() {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();

        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "all");
        model.getProductList(view.getHostActivity(), map, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {

                    view.showHeaderLists(bean.getData().getHeaders(), bean.getData().getSubHeaders());
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(e, false);
            }
        });
    }

    /**
     * Requests products for one header and sub-header pair. When the returned header count equals
     * ProductManagerActivity.headerCount, the product groups are flattened for showFilterData.
     * Otherwise the event message is set to "1" and no filter data is shown. In both cases a
     * REFRESH_COUNT_GOOD event with the headers and sub-headers is posted.
     */
    public void loadProductList(String headerName, String subHeaderName) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", headerName);
        map.put("subType", subHeaderName);
        model.getProductList(view.getHostActivity(), map, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> bean) {
                // Any exception thrown while building the result is caught and its message shown
                // as a toast; in that case setLoading(true) is not reached.
                try {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        BusEvent event = new BusEvent();
                        if (ProductManagerActivity.headerCount == bean.getData().getHeaders().size()) {
                            ProductEntity productEntity = bean.getData();
                            List<ProductTypeBean> productTypeBeans = new ArrayList<>();
                            List<Good> goods = new ArrayList<>();
                            List<Integer> startPostion = new ArrayList<>();
                            // With no products, all three lists stay empty and showFilterData
                            // still runs with them.
                            if (productEntity.getProducts() != null && !productEntity.getProducts().isEmpty()) {
                                int itemCount = 0;
                                // Each group adds one ProductTypeBean (name, description, 0) and
                                // appends its goods; startPostion records where the group's first
                                // good sits in the flat list. With groups of 3 and 2 goods,
                                // itemCount goes to 3 then 5, and the starts are 3-3=0 and 5-2=3.
                                for (int t = 0; t < productEntity.getProducts().size(); t++) {

                                    productTypeBeans.add(new ProductTypeBean(productEntity.getProducts().get(t).getName(),
                                            productEntity.getProducts().get(t).getDescription()
                                            , 0));
                                    goods.addAll(productEntity.getProducts().get(t).getGoodsList());
                                    itemCount += productEntity.getProducts().get(t).getGoodsList().size();
                                    startPostion.add(itemCount - productEntity.getProducts().get(t).getGoodsList().size());
                                }

                            }
                            view.showFilterData(productTypeBeans, goods, startPostion, bean.getData().getSubHeaders());
                        } else {
                            event.setMessage("1");

                        }
                        event.setType(BusEnum.REFRESH_COUNT_GOOD);
                        event.setData(bean.getData().getHeaders());
                        event.setObject2(bean.getData().getSubHeaders());
                        EventBus.getDefault().post(event);
                    } else {
                        view.showTip(bean.getmsg(), false);
                    }
                    view.setLoading(true);
                } catch (Exception e) {
                    ToastUtils.show(view.getHostActivity(), e.getMessage());

                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(e, false);
                view.setLoading(true);
            }
        });
    }


    /**
     * Fetches stock info by id and passes it with pos to showStockInfo; a server error shows a
     * tip, and a transport failure shows a toast.
     */
    public void loadStockInfo(String id, int pos) {
        this.view.getDialog().show();
        model.getStockInfo(view.getHostActivity(), id, new ResultCallback<CodeBean<StockInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<StockInfoEntity> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showStockInfo(bean.getData(), pos);
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null)
                    return;
                view.getDialog().dismiss();

                ToastUtils.show(view.getHostActivity(), e);
            }
        });
    }


    /**
     * setup and execute are empty overrides required by BasePresenter.
     */
    @Override
    public void setup(Class aClass) {

    }

    @Override
    public void execute() {

    }
}
