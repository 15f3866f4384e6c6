/*
 * Declares a view that toggles a loading state and receives account lists, each with an isRefresh
 * flag.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AccountEntity;

import java.util.List;

public interface AccountListView extends BaseView {
    void setLoading(boolean isLoading);
    void showAccountList(List<AccountEntity> list, boolean isRefresh);
}
