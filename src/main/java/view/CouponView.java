/*
 * Declares two abstract callbacks: one receives a CouponEntity, the other a list of
 * CategoryEntity.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CouponEntity;

import java.util.List;

public interface CouponView extends BaseView {
    void showCoupon(CouponEntity entityBean);

    void showCategories(List<CategoryEntity> list);
}
