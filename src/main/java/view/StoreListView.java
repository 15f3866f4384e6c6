/*
 * Declares callbacks for a StoreEntity list and for an empty store result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.StoreEntity;

import java.util.List;

public interface StoreListView extends BaseView {
    void showStores(List<StoreEntity> list);

    void onStoreEmpty();
}
