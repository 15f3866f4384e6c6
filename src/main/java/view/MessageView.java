/*
 * Declares five abstract callbacks for message lists with a refresh flag, an empty result, loading
 * state, load completion and an unread count.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.MessageEntity;

import java.util.List;

public interface MessageView extends BaseView {
    void onMessageEmpty();

    void showMessages(boolean isRefresh, List<MessageEntity> list);

    void setLoading(boolean isLoading);

    void onLoadComplete();
    void onUnreadCount(int unreadCount);
}
