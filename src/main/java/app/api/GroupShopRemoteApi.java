/*
 * Declares the store settings calls. saveGroupShop sends a GroupShopParam, while the detail and
 * menu lookups need only the activity and answer with typed beans.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.GroupShopParam;

import java.util.List;

/**
 * Group-buy store settings; implemented by GroupShopRemoteSource.
 */
public interface GroupShopRemoteApi {

    void saveGroupShop(Activity activity, GroupShopParam param, ResultCallback<CodeBean> callback);

    void getGroupShopDetail(Activity activity, ResultCallback<CodeBean<GroupShopEntity>> callback);

    /**
     * The menu comes back as a list of MenuManEntity.
     */
    void getMenuList(Activity activity, ResultCallback<CodeBean<List<MenuManEntity>>> callback);
}
