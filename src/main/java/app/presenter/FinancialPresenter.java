/*
 * Loads one settlement detail record from a DayFinancialSource and passes it to the FinancialView.
 * Each load shows the view's dialog and calls the repository with the host activity and a key
 * string. The callback then dismisses the dialog and either shows the returned
 * DayFinancialInfoEntity or shows the response message as a failure tip. A network failure only
 * dismisses the dialog, and callbacks return early once view is null.
 */
package app.presenter;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DayFinancialInfoEntity;

import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.business.repository.DayFinancialRepository;
import source.DayFinancialSource;
import view.FinancialView;

public class FinancialPresenter extends BasePresenter<FinancialView> {

    public DayFinancialSource model;

    public FinancialPresenter() {
        this.model = new DayFinancialRepository();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

    /**
     * The view must be attached when this is called, because it is used here before any null
     * check.
     */
    public void loadDayDetail(String day) {
        this.view.getDialog().show();
        this.model.getSettleItemDetail(this.view.getHostActivity(), day, new ResultCallback<CodeBean<DayFinancialInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<DayFinancialInfoEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showFinancialInfo(bean.getData());
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }

    /**
     * Same flow as loadDayDetail, but keyed by month and sent through getTuanSettleItemDetail.
     * Both methods end in showFinancialInfo, so the view cannot tell which request a result came
     * from.
     */
    public void loadGroupDetail(String month) {
        this.view.getDialog().show();
        this.model.getTuanSettleItemDetail(this.view.getHostActivity(), month, new ResultCallback<CodeBean<DayFinancialInfoEntity>>() {
            @Override
            public void onSuccess(CodeBean<DayFinancialInfoEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showFinancialInfo(bean.getData());
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
            }
        });
    }

}
