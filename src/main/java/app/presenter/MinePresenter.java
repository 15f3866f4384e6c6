package app.presenter;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;

import app.api.HomeApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.UserRepository;
import app.util.StringUtils;
import view.UnreadView;

/**
 * The "Mine" tab: the user with the access rights and the unread message count.
 */
public class MinePresenter extends BasePresenter<UnreadView> {
    public HomeApi homeApi = new UserRepository();

    @Override
    public void setup(Class type) {
    }

    @Override
    public void execute() {
        loadUserAccess();
        loadUnread();
    }

    public void loadUnread() {
        homeApi.getUnreadInfo(view.getHostActivity(), new ResultCallback<CodeBean<UnreadInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<UnreadInfoEntity> bean) {
                if (view == null) return;
                if (bean.isSuccess()) {
                    view.showUnread(bean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Refreshes the user, then its access rights; both are saved and shown.
     */
    public void loadUserAccess() {
        homeApi.getUser(view.getHostActivity(), new ResultCallback<CodeBean<User>>() {
            @Override
            public void onSuccess(CodeBean<User> bean) {
                if (view == null) return;
                if (!bean.isSuccess()) {
                    view.showTip(bean.getmsg(), false);
                    return;
                }
                StringUtils.saveUser(view.getHostActivity(), bean.getData());
                homeApi.getAccessForWm(view.getHostActivity(), new ResultCallback<CodeBean<AccessForWm>>() {
                    @Override
                    public void onSuccess(CodeBean<AccessForWm> access) {
                        if (view == null) return;
                        if (access.isSuccess()) {
                            StringUtils.saveAccessForWm(view.getHostActivity(), access.getData());
                        }
                        view.showUserAccess(bean.getData(), access.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.showTip(message, false);
            }
        });
    }
}
