/*
 * Declares callbacks that show refund-handle info and signal a successful handle.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.RefundHandleBean;

public interface RefundHandleView extends BaseView {
    void showRefundHandle(RefundHandleBean info);

    void onHandleSuccess();
}
