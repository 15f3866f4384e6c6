/*
 * Declares one callback-based rank statistics lookup with the same map input and RankEntity result
 * as RankApi.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RankEntity;

import java.util.Map;

public interface RankStatsApi {
    void getRankStats(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<RankEntity>> callback);
}
