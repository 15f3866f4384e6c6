/*
 * Handles the goods-giving screen: loading promotion data for a goods item, submitting a give
 * request, and a goods-ID request whose success closes an optional dialog and refreshes the view.
 * Each call shows the GiveView's progress dialog, calls GoodsGiveApi with the host activity, and
 * dismisses that dialog in both callbacks after checking the view is still attached. Network
 * failures appear as toasts, while server results appear as tips or toasts depending on the
 * method.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.GiveParams;

import app.api.GoodsGiveApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GoodRepository;
import view.GiveView;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;

/**
 *  赠送商品
 */
public class GoodsPresenter extends BasePresenter<GiveView> {
    /**
     * Repository that every request in this class goes through.
     */
    public GoodsGiveApi api = new GoodRepository();

    /**
     * Empty, so nothing loads on its own; requests start only through the public methods below.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

    /**
     * Does nothing when no view is attached. couponId is passed to the API as a separate argument
     * while goodsId and type go in the map, and couponId and couponIDAble are handed back
     * unchanged to showPromote so the view can pair the result with its request.
     */
    public void loadPromote(String couponId, String goodsId, String type, boolean couponIDAble){
        if(view != null){
            view.getDialog().show();
            Map<String,Object> params = new HashMap<>(2);
            params.put("goodsId",goodsId);
            params.put("type",type);
            api.getGivePromote(view.getHostActivity(), couponId, params, new ResultCallback<CodeBean<PromoteBean>>() {
                @Override
                public void onSuccess(CodeBean<PromoteBean> bean) {
                    if(view == null){
                        return;
                    }
                    view.getDialog().dismiss();
                    if(bean.isSuccess()){
                        view.showPromote(bean.getData(),couponId,couponIDAble);
                    }else {
                        // An unsuccessful response code shows the server message as a toast, not
                        // as a tip.
                        ToastUtils.show(view.getHostActivity(),bean.getmsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if(view == null){
                        return;
                    }
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(),msg);
                }
            });
        }
    }


    /**
     * There is no up-front view check here, unlike loadPromote, so it has to be called while the
     * view is attached.
     */
    public void giveGoods(GiveParams params){
        new Gson().toJson(params);
        view.getDialog().show();
        api.giveGoods(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                // The tip is shown for both outcomes with its flag taken from isSuccess; only a
                // success also refreshes the view.
                view.showTip(bean.getmsg(),bean.isSuccess());
                if(bean.isSuccess()){
                    view.refresh();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),msg);
            }
        });
    }

    /**
     * Title:  按商品ID提交请求，成功后关闭弹窗并刷新
     * <p>
     *
     * @param goodsId 商品ID，为空时不请求
     * @param confimDlg 成功后要关闭的弹窗，可为空
     */
    public void fetchGoods(String goodsId, Dialog confimDlg) {
        // When the ID is empty, the method returns before the progress dialog is shown, so there
        // is nothing to dismiss.
        if(StringUtils.isEmpty(goodsId)){
            return ;
        }
        view.getDialog().show();
        Map<String,Object> params = new HashMap<>(1);
        params.put("goodsId",goodsId);
        // The ID travels in a one-entry map through cancelGoodsPromote.
        api.cancelGoodsPromote(view.getHostActivity(), params, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> bean) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                // A null bean skips both the refresh and the tip; only the progress dialog is
                // closed.
                if(bean != null){
                    if(bean.isSuccess()){
                        // confimDlg is dismissed only when it was passed in and is still showing.
                        if(confimDlg != null && confimDlg.isShowing()){
                            confimDlg.dismiss();
                        }
                        view.refresh();
                    }
                    // The tip follows for either outcome, after the refresh when the request
                    // succeeded.
                    view.showTip(bean.getmsg(),bean.isSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
                if(view == null){
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),msg);
            }
        });
    }

}
