/*
 * Loads marketing data and a paged list of marketing records through the MarketApi model, saves
 * new records, and reports results to a MarketView. Each request shows the view's shared dialog
 * first and dismisses it in the callback, returning early if the view is gone. Record paging lives
 * in the page field next to the startTime and endTime filters, which callers set before calling
 * loadRecords. After loadMarket and loadRecords complete, whether they succeed or fail, the view's
 * onMarketEmpty is called. A successful save shows a countdown tip that finishes the host
 * activity.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.bean.params.MarketParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.MarketApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.MarketService;
import app.util.ToastUtils;
import view.MarketView;

public class MarketPresenter extends BasePresenter<MarketView> {
    public MarketApi model = new MarketService();

    @Override
    public void setup(Class type) {

    }

    @Override
    public void execute() {
        // Start-up loads only the market data; records are fetched when loadRecords is called.
        loadMarket();
    }


    public void loadMarket() {
        view.getDialog().show();
        model.getMarket(view.getHostActivity(), new ResultCallback<CodeBean<MarketEntity>>() {
            @Override
            public void onSuccess(CodeBean<MarketEntity> result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    // onMarketEmpty on the next line runs on every path, including right after
                    // showMarket.
                    view.showMarket(result.getData());
                }
                view.onMarketEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.onMarketEmpty();
            }
        });
    }

    /**
     * Date filters sent with every records request; if never assigned they stay null and go into
     * the request map as null values.
     */
    public String startTime;
    public String endTime;

    /**
     * Next page to request, starting at 1; a refresh resets it and each non-empty result advances
     * it.
     */
    public int page = 1;

    /**
     * @param keyword 搜索关键字
     * @param refresh 刷新
     * @return void
     * @Description : 营销记录列表
     */
    public void loadRecords(String keyword, boolean refresh) {
        // keyword must not be null, since isEmpty is called on it.
        view.getDialog().show();
        if (refresh) {
            page = 1;
        }
        // Example: refresh true with keyword "tea" sends keyword "tea", startTime, endTime, page 1
        // and pageSize 20; an empty keyword leaves the "keyword" key out.
        Map<String, Object> map = new HashMap<>(5);
        if (!keyword.isEmpty()) {
            map.put("keyword", keyword);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("page", page);
        map.put("pageSize", 20);
        model.getMarketRecords(view.getHostActivity(), map, new ResultCallback<CodeBean<List<MarketRecordEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MarketRecordEntity>> result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    view.showMarketRecords(result.getData(), refresh);
                    // page moves only on a non-empty result, so an empty response leaves it alone
                    // and the next load asks for the same page; after pages 1 and 2 both return
                    // rows, page is 3.
                    if (!result.getData().isEmpty()) {
                        page++;
                    }
                }
                view.onMarketEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.onMarketEmpty();
            }
        });
    }

    /**
     * @param params
     * @return void
     * @Description : 添加营销记录
     */
    public void saveMarket(MarketParam params, Dialog loadingDialog) {
        // The caller's loadingDialog closes only on success; a refused save shows just a tip.
        view.getDialog().show();
        model.saveMarket(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (result.isSuccess()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    view.showResultTip(result.getmsg(), result.isSuccess(), new CountdownCallback() {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish(boolean showTop) {
                            // The countdown ends later than the response, so view may already be
                            // gone.
                            if (view == null) return;
                            view.getHostActivity().finish();
                        }
                    });
                } else {
                    view.showTip(result.getmsg(), result.isSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

}
