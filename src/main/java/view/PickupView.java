/*
 * Declares two abstract callbacks that receive a PickupDisEntity and a PromotionDetailEntity.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;

public interface PickupView extends BaseView {
    void showPickupDis(PickupDisEntity entity);

    void showPromotionDetail(PromotionDetailEntity entity);

}
