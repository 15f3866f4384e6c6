/*
 * Declares two asynchronous queries that take a parameter map and deliver a CodeBean holding a
 * list of DayOrderEntity settlement items. getGroupSettleDateItems and getSettleDateItems share
 * the same parameter and result types.
 */
package source;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayOrderEntity;

import java.util.List;
import java.util.Map;

import app.api.ResultCallback;

/**
 * Settlement day items; implemented by DayOrderRepository.
 */
public interface DayOrderSource {

    void getGroupSettleDateItems(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback);

    void getSettleDateItems(Activity activity,Map<String, Object> params, ResultCallback<CodeBean<List<DayOrderEntity>>> callback);
}
