/*
 * Runs a store list screen: execute loads all stores into the view, and switchStore asks the
 * server to assign a store, then on success chains into loadUser, which saves the refreshed user
 * and calls onStoreEmpty on the view. The loading dialog opened by switchStore stays up through
 * that chained call and is dismissed by loadUser's callbacks. Results are reported as tips or
 * toasts, and each callback does nothing once the view is detached.
 */
package app.presenter;

import app.api.ResultCallback;
import app.api.StoreListApi;
import app.mvp.BasePresenter;
import app.remote.UserRequest2;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.StoreListView;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePresenter extends BasePresenter<StoreListView> {

    /**
     * Defaults to UserRequest2; all store and user requests go through this public field.
     */
    public StoreListApi api = new UserRequest2();

    /*----------------------------------------------
     * function：loadStores
     * 描述：获取所有的门店信息
     *----------------------------------------------*/
    public void loadStores() {
        // Shown before the request, so the view must already be attached when this runs.
        view.getDialog().show();
        api.listStores(view.getHostActivity(), new ResultCallback<CodeBean<List<StoreEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<StoreEntity>> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    view.showStores(resp.getData());
                } else {
                    view.showTip(resp.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    /**
     * Shows no dialog itself; called from switchStore's success path, it dismisses the dialog that
     * call left open. On success the user is saved through StringUtils.saveUser before
     * onStoreEmpty is called.
     */
    public void loadUser() {
        if (view == null) return;
        api.getCurrentUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> resp) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (resp.isSuccess()) {
                    StringUtils.saveUser(view.getHostActivity(), resp.getData());
                    view.onStoreEmpty();
                } else {
                    view.showTip(resp.getmsg(), resp.isSuccess());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // This callback returns early if the view has already been detached.
                if (view == null) return;
                view.getDialog().dismiss();
                view.showTip(errMsg, false);
            }
        });
    }


    /*----------------------------------------------
     * function：switchStore
     * 描述：切换门店操作
     * param：storeId：StoryId
     *----------------------------------------------*/
    public void switchStore(String storeId) {

        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(1);
        params.put("storeId", storeId);
        api.updateStoreUser(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean resp) {
                if (view == null) return;
                // On success the dialog is left showing to cover the follow-up user fetch; only a
                // refusal or failure dismisses it here.
                if (resp.isSuccess()) {
                    loadUser();
                } else {
                    view.getDialog().dismiss();
                    view.showTip(resp.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });

    }


    /**
     * 启动时候执行
     */
    @Override
    public void execute() {
        // Stores load on startup; the user is reloaded only after a successful switch.
        loadStores();
    }

    /**
     * 跳转用处
     */
    @Override
    public void setup(Class clazz) {

    }
}
