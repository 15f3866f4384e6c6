/*
 * Declares four abstract callbacks for an implementing view: an appeal, its AppealDetEntity
 * detail, an error message and a refreshing flag.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AppealDetEntity;
import com.dalmezo.business.bean.AppealEntity;

public interface AppealView extends BaseView {
    void showAppeal(AppealEntity entity);

    void showError(String message);

    void setRefreshing(boolean isRefresh);

    void showAppealDetail(AppealDetEntity entity);
}
