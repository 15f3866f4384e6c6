/*
 * Declares two asynchronous calls for monthly bill data. Each takes the calling activity and a
 * request parameter map, and reports a CodeBean-wrapped BillEntity through the callback.
 */
package source;

import android.app.Activity;

import com.dalmezo.business.bean.BillEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.Map;

import app.api.ResultCallback;

/**
 * Monthly bills; implemented by BillRepository.
 */
public interface BillApi {

    void getMonthSummary(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<BillEntity>> callback);

    void getMonthBills(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<BillEntity>> callback);
}
