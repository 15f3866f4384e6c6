/*
 * Loads group lists and check lists for a CheckListView. Each method shows the dialog, calls the
 * CheckListRepo, then in the callback dismisses it and passes the list to the view, or shows the
 * server message on a non-success response or a toast on failure. Filter values live in public
 * fields that callers assign before querying: queryGroupsByGoods sends goodsId, begTime and
 * endTime, and loadGroupsByTime sends only the two times. loadCheckList instead takes its date as
 * an argument.
 */
package app.presenter;

import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GroupManageEntity;

import app.api.CheckListRepo;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.CheckListRepoImpl;
import app.util.ToastUtils;
import view.CheckListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManagePresenter extends BasePresenter<CheckListView> {

    public CheckListRepo repository = new CheckListRepoImpl();

    /**
     * Defaults to an empty string, so an unset goods filter is sent as "" rather than null;
     * begTime and endTime have no default and go out as null until assigned.
     */
    public String goodsId = ""; //查询根据商品ID过滤
    public String begTime;
    public String endTime; //日期过滤
    public String[] ids = null;

    public void queryGroupsByGoods() {
        view.getDialog().show();
        // The capacity of 3 matches the three keys put below; a null field still becomes a key
        // with a null value.
        Map<String, Object> params = new HashMap<>(3);
        params.put("goodsId", goodsId);
        params.put("begTime", begTime);
        params.put("endTime", endTime);
        repository.searchGroups(view.getHostActivity(), params, new ResultCallback<CodeBean<List<GroupManageEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<GroupManageEntity>> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // The second argument is an empty string here; only loadGroupsByTime passes a
                    // real time to showGroupManage.
                    view.showGroupManage(bean.getData(), "");
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });

    }

    /**
     * 查询所有GROUP
     */
    public void loadAllGroups() {
        view.getDialog().show();
        // This request carries no filter parameters, so goodsId, begTime and endTime have no
        // effect on it.
        repository.getGroupList(view.getHostActivity(), new ResultCallback<CodeBean<List<GroupManageEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<GroupManageEntity>> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGroupManage(bean.getData(), "");
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }

    public void loadCheckList(String begTime) {

        // Unlike the other methods, this one checks view before showing the dialog, so a call made
        // after the view is cleared does nothing.
        if (view == null) return;

        view.getDialog().show();
        // The begTime argument is sent as given; the field of the same name is not used here.
        repository.queryCheckList(view.getHostActivity(), begTime, new ResultCallback<CodeBean<List<CheckListEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<CheckListEntity>> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess())
                    view.showCheckList(bean.getData());
                else
                    view.showTip(bean.getmsg(), false);
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });
    }


    /**
     * 按照begTime和endTime，筛选出所有的GROUP
     */
    public void loadGroupsByTime(final String curTime) {

        view.getDialog().show();
        // Only the two time fields are sent; goodsId is left out of this filter.
        Map<String, Object> params = new HashMap<>(2);

        params.put("begTime", begTime);
        params.put("endTime", endTime);

        repository.filterGroups(view.getHostActivity(), params, new ResultCallback<CodeBean<List<GroupManageEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<GroupManageEntity>> bean) {
                if (view == null) return;

                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    // curTime is captured as final and passed unchanged to showGroupManage
                    // together with the filtered list.
                    view.showGroupManage(bean.getData(), curTime);
                } else {
                    view.showTip(bean.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String messsage) {
                if (view == null) return;

                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),messsage);
            }
        });

    }

    /**
     * No startup work; every query runs only when its method is called.
     */
    @Override
    public void execute() {

    }

    @Override
    public void setup(Class viewClass) {

    }
}
