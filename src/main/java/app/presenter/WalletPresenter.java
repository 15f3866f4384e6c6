/*
 * Requests a merchant's income, paged wallet records, a wallet text and the store list through the
 * wallet remote source, and passes each successful result to the income view. Paging state lives
 * in pageIndex and pageSize. loadWallets sends the current page and moves pageIndex forward only
 * after a non-empty page returns, while a new request starts again from page 1. Error-code
 * responses become tips for income and wallets, and failures become toasts except in loadCode.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.WalletInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import app.api.WalletModel;
import app.mvp.BasePresenter;
import app.remote.WalletRemoteSource;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.IncomeView;

public class WalletPresenter extends BasePresenter<IncomeView>{
    /**
     * One-based page for the next loadWallets call. It is reset to 1 for a new request and
     * incremented only in that method's success callback.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public WalletModel walletModel = new WalletRemoteSource();

    /**
     * Merchant id, held as a string, sent with the income and wallet list requests; it is "0"
     * until a caller assigns another.
     */
    public String mchId = ""+0;
    @Override
    public void execute() {
    }

    public void loadIncome(){
        Map<String, Object> params = new HashMap<>(1);
        params.put("mchId", mchId);
        walletModel.getIncome(view.getHostActivity(),  params, new ResultCallback<CodeBean<IncomeEntity>>() {
            @Override
            public void onSuccess(CodeBean<IncomeEntity> data) {
                if (view == null) return;
                if (data.isSuccess()){
                    view.showIncome(data.getData());
                } else {
                    view.showTip(data.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String throwable) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), throwable);
            }
        });
    }

    /**
     * Example: with pageIndex 1, a page with entries is shown and pageIndex becomes 2, so the next
     * call with newRequest false asks for page 2. An empty page leaves it at 2, so that page is
     * asked for again. Since pageIndex only moves when the response arrives, a second call sent
     * before then asks for the same page.
     */
    public void loadWallets(boolean newRequest, String startTime, String endTime){
        Map<String, Object> params = new HashMap<>(2);
        if (newRequest){
            pageIndex = 1;
        }
        // Times that StringUtils treats as empty are left out of the request rather than sent.
        if (!StringUtils.isEmpty(startTime)){
            params.put("startTime", startTime);
        }
        if (!StringUtils.isEmpty(endTime)){
            params.put("endTime", endTime);
        }
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("mchId", mchId);
        walletModel.getWalletInfoList(view.getHostActivity(), params, new ResultCallback<CodeBean<List<WalletInfoEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<WalletInfoEntity>> data) {
                if (view == null) return;
                if (data.isSuccess()){
                    view.showWallets(newRequest, data.getData());
                    // Move to the next page only when this one returned entries
                    if (!data.getData().isEmpty()) pageIndex++;

                } else {
                    view.showTip(data.getmsg(), false);
                }
                // The view gets setLoading(true) after a success or an error code here, and also
                // in the failure callback, whatever the outcome.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String throwable) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), throwable);
                view.setLoading(true);
            }
        });
    }

    public void loadCode(){
        walletModel.getWalletText(view.getHostActivity(),  new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> data) {
                if (view == null) return;
                // Only a successful response reaches the view; an error code is dropped without a
                // tip, and a failure does nothing.
                if (data.isSuccess()){
                    view.showIncomeMessage(data.getData());
                }
            }

            @Override
            public void onFailure(String throwable) {

            }
        });
    }
    public void loadStores(){
        walletModel.getStoreList(view.getHostActivity(),  new ResultCallback<CodeBean<List<StoreEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<StoreEntity>> data) {
                if (view == null) return;
                // An error code for the store list is dropped silently, while a failure shows a
                // toast and calls setLoading(true).
                if (data.isSuccess()){
                    view.showStores(data.getData());
                }
            }
            @Override
            public void onFailure(String throwable) {
                if (view == null) return;
                ToastUtils.show(view.getHostActivity(), throwable);
                view.setLoading(true);
            }
        });
    }

    @Override
    public void setup(Class type) {
    }

}
