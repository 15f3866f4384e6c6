/*
 * Declares five abstract callbacks for group shop data with a hasData flag, group data, access
 * info, loading state and a confirm dialog. showConfirmDialog receives an Android Dialog together
 * with a goods id String.
 */
package view;

import android.app.Dialog;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupShopEntity;

public interface GroupShopView extends BaseView {
    void showGroupShop(GroupShopEntity entity, boolean hasData);

    void showConfirmDialog(String goodId, Dialog finalDialog);

    void showGroupData(GroupDataEntity entity);

    void showAccessInfo(AccessForWm accessForWm);

    void setLoading(boolean isLoading);
}
