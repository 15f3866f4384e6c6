/*
 * Declares three abstract callbacks: a promotion list, loading state and a discount rule.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.PromotionEntity;

import java.util.List;

public interface PromotionView extends BaseView {
    void showPromotions(List<PromotionEntity> list);

    void setLoading(boolean isLoading);

    void showDiscountRule(DiscountRule entity);
}
