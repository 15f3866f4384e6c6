/*
 * Fetches the first page of to-do orders for the attached view and hands the result to showOrder.
 * Any outcome other than a successful response, including a transport failure, reaches the view as
 * showOrder(null).
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;

import app.api.OrderQueryApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.OrderQueryRemoteImpl;
import view.OrderView;

import java.util.HashMap;

public class OrderListPresenter extends BasePresenter<OrderView> {
    public OrderQueryApi api = new OrderQueryRemoteImpl();

    @Override
    public void setup(Class clazz) {

    }

    @Override
    public void execute() {

    }

    public void loadTodoOrders() {
        // Returns before building the request when no view is attached, since the call needs the
        // host activity.
        if (view == null) {
            return;
        }
        HashMap<String,Object>params=new HashMap<>(6);
        params.put("tab","Todo");
        params.put("type","new");
        params.put("page",1);
        params.put("pageSize",10);
        api.queryOrders(view.getHostActivity(), params, new ResultCallback<CodeBean<OrderEntity>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showOrder(response.getData());
                } else {
                    view.showOrder(null);
                }
            }

            @Override
            public void onFailure(String code) {
                // This callback skips the update once the view has been detached.
                if (view == null) {
                    return;
                }
                view.showOrder(null);
            }
        });
    }
}
