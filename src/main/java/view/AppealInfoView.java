/*
 * Declares four abstract callbacks that every implementing view must provide: appeal info, an
 * error message, a refreshing flag and a User.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.AppealInfo;

public interface AppealInfoView extends BaseView {
    void showAppealInfo(AppealInfo info);

    void showError(String message);

    void setRefreshing(boolean isRefresh);

    void showUser(User user);
}
