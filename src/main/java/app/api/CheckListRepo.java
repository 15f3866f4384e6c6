/*
 * Declares list queries. queryCheckList takes a type string, getGroupList takes nothing, and
 * search and filter take a parameter map; all answer with typed lists.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupManageEntity;

import java.util.List;
import java.util.Map;

/**
 * Group-buy goods and business data lists; implemented by CheckListRepoImpl.
 */
public interface CheckListRepo {

    void queryCheckList(Activity activity, String type, ResultCallback<CodeBean<List<CheckListEntity>>> callback);

    void getGroupList(Activity activity, ResultCallback<CodeBean<List<GroupManageEntity>>> callback);

    /**
     * Search and filter take the same map type and both return GroupManageEntity lists.
     */
    void searchGroups(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<GroupManageEntity>>> callback);

    void filterGroups(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<GroupManageEntity>>> callback);
}
