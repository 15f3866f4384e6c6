/*
 * Drives refund handling for a MapView2 screen: changing a refund's status, loading refund info
 * for a phone number, and loading the list of refund reasons. Each method shows the view's dialog,
 * calls RefundApi, and in the callback re-checks that the view is still attached before dismissing
 * the dialog and updating it. The reason list handed to the view always ends with an entry whose
 * value is "OTHERS", whether the request succeeds, returns a failure code or fails outright.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.RefundInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.RefundApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.RefundRequester;
import view.MapView2;
import app.util.StringUtils;
import app.util.ToastUtils;

public class OrderRefundPresenter extends BasePresenter<MapView2> {
    /**
     * All refund requests go through this public, reassignable field.
     */
    public RefundApi model = new RefundRequester();

    /**
     * execute and setup are empty overrides of the BasePresenter hooks.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clz) {

    }

    /**
     * @param dialog 有提示框时，成功后需要先 dismiss()，可为 null
     */
    public void changeOrderStatus(final String backId, String status, final String reason, String recStatus, final int position, final Dialog dialog) {
        // The view must be attached at call time. The map always carries backId and status;
        // recStatus and reason are added only when StringUtils.isEmpty rejects them as empty, so
        // blank values are left out. The capacity of 4 fits all four keys, and the map is sent
        // through getOrderDetail.
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(4);
        map.put("backId", backId);
        map.put("status", status);
        if (!StringUtils.isEmpty(recStatus)) {
            map.put("recStatus", recStatus);
        }
        if (!StringUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        model.getOrderDetail(view.getHostActivity(), map, new ResultCallback<CodeBean<OrderEntity.Order>>() {
            @Override
            public void onSuccess(CodeBean<OrderEntity.Order> common) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // On success the optional caller dialog is closed first and refreshData updates
                // the row at position with null; the message tip then shows for both success and
                // failure, carrying the success flag.
                if (common.isSuccess()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    view.refreshData(position,null);
                }
                view.showTip(common.getmsg(), common.isSuccess());

            }

            @Override
            public void onFailure(String errorMsg) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });

    }

    /**
     * Forwards getData() to showRefundInfo whatever the response's success flag is; only a
     * transport failure takes the toast path.
     */
    public void loadRefundInfo(String salePhone) {
        view.getDialog().show();
        model.getRefundInfo(view.getHostActivity(), salePhone, new ResultCallback<CodeBean<RefundInfoBean>>() {
            @Override
            public void onSuccess(CodeBean<RefundInfoBean> common) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                view.showRefundInfo(common.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });
    }

    /**
     * refundId is not sent on its own; it is passed to the model and also returned with the list
     * through showMapResult.
     */
    public void loadRefundReasons(final String refundId) {
        view.getDialog().show();
        model.getMapEntities(view.getHostActivity(), refundId, new ResultCallback<CodeBean<List<MapEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<MapEntity>> common) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (common.isSuccess()) {
                    // A null list is replaced with an empty one so the "OTHERS" entry can still be
                    // appended: two server reasons reach the view as three, the last with an empty
                    // name and value "OTHERS".
                    if (common.getData()==null){
                        common.setData(new ArrayList<MapEntity>());
                    }
                    MapEntity shouhou=new MapEntity();
                    shouhou.setName("");//固定添加一个其他原因 OTHERS
                    shouhou.setValue("OTHERS");
                    common.getData().add(shouhou);
                    view.showMapResult(refundId,common.getData());
                } else {
                    // A non-success response gets a one-entry list holding only the "OTHERS" item,
                    // so the view still has a reason to offer.
                    List<MapEntity> list=new ArrayList<>();
                    MapEntity shouhou=new MapEntity();
                    shouhou.setName("");
                    shouhou.setValue("OTHERS");
                    list.add(shouhou);
                    view.showMapResult(refundId,list);
                }
            }

            @Override
            public void onFailure(String err) {
                // 结果返回时 View 可能已解绑
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // A transport failure builds the same one-entry "OTHERS" list and shows no toast,
                // unlike the other methods' failure paths.
                List<MapEntity> list=new ArrayList<>();
                MapEntity shouhou=new MapEntity();
                shouhou.setName("");
                shouhou.setValue("OTHERS");
                list.add(shouhou);
                view.showMapResult(refundId,list);
            }
        });

    }

}
