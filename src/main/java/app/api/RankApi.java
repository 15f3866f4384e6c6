/*
 * Declares one callback-based rank lookup that takes a parameter map and delivers a CodeBean of
 * RankEntity.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.RankEntity;

import java.util.Map;

public interface RankApi {
    void getRank(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<RankEntity>> callback);
}
