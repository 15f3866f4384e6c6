/*
 * showPlatformList is the only required callback and carries a clear flag with the list. The user,
 * apply count and refresh-end callbacks default to no-ops.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ApplyCount;
import com.dalmezo.business.bean.PlatformEntity;
import com.dalmezo.business.bean.User;

import java.util.List;

/**
 * Platform activity lists (take-away and group-buy) on PlatformPresenter.
 */
public interface PlatformView extends BaseView {
    void showPlatformList(List<PlatformEntity> list, boolean clear);

    default void showUser(User user) {
    }

    default void showApplyCount(ApplyCount count) {
    }

    default void finishRefresh() {
    }
}
