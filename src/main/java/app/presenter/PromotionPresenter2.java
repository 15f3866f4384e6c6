package app.presenter;

import android.app.Dialog;

import app.api.PromotionApi2;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.PromotionRequest;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import view.PickupView;

/**
 * Store activity forms (full deduct, full give, new customer, full back, collect, delivery fee
 * and pickup discounts). The screen's "exetend" extra names the activity; every save goes through
 * the one store-activity request.
 */
public class PromotionPresenter2 extends BasePresenter<PickupView> {

    public PromotionApi2 model = new PromotionRequest();

    @Override
    public void setup(Class type) {
    }

    @Override
    public void execute() {
    }

    /**
     * Loads the detail of the activity named by the screen's "exetend" extra.
     */
    public void loadPromotionDetail() {
        String type = view.getHostActivity().getIntent().getStringExtra("exetend");
        view.getDialog().show();
        if ("FULL_GIVE".equals(type)) {
            model.getPromotionHistory(view.getHostActivity(), detailCallback());
        } else if ("PSF_DEDUCT".equals(type)) {
            model.getPromotionDetail(view.getHostActivity(), detailCallback());
        } else {
            model.getPromotionStats(view.getHostActivity(), detailCallback());
        }
    }

    public void configureNewDeduct() {
        view.getDialog().show();
        model.getPromotionRules(view.getHostActivity(), detailCallback());
    }

    public void configureFullBack() {
        view.getDialog().show();
        model.getPromotionItems(view.getHostActivity(), detailCallback());
    }

    public void configureCollect() {
        view.getDialog().show();
        model.getPromotionStatus(view.getHostActivity(), detailCallback());
    }

    public void loadPickupDis() {
        view.getDialog().show();
        model.getPickupDistance(view.getHostActivity(), new ResultCallback<CodeBean<PickupDisEntity>>() {
            @Override
            public void onSuccess(CodeBean<PickupDisEntity> response) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showPickupDis(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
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
     * On success the confirm dialog closes and the screen finishes after the result tip.
     */
    public void submitPromotion(PromotionParams params, final Dialog dialog) {
        view.getDialog().show();
        model.savePromotion(view.getHostActivity(), params, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    if (dialog != null) dialog.dismiss();
                    view.showResultTip(response.getmsg(), true, new CountdownCallback() {
                        @Override
                        public void onTick(long tick) {

                        }

                        @Override
                        public void onFinish(boolean isSuccess) {
                            if (view != null) view.getHostActivity().finish();
                        }
                    });
                } else {
                    view.showTip(response.getmsg(), false);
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

    private ResultCallback<CodeBean<PromotionDetailEntity>> detailCallback() {
        return new ResultCallback<CodeBean<PromotionDetailEntity>>() {
            @Override
            public void onSuccess(CodeBean<PromotionDetailEntity> response) {
                if (view == null) return;
                view.getDialog().dismiss();
                if (response.isSuccess()) {
                    view.showPromotionDetail(response.getData());
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view == null) return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), error);
            }
        };
    }
}
