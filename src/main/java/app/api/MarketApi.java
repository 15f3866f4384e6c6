package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.bean.params.MarketParam;

import java.util.List;
import java.util.Map;

/**
 * Market promotion application: apply, view the current application, and list progress records.
 */
public interface MarketApi {
    /**
     * 申请市场促销
     * @param activity
     * @param data
     * @param callBack
     */
    void saveMarket(Activity activity, MarketParam data, ResultCallback<CodeBean> callBack);
    /**
     * 获取市场促销申请详情
     * @param activity
     * @param callBack
     */
    void getMarket(Activity activity,  ResultCallback<CodeBean<MarketEntity>> callBack);
    /**
     * 申请进度列表
     * @param activity
     * @param params
     * @param callBack
     */
    void getMarketRecords(Activity activity,Map<String,Object> params, ResultCallback<CodeBean<List<MarketRecordEntity>>> callBack);}
