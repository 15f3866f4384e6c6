/*
 * Declares two asynchronous lookups of one settlement item's detail: getTuanSettleItemDetail keyed
 * by a settleId and getSettleItemDetail keyed by an id. Both deliver a DayFinancialInfoEntity
 * inside a CodeBean to the callback.
 */
package source;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayFinancialInfoEntity;

import app.api.ResultCallback;

/**
 * Settlement item details; implemented by DayFinancialRepository.
 */
public interface DayFinancialSource {

    void getTuanSettleItemDetail(Activity activity, String settleId, ResultCallback<CodeBean<DayFinancialInfoEntity>> callback);

    void getSettleItemDetail(Activity activity,String id, ResultCallback<CodeBean<DayFinancialInfoEntity>> callback);
}
