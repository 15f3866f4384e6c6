/*
 * Declares three abstract callbacks: a MenuManEntity list, an empty-menu signal, and group shop
 * info.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.MenuManEntity;

import java.util.List;

public interface MenuView extends BaseView {
    void showMenuManList(List<MenuManEntity> menuMan);
   void  onMenuEmpty();
    void showGroupShopInfo(GroupShopEntity groupShopEntity);
}
