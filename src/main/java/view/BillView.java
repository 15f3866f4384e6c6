/*
 * A single callback through which the presenter delivers the loaded monthly bill to the screen.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.BillEntity;

/**
 * Monthly bill on BillPresenter.
 */
public interface BillView extends BaseView {
    void showBill(BillEntity bill);
}
