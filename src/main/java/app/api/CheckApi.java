package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.CheckRecordParam;

import java.util.List;

/**
 * Review (审核) list and records.
 */
public interface CheckApi {
    /**
     * 获取审核列表
     * @param activity
     * @param no_loading
     * @param callBack
     */
    void getCheckList(Activity activity, String no_loading, ResultCallback<CodeBean<List<CheckListEntity>>> callBack);
    /**
     * 获取审核记录
     * @param activity
     * @param params
     * @param callBack
     */
    void getCheckRecords(Activity activity, CheckRecordParam params, ResultCallback<CodeBean<List<CheckRecordEntity>>> callBack);
}
