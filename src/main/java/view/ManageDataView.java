/*
 * Declares view callbacks for management statistics: summaries, flow, customer data, service,
 * goods, today data, today stats and order slots. Every show method has an empty default body, so
 * an implementer overrides only the panels it displays and other calls do nothing. getDateType is
 * the only abstract method, so every implementer must report a ManageDataFragment.DateType.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.WmSummaryEntity;
import com.dalmezo.business.mvp.view.UI.ManageDataFragment;

import java.util.List;

public interface ManageDataView extends BaseView {

    ManageDataFragment.DateType getDateType();

    default void showSummary(SummaryBean entity) {
    }

    default   void showWmSummary(WmSummaryEntity entity){

    }
    default void showFlow(ManageFlowEntity entity) {
    }
    /**
     * showCustomerPreList and showCustomerPre take the same ManageCustomerPreEntity type and
     * differ only by name.
     */
    default void showCustomerPreList(ManageCustomerPreEntity entity) {

    }
    default void showCustomerRe(ManageCustomerReEntity entity) {

    }
    default void showCustomer(ManageCustomerEntity entity) {
    }
    default void showCustomerPre(ManageCustomerPreEntity entity) {
    }
    default void showTodayData(TodayDataEntity entity) {
    }
    /**
     * Receives the slot list together with a date String in a single call.
     */
    default  void showOrderSlots(List<OrderSlotDataEntity> list,String date) {

    }
    default void showServiceData(ManageServiceEntity entity) {
    }
    default void showGoodsData(List<WmSummaryEntity.GoodsDataBean> entity) {
    }
    default void showTodayStats(TodayDataEntity entity) {

    }
}
