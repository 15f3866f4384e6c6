package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.WmSummaryEntity;

import java.util.List;
import java.util.Map;

/**
 * Business data queries; most come in pairs where a second List variant shares the same params map
 * and result type.
 */
public interface ManageDataApi {
    /**
     * 查询经营数据
     * @param activity
     * @param params
     * @param callback
     */
    void getTodayData(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<TodayDataEntity>> callback);
    /**
     * Same signature and result type as getTodayData, so callers can switch between them without
     * changing result handling.
     */
    void getTodayDataList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<TodayDataEntity>> callback);
    /**
     * 查询订单时段数据
     * @param activity
     * @param params
     * @param callback
     */
    void getOrderSlots(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback);
    /**
     * Same signature as getOrderSlots; both return a possibly empty list of slot entries.
     */
    void getOrderSlotsList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback);
    /**
     * Returns OrderSlotDataEntity records with the same params map style as the other slot
     * queries.
     */
    void getOrderSlotRecords(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<OrderSlotDataEntity>>> callback);
    /**
     * 查询顾客画像
     * @param activity
     * @param params
     * @param callback
     */
    void getCustomer(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageCustomerEntity>> callback);
    /**
     * 查询上次客流数据
     * @param activity
     * @param params
     * @param callback
     */
    void getCustomerPre(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageCustomerPreEntity>> callback);
    /**
     * Same types as getCustomerPre; only the method name distinguishes the two requests.
     */
    void getCustomerPreList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageCustomerPreEntity>> callback);
    /**
     * 查询顾客回访
     * @param activity
     * @param params
     * @param callback
     */
    void getCustomerRe(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageCustomerReEntity>> callback);
    /**
     * 获取客流数据
     * @param activity
     * @param params
     * @param callback
     */
    void getFlow(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageFlowEntity>> callback);
    /**
     * 获取外卖分析数据
     * @param activity
     * @param params
     * @param callback
     */
    void getWmSummary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<WmSummaryEntity>> callback);
    /**
     * 获取服务质量报表
     * @param activity
     * @param params
     * @param callback
     */
    void getService(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ManageServiceEntity>> callback);
    /**
     * 获取汇总数据
     * @param activity
     * @param params
     * @param callback
     */
    void getSummary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<SummaryBean>> callback);
    /**
     * 获取商品数据
     * @param activity
     * @param params
     * @param callback
     */
    void getGoodsData(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<WmSummaryEntity.GoodsDataBean>>> callback);
}
