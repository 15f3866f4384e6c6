package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AttrsInventoryBean;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AttrsParam;

import java.util.List;

/**
 * Attribute inventory for one item, identified by the same id in both get and save.
 */
public interface AttrsApi {
    /**
     * 获取属性列表
     * @param activity
     * @param id
     * @param callBack
     */
    void getAttrsInventory(Activity activity, String id, ResultCallback<CodeBean<AttrsInventoryBean>> callBack);
    /**
     * 提交属性
     * @param activity
     * @param id
     * @param paramSendBeans
     * @param callBack
     */
    void saveAttrs(Activity activity, String id, List<AttrsParam> paramSendBeans, ResultCallback<CodeBean> callBack);
}
