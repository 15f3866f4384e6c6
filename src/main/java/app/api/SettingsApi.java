package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;

import java.util.List;
import java.util.Map;

/**
 * Settings screen contract; getUser and getMapEntities overlap with other Api interfaces but are
 * declared separately here.
 */
public interface SettingsApi {
    /**
     * 获取用户信息
     * @param activity
     * @param callBack
     */
    void getUser(Activity activity, ResultCallback<CodeBean<User>> callBack);
    /**
     * 获取版本信息
     * @param activity
     * @param params
     * @param callBack
     */
    void getVersion(Activity activity, Map<String,Object> params,ResultCallback<CodeBean<VersionBean>> callBack);
    /**
     * 获取配置信息
     * @param activity
     * @param callBack
     */
    void getConfig(Activity activity,ResultCallback<CodeBean<ConfigEntity>> callBack);
    /**
     * The no_loading string is passed as given; going by its name it controls whether a loading
     * indicator is shown, but this interface does not define its values.
     */
    void getMapEntities(Activity activity, String no_loading,ResultCallback<CodeBean<List<MapEntity>>> callBack);
    /**
     * 修改信息
     * @param activity
     * @param param
     * @param callBack
     */
    void postSettings(Activity activity, Map<String,Object> param,ResultCallback<CodeBean> callBack);


}
