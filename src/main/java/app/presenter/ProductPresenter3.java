/*
 * Handles product queries and product edits for a FoodView through a ProductApi repository. Every
 * request method shows the view's dialog and calls the repository with the host activity. Each
 * callback dismisses that dialog before it reports a tip or passes data to the view, and callbacks
 * return early once view is null. The query methods send a parameter map, built by hand or
 * converted from a SelectParam, while saveSortOrder and giveBug pass their objects directly. Only
 * queryProductsByType checks view before showing the dialog, so the other methods must be called
 * while a view is attached.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.FoodDataEntity;
import com.dalmezo.business.bean.SelectProductBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.bean.params.SortEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ProductApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.ProductRepository;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.FoodView;
import com.google.gson.Gson;

public class ProductPresenter3 extends BasePresenter<FoodView> {
    public ProductApi model;

    public int page = 0;
    public int pageSize = 0;

    public ProductPresenter3() {
        this.model = new ProductRepository();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

    /**
     * The map holds type, and it holds discountType only when StringUtils.isEmpty says that value
     * is non-empty. Unlike the other methods here, a network failure is reported through showTip
     * rather than a toast.
     */
    public void queryProductsByType(SelectParam selectParam) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", selectParam.getType());
        if (!StringUtils.isEmpty(selectParam.getDiscountType())) {
            params.put("discountType", selectParam.getDiscountType());
        }
        this.model.getSelectProducts(this.view.getHostActivity(), params, new ResultCallback<CodeBean<SelectProductBean>>() {
            @Override
            public void onSuccess(CodeBean<SelectProductBean> listCodeBean) {
                if (ProductPresenter3.this.view == null) {
                    return;
                }
                ProductPresenter3.this.view.getDialog().dismiss();
                if (listCodeBean.isSuccess()) {
                    ProductPresenter3.this.view.showSelectedProduct(listCodeBean.getData());
                } else {
                    ProductPresenter3.this.view.showTip(listCodeBean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (ProductPresenter3.this.view == null) {
                    return;
                }
                ProductPresenter3.this.view.getDialog().dismiss();
                ProductPresenter3.this.view.showTip(message, false);
            }
        });
    }

    public void loadFoodProducts(SelectParam params, boolean isLoadMore, boolean isGridList) {

        // A null SelectParam is ignored without showing the dialog. Otherwise StringUtils.toMap
        // converts the param into the request map.
        if (params == null) {
            return;
        }
        this.view.getDialog().show();
        StringUtils.toMap(params).toString();
        this.model.getFoodProducts(this.view.getHostActivity(),
                StringUtils.toMap(params),
                new ResultCallback<CodeBean<List<FoodDataEntity.Product>>>() {
                    @Override
                    public void onSuccess(CodeBean<List<FoodDataEntity.Product>> bean) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        if (bean.isSuccess()) {
                            // isLoadMore and isGridList are not sent with the request. They are
                            // captured by the callback and passed unchanged to showFoodList here
                            // and to setLoading on success, on an error response and on failure
                            // alike.
                            view.showFoodList(bean.getData(), isLoadMore, isGridList);
                        } else {
                            view.showTip(bean.getmsg(), false);
                        }
                        view.setLoading(isLoadMore);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view == null) {
                            return;
                        }
                        view.getDialog().dismiss();
                        view.setLoading(isLoadMore);
                        ToastUtils.show(view.getHostActivity(), message);
                    }
                });
    }

    /**
     * Sends the SortEntity list as given. On success the caller's dialog closes, if non-null,
     * after the tip is shown. On a network failure that dialog stays open and the message is
     * toasted.
     */
    public void saveSortOrder(List<SortEntity> sortEntities, Dialog dialog) {
        this.view.getDialog().show();
        this.model.sortProducts(this.view.getHostActivity(), sortEntities, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * The BugGiveParam goes straight to the repository. onLoadFinish runs only when the response
     * reports success, and the tip is shown either way.
     */
    public void giveBug(BugGiveParam bugGiveParam) {
        // serialises the param; the result is not used
        new Gson().toJson(bugGiveParam);
        this.view.getDialog().show();
        this.model.giveBug(this.view.getHostActivity(), bugGiveParam, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    view.onLoadFinish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }


    /**
     * goodsId is the only parameter sent. On success the given dialog closes and the view's
     * onLoadFinish is called; the tip is shown either way.
     */
    public void removeGoods(String goodsId, Dialog dialog) {
        this.view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("goodsId", goodsId);
        params.toString();
        // The request goes through the repository's updateProducts call.
        this.model.updateProducts(this.view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // This success check follows the dialog step, so the caller's dialog closes before
                // onLoadFinish runs.
                if (bean.isSuccess()) {
                    view.onLoadFinish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                // A network failure leaves the caller's dialog open and shows the message as a
                // toast.
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }
}
