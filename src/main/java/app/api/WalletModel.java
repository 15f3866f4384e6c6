/*
 * Declares wallet calls. Income and the record list take a parameter map, the wallet text and the
 * store list need only the activity, and every reply is a typed CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.WalletInfoEntity;

import java.util.List;
import java.util.Map;

/**
 * Wallet income and records; implemented by WalletRemoteSource.
 */
public interface WalletModel {

    void getIncome(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<IncomeEntity>> callback);

    /**
     * The reply's data is a plain String, not a bean.
     */
    void getWalletText(Activity activity, ResultCallback<CodeBean<String>> callback);

    void getStoreList(Activity activity, ResultCallback<CodeBean<List<StoreEntity>>> callback);

    void getWalletInfoList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<WalletInfoEntity>>> callback);
}
