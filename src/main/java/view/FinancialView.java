/*
 * One callback that delivers the loaded settlement item detail to the screen.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.DayFinancialInfoEntity;

/**
 * Settlement item detail on FinancialPresenter.
 */
public interface FinancialView extends BaseView {
    void showFinancialInfo(DayFinancialInfoEntity info);
}
