/*
 * One call that sends a free-form parameter map and returns the matching accounts as a typed list.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AccountEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.List;
import java.util.Map;

/**
 * Employee list requests; implemented by AccountListRequester.
 */
public interface AccountListApi {

    void getAccountList(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<List<AccountEntity>>> callback);
}
