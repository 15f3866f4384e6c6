/*
 * Backs the product management screen. It loads product types and per-type product lists, deletes
 * goods, cancels promotions, changes listing status, and loads and saves stock through a
 * GoodRequest model. Every request shows the view's dialog and dismisses it in the callback after
 * checking that the view is still attached. Single-good operations carry the list position and an
 * optional caller dialog; on success that dialog is closed and showGood receives the position plus
 * an action code: 0 for a status change, 1 for a stock save, 2 for a promotion cancel. List loads
 * report failures with showTip, while single-good operations use a toast.
 */
package app.presenter;

import android.app.Dialog;

import app.api.ResultCallback;
import app.api.StockApi2;
import app.mvp.BasePresenter;
import app.remote.GoodRequest;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;
import view.ProductView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPresenter extends BasePresenter<ProductView> {

    public StockApi2 model;
    public int mode = 0;

    public ProductPresenter() {
        this.model = new GoodRequest();
    }

    public void loadProductTypes() {
        if (view == null) {
            return;
        }

        view.getDialog().show();
        // Requests type "all"; only the headers and sub-headers of the response are used, to build
        // the type tabs.
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", "all");
        model.getProduct(view.getHostActivity(), params, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult.isSuccess()) {
                    view.showProductTypes(dataResult.getData().getHeaders(), dataResult.getData().getSubHeaders());
                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.showTip(error, false);
            }
        });
    }

    //加载指定分组信息的商品数据
    public void loadProductsByType(String type, String subType, boolean getHeaders) {
        // Loads the goods for one type and sub-type and flattens the grouped response into one
        // goods list plus the start offset of each group.
        if (view == null) {
            return;
        }

        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        params.put("subType", subType);
        model.getProduct(view.getHostActivity(), params, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> dataResult) {
                // Any exception thrown while handling the response is caught and discarded; if one
                // is thrown inside the loop, showProducts and setLoading are skipped, though the
                // dialog has already been dismissed.
                try {
                    if (view == null) return;
                    view.getDialog().dismiss();
                    if (dataResult.isSuccess()) {
                        ProductEntity entity = dataResult.getData();
                        List<ProductTypeBean> types = new ArrayList<>();
                        List<Good> goods = new ArrayList<>();
                        // indices.get(i) is the position in goods where group i begins, letting
                        // the view jump from a type to its first good.
                        List<Integer> indices = new ArrayList<>();
                        if (entity.getProducts() != null && !entity.getProducts().isEmpty()) {
                            int index = 0;
                            for (int i = 0; i < entity.getProducts().size(); i++) {
                                // Each group becomes a type entry built from its name and
                                // description, with 0 as the third argument.
                                types.add(new ProductTypeBean(entity.getProducts().get(i).getName(), entity.getProducts().get(i).getDescription(), 0));
                                goods.addAll(entity.getProducts().get(i).getGoodsList());
                                index += entity.getProducts().get(i).getGoodsList().size();
                                // index is the running total after this group, so subtracting the
                                // group's size gives its start. With group sizes 3, 0 and 2, index
                                // goes 3, 3, 5 and indices become 0, 3, 3, so an empty group
                                // shares its start with the next one.
                                indices.add(index - entity.getProducts().get(i).getGoodsList().size());
                            }
                        }
                        // Runs even when no products came back, passing empty lists so the view
                        // can clear its display.
                        view.showProducts(types, goods, indices, dataResult.getData().getSubHeaders(), getHeaders);

                    } else {
                        view.showTip(dataResult.getmsg(), false);
                    }
                    // The loading flag is reset after both a successful and a server-rejected
                    // response.
                    view.setLoading(true);
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.showTip(error, false);
                view.setLoading(true);
            }
        });
    }


    //删除商品
    public void loadGoodDetail(String productId, Dialog loadingDialog, int position) {
        // Deletes the good with this id via deleteGood; on success the view removes the row at
        // position.
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("goodsId", productId);
        model.deleteGood(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult.isSuccess()) {
                    // The caller's dialog is closed only on success, so after a failure it stays
                    // open with its input.
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    view.removeGood(position);
                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    //加载商品数据
    public void loadGood(String productId, Dialog loadingDialog, int position) {
        // An empty id returns before the dialog is shown, so nothing needs dismissing.
        if (StringUtils.isEmpty(productId)) {
            return;
        }

        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("goodsId", productId);
        // Calls cancelGoodsPromote with the good's id; the returned good replaces the row using
        // action code 2.
        model.cancelGoodsPromote(view.getHostActivity(), params, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult != null && dataResult.isSuccess()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    view.showGood(dataResult.getData(), position, 2);
                }
                // The server message is shown on both outcomes, with the success flag passed
                // along.
                view.showTip(dataResult.getmsg(), dataResult.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    //上下架
    public void changeGoodsStatus(String productId, String status, Dialog loadingDialog, int position) {
        if (StringUtils.isEmpty(productId) || StringUtils.isEmpty(status)) {
            return;
        }

        view.getDialog().show();
        // The status change request carries only the good's id and the new status.
        ChangeEntity change = new ChangeEntity();
        change.setGoodsId(productId);
        change.setStatus(status);
        model.changeGood(view.getHostActivity(), change, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult != null && dataResult.isSuccess()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    // Action code 0 marks this update as a status change.
                    view.showGood(dataResult.getData(), position, 0);
                }
                view.showTip(dataResult.getmsg(), dataResult.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    //加载库存
    public void loadStockInfo(String productId, int position) {
        view.getDialog().show();
        // position is handed through to showStockInfo so the view knows which row the stock
        // belongs to.
        model.getStockInfo(view.getHostActivity(), productId, new ResultCallback<CodeBean<StockInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<StockInfoEntity> dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult.isSuccess()) {
                    view.showStockInfo(dataResult.getData(), position);

                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });

    }

    //保存库存
    public void saveStocks(List<StockInfoEntity.Stock> stocks, int position, Dialog loadingDialog) {
        view.getDialog().show();
        // Sends the whole edited stock list; the returned good refreshes the row with action code
        // 1.
        model.updateGoodStock(view.getHostActivity(), stocks, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult.isSuccess()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    view.showGood(dataResult.getData(), position, 1);
                }
                view.showTip(dataResult.getmsg(), dataResult.isSuccess());
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }
}
