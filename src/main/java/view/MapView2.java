/*
 * Declares three abstract callbacks: an address with MapEntity results, a refresh of one int
 * position with a time String, and refund info.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.RefundInfoBean;

import java.util.List;

public interface MapView2 extends BaseView {
    void showMapResult(String address, List<MapEntity> maps);

    void refreshData(int position, String time);

    void showRefundInfo(RefundInfoBean refundInfoBean);
}
