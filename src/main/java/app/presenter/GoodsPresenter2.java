/*
 * Manages a goods-management list. It loads one product's detail, pages through goods filtered by
 * publish state and module type or by a search keyword, changes a good's status, deletes a good
 * and verifies a code. All requests go through the GroupGoodsApi remote source. Each callback
 * returns if the view is null, dismisses the view's progress dialog, then forwards data, a tip or
 * a toast. loadGoodsList and searchGoods share one page counter, so switching between listing and
 * searching without a refresh carries on from the other's page. The list, search and status
 * callbacks end by calling setLoading(true).
 */
package app.presenter;

import android.app.Dialog;

import app.api.GroupGoodsApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GroupGoodsRemoteSource;
import app.util.ToastUtils;
import com.google.gson.Gson;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import java.util.HashMap;
import java.util.Map;
import view.GoodsListCallback;

public class GoodsPresenter2 extends BasePresenter<GoodsListCallback> {

    public int pageOffset = 0;
    /**
     * Goods category sent with the detail and list requests; it is public, so callers can change
     * it before loading.
     */
    public String goodsType = "1";
    public GroupGoodsApi model;
    /**
     * 1-based page shared by loadGoodsList and searchGoods; a refresh resets it, and only a
     * successful non-empty response advances it.
     */
    public int page = 1;

    public GoodsPresenter2() {
        model = new GroupGoodsRemoteSource();
    }

    @Override
    public void execute() {
    }

    @Override
    public void setup(Class cls) {

    }

    public void loadProductDetail() {
        // Returns before showing the dialog or sending anything when no view is attached.
        if (view == null)
            return;
        view.getDialog().show();
        model.getProductDetail(view.getHostActivity(), goodsType, new ResultCallback<CodeBean<ProductEntity>>() {
            @Override
            public void onSuccess(CodeBean<ProductEntity> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess())
                    view.showProductDetail(bean.getData());
                else
                    view.showTip(bean.getmsg(), false);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    public void loadGoodsList(String publishState, String moduleType, final boolean refresh) {
        if (view == null)
            return;
        view.getDialog().show();

        // A refresh must reset the page before the map is built, or the reload would start from
        // wherever paging last stopped.
        if (refresh)
            page = 1;
        // Example: with goodsType "1" and refresh true, the request is {goodsType:"1",
        // type:publishState, page:1, subType:moduleType, pageSize:10}; a reply holding 10 items
        // moves page to 2.
        Map<String, Object> map = new HashMap<>(5);
        map.put("goodsType", goodsType);
        map.put("type", publishState);
        map.put("page", page);
        map.put("subType", moduleType);
        map.put("pageSize", 10);
        model.getGoodsList(view.getHostActivity(), map, new ResultCallback<CodeBean<GoodsListEntity>>() {
            @Override
            public void onSuccess(CodeBean<GoodsListEntity> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGoodsList(bean.getData(), refresh);
                    // advance only when this page returned items
                    if (!bean.getData().getList().isEmpty()) {
                        page++;
                    }
                } else
                    view.showTip(bean.getmsg(), false);
                // setLoading(true) runs after the dialog is dismissed on success, server error and
                // transport failure alike.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(true);
            }
        });
    }

    /**
     * position and status are captured for the callback, so updateGoodsItem gets the returned item
     * together with the row index and the status that was requested.
     */
    public void updateGoodsStatus(String goodsId, final String status, final int position) {
        if (view == null)
            return;
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(2);
        map.put("goodsId", goodsId);
        map.put("status", status);

        Gson jsonHelper = new Gson();
        jsonHelper.toJson(map);

        model.updateGoodsStatus(view.getHostActivity(),  map, new ResultCallback<CodeBean<GoodsListEntity.ListBean>>() {
            @Override
            public void onSuccess(CodeBean<GoodsListEntity.ListBean> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // The else branch runs only when isSuccess() is false, so the tip there is always
                // shown as a failure.
                if (bean.isSuccess()) {
                    view.updateGoodsItem(bean.getData(), position, status);
                } else
                    view.showTip(bean.getmsg(), bean.isSuccess());
                view.setLoading(true);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.setLoading(true);
            }
        });

    }

    /**
     * Sends the delete without showing the progress dialog first; on success the view is told to
     * switch to the tab at menuPosition.
     */
    public void deleteGoods(String goodId, final int menuPosition) {
        model.deleteGoods(view.getHostActivity(), goodId, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess())
                    view.setTabIndex(menuPosition);
                else
                    view.showTip(bean.getmsg(), false);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * The caller's dialog is dismissed as soon as any server reply arrives, success or not, but
     * stays open on a transport failure. A success message is toasted, while an error message goes
     * to showTip.
     */
    public void verifyCode(final Dialog dialog, String goodId, String key) {
        model.verifyCode(view.getHostActivity(), goodId, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                dialog.dismiss();
                if (bean.isSuccess()) {
                    ToastUtils.show(view.getHostActivity(), bean.getmsg());
                } else
                    view.showTip(bean.getmsg(), false);
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Search reuses the shared page counter and puts moduleType under the goodsType key alongside
     * the keyword, with a page size of 10.
     */
    public void searchGoods(String moduleType, String query, final boolean refresh) {
        if (view == null)
            return;
        view.getDialog().show();
        if (refresh)
            page = 1;
        Map<String, Object> map = new HashMap<>(4);
        map.put("goodsType", moduleType);
        map.put("keyword", query);
        map.put("page", page);
        map.put("pageSize", 10);
        model.searchGoods(view.getHostActivity(), map, new ResultCallback<CodeBean<GoodsListEntity>>() {
            @Override
            public void onSuccess(CodeBean<GoodsListEntity> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGoodsList(bean.getData(), refresh);
                    // Same paging rule as the list: only a non-empty result advances page, so an
                    // exhausted search keeps asking for the same page.
                    if (!bean.getData().getList().isEmpty()) {
                        page++;
                    }
                } else
                    view.showTip(bean.getmsg(), false);
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
                view.setLoading(true);
            }
        });
    }
}
