/*
 * Loads a paged list of accounts for the attached view, twenty per page, and remembers which page
 * to request next. execute starts a fresh load from page 1. Later calls to loadAccounts(false)
 * continue from the stored page, which only advances after a non-empty page arrives.
 */
package app.presenter;

import app.api.AccountListApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.AccountListRequester;
import com.dalmezo.business.bean.AccountEntity;
import com.dalmezo.business.bean.CodeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.AccountListView;

public class AccountListPresenter extends BasePresenter<AccountListView> {
    public AccountListApi api = new AccountListRequester();
    /**
     * Next page to request. It starts at 1 and a refresh resets it to 1. Example: page 1 returns
     * 20 items, so page becomes 2; if page 2 then returns an empty list, page stays 2.
     */
    public int page = 1;

    @Override
    public void setup(Class clazz) {

    }

    public void loadAccounts(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String,Object>params=new HashMap<>(2);
        params.put("page",page);
        params.put("pageSize",20);
        api.getAccountList(view.getHostActivity(), params, new ResultCallback<CodeBean<List<AccountEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<AccountEntity>> response) {
                // The view field can be null by the time the response arrives, so each callback
                // checks it before touching the view.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showAccountList(response.getData(),refresh);
                    if (!response.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(response.getmsg(), false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String code) {
                if (view == null) {
                    return;
                }
                view.setLoading(true);
                view.getDialog().dismiss();
            }
        });
    }

    @Override
    public void execute() {
        loadAccounts(true);
    }
}
