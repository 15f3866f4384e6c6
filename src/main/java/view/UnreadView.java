/*
 * Declares callbacks for unread info, for a User paired with its access data, and for logout.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.UnreadInfoEntity;
import com.dalmezo.business.bean.User;

public interface UnreadView extends BaseView {
    void showUnread(UnreadInfoEntity entity);

    void showUserAccess(User user, AccessForWm access);

    void logout();
}
