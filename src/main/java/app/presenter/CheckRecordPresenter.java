/*
 * Loads paged check records and check lists for a CheckRecordView through a CheckApi backed by
 * CheckRepository. Callers set the public filter fields before calling queryCheckRecords. Both
 * record queries read and advance the same page counter. Each request shows the view's dialog
 * first, and each callback dismisses it. If the view has become null by the time the response
 * arrives, the callback returns early.
 */
package app.presenter;

import com.google.gson.Gson;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.CheckRecordParam;

import java.util.ArrayList;
import java.util.List;

import app.api.CheckApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.CheckRepository;
import app.util.ToastUtils;
import view.CheckRecordView;

public class CheckRecordPresenter extends BasePresenter<CheckRecordView> {

    public CheckApi model;
    /**
     * Next page to request, starting at 1; a refresh resets it, and it advances only after a
     * successful, non-empty page.
     */
    public int page = 1;
    public String optType = "1";
    public String goodsType = "";
    /**
     * Left null until a caller assigns them, and sent to the request as they stand.
     */
    public String begTime;
    public String endTime;
    public List<String> goodsList = new ArrayList<>();

    public CheckRecordPresenter() {
        model = new CheckRepository();
    }

    /**
     * With refresh true the counter restarts at 1 and showCheckRecords receives refresh so it can
     * replace rather than append. Otherwise the current page is requested, so a non-empty first
     * page moves the counter from 1 to 2 for the next load.
     */
    public void queryCheckRecords(boolean refresh) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        if (refresh) {
            page = 1;
        }
        CheckRecordParam param = new CheckRecordParam();
        param.setPage(page);
        param.setPageSize(10);
        param.setOptType(optType);
        param.setGoodsType(goodsType);
        param.setBegTime(begTime);
        param.setEndTime(endTime);
        param.setGoodsList(goodsList);
        // Copies the parameter through a JSON round trip
        Gson gson = new Gson();
        param = gson.fromJson(gson.toJson(param), CheckRecordParam.class);
        new Gson().toJson(param);
        model.getCheckRecords(view.getHostActivity(), param, new ResultCallback<CodeBean<List<CheckRecordEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CheckRecordEntity>> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCheckRecords(bean.getData(), refresh);
                    // An empty page leaves the counter unchanged, so the next load without refresh
                    // asks for the same page again.
                    if (!bean.getData().isEmpty()){
                        page++;
                    }


                } else {
                    view.showTip(bean.getmsg(), bean.isSuccess());
                }
                // Called after both success outcomes and in onFailure, so the view's loading flag
                // is set whichever way the request ends.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
                view.setLoading(true);

            }
        });
    }

    
    /**
     * Sends only the page, page size 10 and the coupon code; the type, time and goods filters held
     * in the fields are not copied into this parameter. It shares the page counter with
     * queryCheckRecords, so switching between the two without a refresh continues from whatever
     * page the other left.
     */
    public void queryCheckRecordsByCoupon(String couponCode,boolean refresh) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        if (refresh){
            page=1;
        }

        CheckRecordParam param=new CheckRecordParam();
        param.setPage(page);
        param.setPageSize(10);
        param.setCouponCode(couponCode);
        Gson gson = new Gson();
        param = gson.fromJson(gson.toJson(param), CheckRecordParam.class);
        new Gson().toJson(param);


        model.getCheckRecords(view.getHostActivity(), param, new ResultCallback<CodeBean<List<CheckRecordEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CheckRecordEntity>> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCheckRecords(bean.getData(), refresh);
                    if (!bean.getData().isEmpty()){
                        page++;
                    }
                } else {
                    view.showTip(bean.getmsg(), bean.isSuccess());
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
                view.setLoading(true);

            }
        });

    }

    /**
     * Fetches the check list for a code and hands the code back with the data to
     * showCheckListWithMessage; an unsuccessful response only dismisses the dialog, with no tip
     * shown.
     */
    public void queryCheckList(String code) {
        if (this.view == null) {
            return;
        }
        this.view.getDialog().show();
        model.getCheckList(view.getHostActivity(), code, new ResultCallback<CodeBean<List<CheckListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CheckListEntity>> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCheckListWithMessage(bean.getData(), code);
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), e);
            }
        });
    }

    /**
     * setup and execute are empty overrides required by BasePresenter.
     */
    @Override
    public void setup(Class aClass) {

    }

    @Override
    public void execute() {

    }
}
