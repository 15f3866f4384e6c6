/*
 * Declares the account operations: load one account by id, update it from an AccountParams bean,
 * and delete it by a parameter map. Each takes the calling Activity and hands its CodeBean result
 * to a ResultCallback instead of returning it.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.AccountInfoEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AccountParams;

import java.util.Map;

/**
 * Employee account requests; implemented by AccountRequester.
 */
public interface AccountApi {

    void getAccountInfo(Activity activity, String id, ResultCallback<CodeBean<AccountInfoEntity>> callback);

    void updateAccount(Activity activity, AccountParams accountParams, ResultCallback<CodeBean> callback);

    void deleteAccount(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);
}
