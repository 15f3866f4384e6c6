/*
 * Drives a product-menu screen: it fetches the menu tree, fetches a paged goods list for a first-
 * and second-level menu, and submits a new sort order, passing each result to the attached
 * ProductMenuView. Every request is asynchronous through the GoodsApi2 repository. Each callback
 * returns early if the view has been detached, then dismisses the view's progress dialog before
 * showing data, a tip or a toast. The page field carries over between loadGoods calls: a refresh
 * resets it to 1, and it advances only after a successful, non-empty page, so pages must be loaded
 * in order. sortType and level are not read here.
 */
package app.presenter;

import android.app.Dialog;

import app.api.GoodsApi2;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GoodsRepository;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.SortEntity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import view.ProductMenuView;

public class CategoryPresenter extends BasePresenter<ProductMenuView> {
    /**
     * Repository behind all three requests; it is public and non-final, so it can be reassigned
     * before any request is made.
     */
    public GoodsApi2 model = new GoodsRepository();
    public int sortType = 0;
    public int level = 0;
    /**
     * Next 1-based page that loadGoods will request; a refresh resets it, and each successful
     * non-empty response increments it.
     */
    public int page = 1;

    public void loadMenu() {
        model.getGoodsMenus(view.getHostActivity(), new ResultCallback<CodeBean<List<ProductEntity.MenuBean>>>() {
            @Override
            public void onSuccess(CodeBean<List<ProductEntity.MenuBean>> bean) {
                // The view can be detached while the request is in flight; returning here keeps
                // the callback from dereferencing a null view.
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showMenus(bean.getData());
                } else
                    view.showTip(bean.getmsg(), false);
                // onEmpty runs whether or not the server reported success, after the menus or the
                // tip have been handled.
                view.onEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // On a transport failure the view still gets onEmpty before the toast, the same as
                // on the success path.
                view.onEmpty();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * Shows the progress dialog before sending the sort; the caller's dialog may be null and is
     * closed only when the server reports success, so after an error or a failure it stays open.
     */
    public void sortGoods(SortEntity sortEntity, final Dialog dialog) {
        view.getDialog().show();
        model.sortGoods(view.getHostActivity(), sortEntity, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // The server message is shown in both outcomes, tagged with the success flag.
                view.showTip(bean.getmsg(), bean.isSuccess());
                if (bean.isSuccess()) {
                    if (dialog != null)
                        dialog.dismiss();
                }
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

    public void loadGoods(String fistMenuId, String secondMenuId, boolean refresh, boolean loadMore) {
        if (refresh)
            page = 1;
        // Example: loadGoods("a", "b", true, false) sets page to 1 and sends {rootId:"a",
        // childId:"b", page:1, pageSize:20}; a non-empty reply moves page to 2, so the next
        // load-more asks for page 2.
        Map<String, Object> map = new HashMap<>(4);
        map.put("rootId", fistMenuId);
        map.put("childId", secondMenuId);
        map.put("page", page);
        map.put("pageSize", 20);
        model.getGoodsList(view.getHostActivity(), map, new ResultCallback<CodeBean<List<Good>>>() {
            @Override
            public void onSuccess(CodeBean<List<Good>> bean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGoods(bean.getData(), refresh, loadMore);
                    // An empty page leaves the counter unchanged, so a repeated load-more asks for
                    // the same page again and never skips past the end.
                    if (!bean.getData().isEmpty()) {
                        page++;
                    }
                } else
                    view.showTip(bean.getmsg(), false);
                view.onEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                view.onEmpty();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    /**
     * execute and setup are required by BasePresenter but have empty bodies here; loading starts
     * only from explicit calls.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class cls) {

    }
}
