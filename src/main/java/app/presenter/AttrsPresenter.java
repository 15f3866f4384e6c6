/*
 * Loads and saves the attribute inventory of one product through an AttributeService created in
 * the constructor. Each request shows the view's dialog first, then dismisses it in either
 * callback once the view is confirmed still attached. Server-reported failures go to showTip and
 * transport failures go to a toast. A view must be attached when a method is called, because it is
 * dereferenced before the request starts.
 */
package app.presenter;

import app.api.AttrsApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.AttributeService;
import app.util.ToastUtils;
import com.dalmezo.business.bean.AttrsInventoryBean;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.AttrsParam;
import view.AttrsView;

import java.util.List;

public class AttrsPresenter extends BasePresenter<AttrsView> {

    public AttrsApi model;
    public int pageSize = 10;
    public volatile int loadState = 1;

    public AttrsPresenter() {
        model = new AttributeService();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }


    /**
     * 加载库存
     *
     * @param productId 商品id
     */
    public void loadAttrsInventory(String productId) {
        // The dialog opens before the request, so both callbacks must dismiss it, and each does
        // once the view is present.
        view.getDialog().show();
        model.getAttrsInventory(view.getHostActivity(), productId, new ResultCallback<CodeBean<AttrsInventoryBean>>() {
            @Override
            public void onSuccess(CodeBean<AttrsInventoryBean> dataResult) {
                // The response can arrive after the view is detached; returning here leaves every
                // view call untouched.
                if (view == null) return;
                view.getDialog().dismiss();
                if (dataResult.isSuccess()) {
                    view.showAttrsInventory(dataResult.getData());

                } else {
                    view.showTip(dataResult.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }

    /**
     * 保存库存
     *
     * @param productId 商品id
     */
    public void saveAttrs(String productId, List<AttrsParam> params) {
        view.getDialog().show();
        model.saveAttrs(view.getHostActivity(), productId, params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataResult) {
                if (view == null) return;
                view.getDialog().dismiss();
                // The server message is shown on both outcomes, with the success flag passed
                // along, and onSaveSuccess is called only when the save succeeded.
                view.showTip(dataResult.getmsg(), dataResult.isSuccess());
                if (dataResult.isSuccess()) {
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        });
    }
}
