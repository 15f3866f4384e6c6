/*
 * Declares callbacks for store detail and for an empty store result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.StoreDetailEntity;

public interface StoreDetailView extends BaseView {
    void onStoreEmpty();

    void showStoreDetail(StoreDetailEntity entity);
}
