/*
 * Declares two calls: a map-based query that answers with a ReconiliationBean, and a reward submit
 * that sends a BugGiveParam and answers with an untyped CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ReconiliationBean;
import com.dalmezo.business.bean.params.BugGiveParam;

import java.util.Map;

/**
 * Daily reconciliation requests; implemented by ReconciliationRemoteSource.
 */
public interface ReconciliationApi {

    void getReconciliation(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ReconiliationBean>> callback);

    void giveBugReward(Activity activity, BugGiveParam param, ResultCallback<CodeBean> callback);
}
