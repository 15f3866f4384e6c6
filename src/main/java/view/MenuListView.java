/*
 * Requires implementers to handle loading state and load finish or failure. The menu-list,
 * appended-list and MenuManEntity callbacks default to empty bodies and do nothing unless
 * overridden.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;

import java.util.List;

public interface MenuListView extends BaseView {
    void setLoading(boolean isLoading);

    default void showMenuList(List<MenuListEntity> list) {
    }

    void onLoadFinish();

    void onLoadFailed();

    default void appendMenuList(List<MenuListEntity> list, boolean isRefresh) {
    }

    default void showMenuManList(List<MenuManEntity> list) {


    }
}
