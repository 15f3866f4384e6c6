/*
 * Declares callbacks for an order appeal with a hasData flag and for loading state.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.OrderAppealBean;

public interface OrderAppealView extends BaseView {
    void showOrderAppeal(OrderAppealBean entity, boolean hasData);

    void setLoading(boolean isLoading);
}
