/*
 * Sends three goods requests through the GoodApi model: fetching promotion data, submitting a
 * BugGiveParam, and a request keyed by goodsId sent through cancelGoodsPromote. Each shows the
 * view's progress dialog, closes it in the callback after checking the view is still attached, and
 * reports errors as a tip or a toast. giveBug and loadGoods call onLoadFinish on success.
 */
package app.presenter;

import android.app.Dialog;

import app.api.GoodApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.GoodsRemoteRepo;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.params.BugGiveParam;
import view.PromoteView;

import java.util.HashMap;
import java.util.Map;

public class PromotePresenter extends BasePresenter<PromoteView> {

    public GoodApi model = new GoodsRemoteRepo();


    /**
     * Fetches promotion data for item id with goodsId and type in the body; id and enabled are not
     * sent but are handed to showPromote on success along with the data.
     */
    public void applyPromote(String id, String goodsId, String type, boolean enabled) {
        if (view == null) {
            return;
        }

        view.getDialog().show();

        // Capacity 2 matches the two keys put below.
        final HashMap<String, Object> param = new HashMap<>(2);
        param.put("goodsId", goodsId);
        param.put("type", type);

        model.getPromote(view.getHostActivity(), id, param, new ResultCallback<CodeBean<PromoteBean>>() {
            @Override
            public void onSuccess(CodeBean<PromoteBean> result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();

                if (result.isSuccess()) {
                    view.showPromote(result.getData(), id, enabled);
                } else {
                    // Server refusals here show as a toast rather than as a view tip.
                    ToastUtils.show(view.getHostActivity(), result.getmsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    public void giveBug(BugGiveParam param) {
        view.getDialog().show();

        model.giveGoodBug(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                // The tip shows first on both outcomes; onLoadFinish follows only on success.
                view.showTip(result.getmsg(), result.isSuccess());

                if (result.isSuccess()) {
                    view.onLoadFinish();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    public void loadGoods(String goodsId, final Dialog confirmDialog) {
        // An empty goodsId returns before any dialog opens, so no request is made.
        if (StringUtils.isEmpty(goodsId)) {
            return;
        }

        view.getDialog().show();

        final Map<String, Object> param = new HashMap<>(1);
        param.put("goodsId", goodsId);

        model.cancelGoodsPromote(view.getHostActivity(), param, new ResultCallback<CodeBean<Good>>() {
            @Override
            public void onSuccess(CodeBean<Good> result) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                // This callback also allows a null result: then only the progress dialog closes,
                // with no dialog handling, no onLoadFinish and no tip.
                if (result != null && result.isSuccess()) {
                    // The confirmation dialog is closed only if it is still showing, and it may be
                    // null when the caller has none.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }

                    view.onLoadFinish();
                }

                if (result != null) {
                    view.showTip(result.getmsg(), result.isSuccess());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errMsg);
            }
        });
    }

    @Override
    public void setup(Class arguments) {

    }

    @Override
    public void execute() {

    }
}
