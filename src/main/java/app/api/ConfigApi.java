package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;

import java.util.Map;

/**
 * 配置 相关接口
 */
public interface ConfigApi {

    /** 保存配置 */
    void saveConfig(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /** 查询配置 */
    void getConfigInfo(Activity activity, ResultCallback<CodeBean<ConfigEntity>> callback);
}
