/*
 * Drives the product management screen through the ProductCallback view. Each request method shows
 * the view's progress dialog, builds a parameter map or a ChangeEntity, and calls
 * productRepository. Its callback dismisses that dialog, then passes the data or a tip to the
 * view. Header loading feeds showHeaderLists, per-type loading posts a REFRESH_COUNT_GOOD2 event
 * on EventBus, and paged loading sends start and pageSize. The change methods close a
 * caller-supplied dialog only on success and hand back the list position so the view can update
 * that row.
 */
package app.presenter;

import android.app.Dialog;

import app.api.GoodsApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GoodsRequester;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.event.BusEvent;
import com.dalmezo.business.mvp.view.UI.ProductManager2Activity;
import org.greenrobot.eventbus.EventBus;
import view.ProductCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPresenter2 extends BasePresenter<ProductCallback> {

    public int pageIndex = 0;
    public int loadedCount = 0;
    public int totalCount = 0;
    /**
     * Sent as the "size" value on every loadProductPage request, so changing it changes how many
     * products one page asks for.
     */
    public int pageSize = 20;
    /**
     * Every network call in this class goes through this field, so assigning another GoodsApi
     * implementation redirects all of them.
     */
    public GoodsApi productRepository = new GoodsRequester();

    /**
     * Both lifecycle hooks are empty; this presenter does its work only when the load and change
     * methods below are called.
     */
    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }


    /**
     * 加载商品管理的标签列表
     */
    public void loadProductHeaders() {
        // Returning before the dialog is shown means a detached view never gets a progress dialog
        // that nothing would dismiss.
        if (view == null) {
            return;
        }
        view.getDialog().show();
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("type", "all");

        // Same endpoint as loadProductsByType, but with type "all", and only the header lists are
        // used from the reply.
        productRepository.getProductList(view.getHostActivity(), params, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> bean) {
                // Responses arrive asynchronously, so the view may have been detached since the
                // request; such a response is dropped.
                if (view == null) {
                    return;
                }
                // Dismissing before the branch closes the progress dialog for both a successful
                // reply and a server-side error.
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showHeaderLists(bean.getData().getHeaders(), bean.getData().getSubHeaders());
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(error, false);
            }
        });
    }


    /**
     * 按类型加载商品标签，并通知刷新数量
     *
     * @param type
     * @param sub_type
     */
    public void loadProductsByType(String type, String sub_type) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        // The initial capacity of 1 is only a sizing hint; the HashMap grows as more keys are
        // added.
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("type", type);
        params.put("subType", sub_type);
        productRepository.getProductList(view.getHostActivity(), params, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> bean) {
                // The try covers a reply whose data or header list is null: the resulting
                // exception is shown as a toast and loading is reset.
                try {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        BusEvent busEvent = new BusEvent<>();
                        //标签数量有变化时打标记，否则直接更新页面数据
                        if (ProductManager2Activity.headerCount != bean.getData().getHeaders().size()) {
                            busEvent.setMessage("1");
                        } else {
                            view.showProductInfo(bean.getData());
                        }
                        // The event is posted in both branches, always carrying the new headers
                        // and sub-headers; subscribers tell the two cases apart only by the "1"
                        // message.
                        busEvent.setType(BusEnum.REFRESH_COUNT_GOOD2);
                        busEvent.setData(bean.getData().getHeaders());
                        busEvent.setObject2(bean.getData().getSubHeaders());
                        EventBus.getDefault().post(busEvent);//发送订阅
                    } else {
                        view.showTip(bean.getmsg(), false);
                        // Every failure path here calls setLoading(true), unlike loadProductPage,
                        // which passes back its own loading flag.
                        view.setLoading(true);
                    }
                } catch (Exception e) {
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), e.getMessage());
                    view.setLoading(true);
                }
            }
            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(error, false);
                view.setLoading(true);
            }
        });
    }


    /**
     * 加载商品列表(分页)
     *
     * @param type
     * @param sub_type
     * @param start     起始位置
     * @param loading
     * @param isFirst
     * @param isLast
     */
    public void loadProductPage(String type, String sub_type, Integer start, boolean loading, boolean isFirst, boolean isLast) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("type", type);
        params.put("subType", sub_type);
        // start is passed through exactly as given; this method does no paging arithmetic of its
        // own.
        params.put("start", start);
        params.put("size", pageSize);

        productRepository.getProducts(view.getHostActivity(), params, new ResultCallback<CodeBean<List<ProductEntity.Product>>>() {
            @Override
            public void onSuccess(CodeBean<List<ProductEntity.Product>> bean) {
                try {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        // loading, isFirst and isLast are forwarded unchanged, so the view decides
                        // how the page is merged into its list.
                        view.showProductList(bean.getData(), loading, isFirst, isLast);
                    } else {
                        view.showTip(bean.getmsg(), false);
                    }
                    // Runs after both a successful and a failed server reply, so the view's
                    // loading state is restored either way.
                    view.setLoading(loading);
                } catch (Exception e) {
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(), e.getMessage());
                    view.setLoading(loading);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(error, false);
                view.setLoading(loading);
            }
        });
    }


    /**
     * 加载商品详情
     *
     * @param item_id
     * @param dialog
     * @param position
     */
    public void loadGoodsDetail(String item_id, Dialog dialog, int position) {
        // An empty id returns before any dialog is shown, so nothing visible happens.
        if (StringUtils.isEmpty(item_id)) {
            return;
        }
        this.view.getDialog().show();
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("goodsId", item_id);
        // The goodsId is sent through cancelGoodsPromote, and the returned Good replaces the row
        // at position.
        productRepository.cancelGoodsPromote(this.view.getHostActivity(), params, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // This null check does not cover the tip line below, which reads bean
                // unconditionally.
                if (bean != null && bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Passes 2 as the last argument, where updateStockList passes 1 and
                    // changeGoodsStatus passes 0, so the view can tell which action produced the
                    // update.
                    view.updateGood(bean.getData(), position, 2);
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // Unlike the other change methods, a network failure here also closes the caller's
                // dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * 加载库存信息
     *
     * @param item_id
     * @param position
     */
    public void loadStockInfo(String item_id, int position) {
        this.view.getDialog().show();
        // item_id is passed straight through, not wrapped in a map, and is not checked for
        // emptiness first.
        productRepository.getStockInfo(this.view.getHostActivity(), item_id, new ResultCallback<CodeBean<StockInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<StockInfoEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // position is handed back unchanged so the view can attach the stock data to
                    // the row that asked for it.
                    view.showStockInfo(bean.getData(), position);
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * Sends the edited stock list and, on success, closes the caller's dialog and refreshes the
     * row at position with the returned Good.
     */
    public void updateStockList(List<StockInfoEntity.Stock> stockList, int position, Dialog dialog) {
        this.view.getDialog().show();
        productRepository.updateStockList(this.view.getHostActivity(), stockList, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Update kind 1 marks this as the stock-edit path.
                    view.updateGood(bean.getData(), position, 1);
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }


    /**
     * 改变商品状态
     *
     * @param item_id
     * @param changeTo
     * @param dialog
     * @param position
     */
    public void changeGoodsStatus(String item_id, String changeTo, Dialog dialog,
                                  int position) {
        // Both the id and the target status are required; if either is empty, nothing is sent.
        if (StringUtils.isEmpty(item_id) || StringUtils.isEmpty(changeTo)) {
            return;
        }
        this.view.getDialog().show();
        // Unlike the other requests, the status change is sent as a ChangeEntity object rather
        // than a parameter map.
        ChangeEntity params = new ChangeEntity();
        params.setGoodsId(item_id);
        params.setStatus(changeTo);

        productRepository.changeGood(this.view.getHostActivity(), params, new ResultCallback<CodeBean<Good>>() {

            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean != null && bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Update kind 0 marks this as the status-change path.
                    view.updateGood(bean.getData(), position, 0);
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // On a network failure the caller's dialog stays open, and only a toast is shown.
                ToastUtils.show(view.getHostActivity(), error);

            }
        });
    }


    /**
     * 删除商品
     *
     * @param item_id
     * @param dialog
     * @param position
     */
    public void removeGoods(String item_id, Dialog dialog, int position) {
        this.view.getDialog().show();
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("goodsId", item_id);

        // The goodsId is sent through submitCode, with an untyped CodeBean reply.
        productRepository.submitCode(this.view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The reply carries no Good, so the view is told only the affected position
                    // via onPageChanged instead of updateGood.
                    view.onPageChanged(position);
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }
}
