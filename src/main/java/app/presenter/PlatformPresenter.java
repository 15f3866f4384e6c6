/*
 * Loads platform lists and application counts for a platform view, loads the current user, and
 * opens a web page activity. The four paged loaders share one page counter and a page size of 10.
 * Each can reset the counter and sends page and pageSize, plus type 2 for two of them, to its own
 * repository call. Each passes the list and its clear flag to showPlatformList and ends the view's
 * refresh after both success and failure. The four count loaders call different endpoints, all
 * feed showApplyCount, show no loading dialog and ignore failures.
 */
package app.presenter;

import android.content.Intent;

import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.view.UI.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.PlatformApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.AccountRepository;
import app.util.ToastUtils;
import view.PlatformView;

public class PlatformPresenter extends BasePresenter<PlatformView> {

    /**
     * Next page to request, starting at 1. All four paged loaders read and advance this one
     * counter, so calling a different loader without clear carries on from wherever the last one
     * left it.
     */
    public int page = 1;

    /**
     * Public and assigned when the presenter is built, so another PlatformApi can be put in before
     * any load.
     */
    public PlatformApi repository = new AccountRepository();

    /**
     * 获取当前用户账户
     */
    public void loadUserInfo() {
        view.getDialog().show();
        repository.getPlatformUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // A response that is not successful only dismisses the dialog; no tip is shown
                    // here.
                    view.showUser(bean.getData());
                }
            }

            // Like the other callbacks, this returns early once the view is detached.
            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 分页获取平台列表
     */
    public void loadPlatformList(boolean clear) {
        view.getDialog().show();
        // Example: clear=true requests page 1, and if 10 items come back the counter becomes 2, so
        // a following call with clear=false requests page 2. An empty page or a failed request
        // leaves the counter unchanged, so the next load asks for the same page again.
        if (clear) page = 1;
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        map.put("pageSize", 10);
        repository.listPlatforms(view.getHostActivity(), map, new ResultCallback<CodeBean<List<PlatformEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PlatformEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // The clear flag is handed on with the list, so the view can tell a fresh
                    // first page from a page to add.
                    view.showPlatformList(bean.getData(), clear);
                    // The counter moves on only after a page that held data.
                    if (!bean.getData().isEmpty()) page++;
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                // Placed after both branches so the view's refresh state is ended whatever the
                // server answered; onFailure does the same before its toast.
                view.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.finishRefresh();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 分页获取平台列表
     */
    public void loadPlatformPage(boolean clear) {
        view.getDialog().show();
        if (clear) page = 1;
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        map.put("pageSize", 10);
        // Same paging and callback handling as loadPlatformList, but through listPlatformOrders.
        repository.listPlatformOrders(view.getHostActivity(), map, new ResultCallback<CodeBean<List<PlatformEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PlatformEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showPlatformList(bean.getData(), clear);
                    if (!bean.getData().isEmpty()) page++;
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                view.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.finishRefresh();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 打开网页
     */
    public void openWebView(String url, String title, int type) {
        // The explicit intent carries url, title and type from the caller, with login always
        // false. There is no null check on view here, so this must be called while the view is
        // attached.
        Intent intent = new Intent(view.getHostActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("login", false);
        intent.putExtra("type", type);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * 获取申请数量
     */
    public void loadPendingCount() {
        // A background count: no loading dialog, a successful result goes to showApplyCount, and a
        // failure is ignored.
        repository.getApplyPending(view.getHostActivity(), new ResultCallback<CodeBean<ApplyCount>>() {
            @Override
            public void onSuccess(CodeBean<ApplyCount> bean) {
                if (view == null) return;
                if (bean.isSuccess()) {
                    view.showApplyCount(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                // The failure message is discarded, so a failed count leaves the view's last value
                // in place.
                if (view == null) return;
            }
        });
    }

    /**
     * 分页加载 type 为 2 的平台列表
     */
    public void loadTypedPlatformList(boolean clear) {
        view.getDialog().show();
        if (clear) page = 1;
        Map<String, Object> map = new HashMap<>(2);
        // Adds type 2 as an extra parameter, so this map holds three entries; the HashMap grows
        // past its initial capacity of 2.
        map.put("type", 2);
        map.put("page", page);
        map.put("pageSize", 10);
        // Apart from the type filter and the listPlatformStores call, paging and callbacks match
        // loadPlatformList.
        repository.listPlatformStores(view.getHostActivity(), map, new ResultCallback<CodeBean<List<PlatformEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PlatformEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showPlatformList(bean.getData(), clear);
                    if (!bean.getData().isEmpty()) page++;
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                view.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.finishRefresh();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 分页加载 type 为 2 的平台列表
     */
    public void loadTypedPlatformPage(boolean clear) {
        view.getDialog().show();
        if (clear) page = 1;
        Map<String, Object> map = new HashMap<>(2);
        map.put("type", 2);
        map.put("page", page);
        map.put("pageSize", 10);
        // Same request map and handling as loadTypedPlatformList, but through listPlatformApplies.
        repository.listPlatformApplies(view.getHostActivity(), map, new ResultCallback<CodeBean<List<PlatformEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PlatformEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showPlatformList(bean.getData(), clear);
                    if (!bean.getData().isEmpty()) page++;
                } else {
                    view.showTip(bean.getmsg(), false);
                }
                view.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                view.finishRefresh();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 获取申请数量
     */
    public void loadRejectedCount() {
        // Handled like loadPendingCount, against getApplyStats. All four count loaders write to
        // the same showApplyCount, so whichever answer arrives last is what the view shows.
        repository.getApplyStats(view.getHostActivity(), new ResultCallback<CodeBean<ApplyCount>>() {
            @Override
            public void onSuccess(CodeBean<ApplyCount> bean) {
                if (view == null) return;
                if (bean.isSuccess()) {
                    view.showApplyCount(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
            }
        });
    }

    /**
     * 获取申请数量
     */
    public void loadApplyTotal() {
        // Same handling as loadPendingCount, against getApplyTotal.
        repository.getApplyTotal(view.getHostActivity(), new ResultCallback<CodeBean<ApplyCount>>() {
            @Override
            public void onSuccess(CodeBean<ApplyCount> bean) {
                if (view == null) return;
                if (bean.isSuccess()) {
                    view.showApplyCount(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
            }
        });
    }

    /**
     * 获取申请数量
     */
    public void loadApplyCount() {
        // Same handling as loadPendingCount, against getApplyCount.
        repository.getApplyCount(view.getHostActivity(), new ResultCallback<CodeBean<ApplyCount>>() {
            @Override
            public void onSuccess(CodeBean<ApplyCount> bean) {
                if (view == null) return;
                if (bean.isSuccess()) {
                    view.showApplyCount(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
            }
        });
    }

    /**
     * Both lifecycle hooks are empty, so nothing loads until the view calls one of the methods
     * above.
     */
    @Override
    public void setup(Class cls) {
    }

    @Override
    public void execute() {
    }
}
