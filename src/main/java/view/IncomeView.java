/*
 * Declares abstract callbacks for stores, income, wallets with a hasData flag, load completion and
 * loading state. showIncomeMessage is the only one with an empty default, so implementers may skip
 * it.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.WalletInfoEntity;

import java.util.List;

public interface IncomeView extends BaseView {
    void showStores(List<StoreEntity> stores);

    void showIncome(IncomeEntity entity);

    void showWallets(boolean hasData, List<WalletInfoEntity> wallets);
    default void showIncomeMessage(String message){}

    void onLoadComplete();

    void setLoading(boolean isLoading);
}
