/*
 * Saves and loads stock data through a StockApi on behalf of a StockView. Both methods return at
 * once if no view is attached, then show its loading dialog. In the callback they recheck the
 * view, dismiss the dialog, and report server results through the view and transport failures as a
 * toast.
 */
package app.presenter;

import app.api.ResultCallback;
import app.api.StockApi;
import app.mvp.BasePresenter;
import app.remote.StockRequest;
import app.util.ToastUtils;
import view.StockView;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

public class StockPresenter extends BasePresenter<StockView>{
    /**
     * Public and set at construction, so another StockApi implementation can be assigned before
     * requests are made.
     */
    public StockApi api = new StockRequest();

    /**
     * Sends the whole list in a single save call. On success the tip is shown first and then
     * onStockEmpty notifies the view. A failed result only shows the tip.
     */
    public void updateStock(List<StockInfoEntity.Stock> data) {
        if (view == null)
            return;
        view.getDialog().show();
        api.saveStock(view.getHostActivity(), data, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> result) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                view.showTip(result.getmsg(), result.isSuccess());
                if (result.isSuccess())
                    view.onStockEmpty();
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Only a successful result reaches showStockInfo. A server error becomes a tip marked as
     * failure, and no data is passed to the view.
     */
    public void loadStockInfo(String interfaceId) {
        if (view == null)
            return;
        view.getDialog().show();
        api.getStockInfo(view.getHostActivity(), interfaceId, new ResultCallback<CodeBean<StockInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<StockInfoEntity> result) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (result.isSuccess())
                    view.showStockInfo(result.getData());
                else{
                    view.showTip(result.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    @Override
    public void setup(Class type) {

    }

    @Override
    public void execute() {

    }
}
