/*
 * Drives a group-buy screen. Each public method shows the view's loading dialog, makes one request
 * through the repository with the host activity, and in the callback dismisses that dialog and
 * passes either the data or the server message to the view. Every callback returns at once when
 * view is null, so a result that arrives then is dropped and the loading dialog is left as is.
 * execute starts the screen by loading the group-buy detail, and the menu list is loaded only when
 * asked for.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.GroupShopParam;

import java.util.List;

import app.api.GroupShopRemoteApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GroupShopRemoteSource;
import app.util.ToastUtils;
import view.MenuView;

public class GroupShopPresenter extends BasePresenter<MenuView> {

    /**
     * Public and assigned when the presenter is built, so another GroupShopRemoteApi can be put in
     * before any load or submit call.
     */
    public GroupShopRemoteApi repository = new GroupShopRemoteSource();

    /**
     * 加载团购详情
     */
    public void loadGroupShop() {
        view.getDialog().show();
        repository.getGroupShopDetail(view.getHostActivity(), new ResultCallback<CodeBean<GroupShopEntity>>() {
            @Override
            public void onSuccess(CodeBean<GroupShopEntity> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGroupShopInfo(bean.getData());
                } else {
                    // A response that arrives but reports failure shows its own message as a
                    // non-success tip, while a failed request in onFailure goes to a toast
                    // instead.
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 提交拼团
     * @param param 参数
     */
    public void submitGroupShop(GroupShopParam param, Dialog dialog) {
        view.getDialog().show();
        // The caller's dialog is closed only when the save succeeds, so a rejected submission
        // leaves it open; the tip below is shown in both cases, with the success flag passed
        // through.
        repository.saveGroupShop(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                view.showTip(bean.getmsg(), bean.isSuccess());
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    /**
     * 加载菜品列表
     */
    public void loadMenuList() {
        view.getDialog().show();
        repository.getMenuList(view.getHostActivity(), new ResultCallback<CodeBean<List<MenuManEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MenuManEntity>> bean) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // Runs the same show, dismiss and branch sequence as loadGroupShop, but the
                    // list goes to showMenuManList.
                    view.showMenuManList(bean.getData());
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), message);
            }
        });
    }

    @Override
    public void setup(Class cls) {

    }

    @Override
    public void execute() {
        // Only the detail load is triggered here; setup above does nothing.
        loadGroupShop();
    }
}
