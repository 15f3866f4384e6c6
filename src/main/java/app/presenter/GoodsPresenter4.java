/*
 * Sends goods requests (keyword search, paged listing, single-item reload, status change, stock
 * read and update, verification) through a GoodRepo and hands the results to a
 * SearchProductCallback view. Each public method shows the view's progress dialog, builds a
 * parameter map, entity or list, and passes the repository an anonymous callback. Every callback
 * first returns if view has become null, then dismisses the progress dialog and either updates the
 * view or toasts the failure message. The only state kept between calls is pageIndex, which
 * loadGoodsPage reads and advances. Methods that take a Dialog and a position close that dialog
 * only after a successful response and refresh the item at that position.
 */
package app.presenter;

import android.app.Dialog;

import app.api.GoodRepo;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GoodRepoImpl;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.SearchProductCallback;

/**
 * Goods search, status and stock requests.
 */
public class GoodsPresenter4 extends BasePresenter<SearchProductCallback> {
    /**
     * Repository behind every request here; the constructor sets it to a GoodRepoImpl.
     */
    public GoodRepo goodsService;

    /**
     * Value sent as "page" by loadGoodsPage. Starts at 1, goes back to 1 on a reset, and grows by
     * 1 after each non-empty successful page.
     */
    public int pageIndex = 1;

    /**
     * Fixes the repository at construction, so each presenter instance has its own.
     */
    public GoodsPresenter4() {
        goodsService = new GoodRepoImpl();
    }

    @Override
    public void setup(Class cls) {

    }

    @Override
    public void execute() {

    }


    /**
     * Searches products by keyword.
     */
    public void searchProducts(String keyword) {
        // Shown before the request; both callback branches dismiss it once view is still present.
        view.getDialog().show();
        Map<String, Object> param = new HashMap<>(1);
        param.put("keyword", keyword);
        goodsService.searchProducts(view.getHostActivity(), param, new ResultCallback<CodeBean<ProductSearchEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductSearchEntity> codeBean) {
                // By the time the response arrives the view may be gone, so all UI work is skipped
                // when it is null.
                if (null == view) return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showSearchResult(codeBean.getData());
                }
                // Runs on failure codes as well as success, and onFailure repeats it, so the view
                // gets this call on every response that finds it present.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(true);
            }
        });
    }

    /**
     * Loads a page of goods matching the keyword.
     *
     * @param resetPageIndex start again from the first page
     */
    public void loadGoodsPage(String keyword, boolean resetPageIndex) {
        // Reset happens before the map is built, so a reset call always asks for page 1.
        if (resetPageIndex) {
            pageIndex = 1;
        }
        view.getDialog().show();
        Map<String, Object> p = new HashMap<>(1);
        p.put("keyword", keyword);
        // Sends the current index: after a reset and two non-empty pages, the next call sends 3.
        p.put("page", pageIndex);
        p.put("pageSize", 20);
        goodsService.queryGoodList(view.getHostActivity(), p, new ResultCallback<CodeBean<List<Good>>>() {
            @Override
            public void onSuccess(CodeBean<List<Good>> bean) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // The reset flag is passed through unchanged, so the view learns whether this
                    // page begins a new list.
                    view.showSearchGoods(bean.getData(), resetPageIndex);
                    if (!bean.getData().isEmpty()) {
                        // Steps by one page number: 1, 2, 3. An
                        // empty page leaves the index where it is, so asking again repeats the
                        // same value.
                        pageIndex++;
                    }
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(true);
            }
        });
    }

    public void loadGoodsDetail(String goodsId, Dialog dialog, int position) {
        // An empty id returns before the dialog is shown, so no request is made and the view is
        // untouched.
        if (StringUtils.isEmpty(goodsId)) return;
        view.getDialog().show();
        Map<String, Object> p = new HashMap<>(1);
        p.put("goodsId", goodsId);
        goodsService.queryGood(view.getHostActivity(), p, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> c) {
                if (null == view) return;
                view.getDialog().dismiss();
                // Only a non-null, successful response closes the caller's dialog and replaces the
                // item at position.
                if (null != c && c.isSuccess()) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    view.updateSearchGood(c.getData(), position);
                }
                // The tip is shown for both successful and unsuccessful codes, with the flag
                // telling them apart.
                view.showTip(c.getmsg(), c.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }


    /**
     * Both the id and the new status must be non-empty, or nothing is sent.
     */
    public void changeGoodsStatus(String goodsId, String status, Dialog dialog, int position) {
        if (StringUtils.isEmpty(goodsId) || StringUtils.isEmpty(status))
            return;
        view.getDialog().show();
        // This request carries a ChangeEntity body instead of a parameter map.
        ChangeEntity entity = new ChangeEntity();
        entity.setGoodsId(goodsId);
        entity.setStatus(status);
        goodsService.submitChange(view.getHostActivity(), entity, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> c) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (null != c && c.isSuccess()) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    view.updateSearchGood(c.getData(), position);
                }
                view.showTip(c.getmsg(), c.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * Unlike loadGoodsDetail, the id is sent without an emptiness check.
     */
    public void loadStockInfo(String goodsId, int position) {
        view.getDialog().show();
        goodsService.queryStockInfo(view.getHostActivity(), goodsId, new ResultCallback<CodeBean<StockInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<StockInfoEntity> c) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (c.isSuccess()) {
                    view.showStockInfo(c.getData(), position);
                } else {
                    // A tip appears only for an unsuccessful code; on success the stock data alone
                    // reaches the view.
                    view.showTip(c.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * Sends the edited stock list and, on success, refreshes the goods item the stocks belong to
     * at position.
     */
    public void submitStockList(List<StockInfoEntity.Stock> list, int position, Dialog dialog) {
        view.getDialog().show();
        goodsService.updateStocks(view.getHostActivity(), list, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> c) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (c.isSuccess()) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    view.updateSearchGood(c.getData(), position);
                }
                view.showTip(c.getmsg(), c.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });

    }


    /**
     * Success closes the caller's dialog and reports the position through onPageChanged rather
     * than updating the item; an unsuccessful code shows the message as a tip.
     */
    public void verifyGoods(String goodsId, Dialog dialog, int position) {
        view.getDialog().show();
        Map<String, Object> p = new HashMap<>(1);
        p.put("goodsId", goodsId);
        goodsService.submitGoodForm(view.getHostActivity(), p, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean c) {
                if (null == view) return;
                view.getDialog().dismiss();
                if (c.isSuccess()) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    view.onPageChanged(position);
                } else {
                    view.showTip(c.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (null == view) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });

    }


}
