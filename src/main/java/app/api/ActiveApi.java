/*
 * Declares the activity queries. List, filter, statistics and report calls take a parameter map
 * and answer with a typed ActiveEntity list. Single-item calls take an id or a code and answer
 * with an untyped CodeBean. The head calls take no input and answer with HeadEntity lists.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.HeadEntity;

import java.util.List;
import java.util.Map;

/**
 * Platform and marketing activity applications; implemented by ActiveRepoImpl.
 */
public interface ActiveApi {

    void queryActives(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<ActiveEntity>>> callback);

    /**
     * The id- and code-based lookups (detail, by code, record, status) return a raw CodeBean, so
     * the caller reads the data without a declared type.
     */
    void queryActiveDetail(Activity activity, String id, ResultCallback<CodeBean> callback);

    void queryActiveByCode(Activity activity, String code, ResultCallback<CodeBean> callback);

    void queryHeads(Activity activity, ResultCallback<CodeBean<List<HeadEntity>>> callback);

    void queryActiveFilter(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<ActiveEntity>>> callback);

    void queryHeadList(Activity activity, ResultCallback<CodeBean<List<HeadEntity>>> callback);

    void queryActiveStatistics(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<ActiveEntity>>> callback);

    void queryActiveRecord(Activity activity, String id, ResultCallback<CodeBean> callback);

    void queryActiveStatus(Activity activity, String id, ResultCallback<CodeBean> callback);

    void queryHeadSummary(Activity activity, ResultCallback<CodeBean<List<HeadEntity>>> callback);

    void queryActiveReport(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<ActiveEntity>>> callback);
}
