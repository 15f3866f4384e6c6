/*
 * Drives the statistics screens of a ManageDataView: each load method builds a request map from a
 * date range, sometimes with a type or sort key, shows the view's loading dialog, and calls one
 * ManageDataApi endpoint through apiClient. Each response reaches an anonymous ResultCallback. If
 * the view is null it returns at once; otherwise it dismisses the dialog and either passes the
 * payload to the matching view show method or toasts the server or failure message. loadSummary
 * and loadDataByRange compute their range with DateUtils and keep it in the shared dateRange
 * field, while the other methods take start and end strings from the caller. Every load method
 * except loadWmSummary uses view before sending, so the view must be attached before those calls.
 */
package app.presenter;

import app.api.ManageDataApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.ManageDataRepository;
import app.util.DateUtils;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.ManageServiceEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.WmSummaryEntity;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import view.ManageDataView;

public class SummaryPresenter extends BasePresenter<ManageDataView> {

    /**
     * Backend for every load method. The constructor assigns a ManageDataRepository, and because
     * the field is public it can be reassigned before a load call to send requests elsewhere.
     */
    public ManageDataApi apiClient;

    /**
     * Start and end of the last computed range, at index 0 and 1. loadSummary and loadDataByRange
     * write it and read it straight back into their request maps. It is kept between calls, so a
     * later loadSummary whose date type matches no case sends the previous range again.
     */
    public String[] dateRange = null;

    public String deviceId = "865139601648652150";

    /**
     * Binds apiClient here, so any load method can run as soon as a view is attached.
     */
    public SummaryPresenter() {
        this.apiClient = new ManageDataRepository();
    }

    /**
     * Picks a year, month or day range around the given calendar from the view's current date
     * type, then fetches the summary for that range and passes it to showSummary.
     */
    public void loadSummary(Calendar calendar) {

        //获取日期范围
        switch (view.getDateType()) {
            case YEAR: //年
                dateRange = DateUtils.getYearRange(calendar);
                break;
            case MONTH: //月
                dateRange = DateUtils.getMonthRange(calendar);
                break;
            case DAY: //日
                dateRange = DateUtils.getDayRange(calendar);
                break;
            // Any other date type leaves dateRange as it was, so a range stored by an earlier
            // loadSummary or loadDataByRange call is reused.
            default:
                break;
        }
        // dateRange is null only if no range was ever stored or DateUtils returned null. Returning
        // here, before the dialog is shown, means no dialog is left open with no callback to
        // dismiss it.
        if (dateRange == null) {
            return;
        }

        view.getDialog().show();
        // With the default load factor of 0.75, HashMap(3) gets a table of 4 with a threshold of
        // 3. The three puts below stay within that threshold and cause no resize.
        Map<String, Object> map = new HashMap<>(3);
        // The server gets the value of getDay() on the date type, not the enum constant itself.
        map.put("dateType", view.getDateType().getDay());
        map.put("startTime", dateRange[0]);
        map.put("endTime", dateRange[1]);
        this.apiClient.getSummary(view.getHostActivity(),map, new ResultCallback<CodeBean<SummaryBean>>() {
            @Override
            public void onSuccess(CodeBean<SummaryBean> bean) {
                // The response can arrive when view is null. Without this check, the dismiss call
                // below would throw a NullPointerException inside the callback.
                if (view == null) {
                    return;
                }
                // Dismissing before the branch closes the dialog on both outcomes of a delivered
                // bean.
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showSummary(bean.getData());
                } else {
                    // A bean that arrives but is not successful carries no data to show, so only
                    // its getmsg text reaches the user.
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // Failures that produce no bean come with just a message string, which is toasted
                // unchanged.
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Sends the same three-key map to one of three endpoints chosen by type. All three return a
     * list of OrderSlotDataEntity, and each is shown through showOrderSlots with its own label.
     */
    public void loadOrderSlots(String startTime,String endTime,String dateType,String type) {
        // The dialog opens before the branch, so each of the three callbacks below must dismiss it
        // on both success and failure.
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        // type.equals is called on the argument, so a null type throws before any request is sent,
        // while the dialog is already showing. "1" and "2" select their endpoints, and every other
        // value falls through to getOrderSlotsList.
        if (type.equals("1")) {  //时间段统计订单
            this.apiClient.getOrderSlots(view.getHostActivity(),map, new ResultCallback<CodeBean<List<OrderSlotDataEntity>>>() {
                @Override
                public void onSuccess(CodeBean<List<OrderSlotDataEntity>> bean) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        // The label tells showOrderSlots which breakdown the list holds, because
                        // the element type alone cannot distinguish the three endpoints.
                        view.showOrderSlots(bean.getData(), "時段");
                    } else {
                        ToastUtils.show(view.getHostActivity(),bean.getmsg());
                    }
                }
                @Override
                public void onFailure(String message) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(),message);
                }
            });
        } else if (type.equals("2")) {  //订单金额统计
            this.apiClient.getOrderSlotRecords(view.getHostActivity(),map, new ResultCallback<CodeBean<List<OrderSlotDataEntity>>>() {
                @Override
                public void onSuccess(CodeBean<List<OrderSlotDataEntity>> bean) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        view.showOrderSlots(bean.getData(), "實付價");
                    } else {
                        ToastUtils.show(view.getHostActivity(),bean.getmsg());
                    }
                }
                @Override
                public void onFailure(String message) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(),message);
                }
            });
        } else {  //订单段距离统计
            // The fallback branch for any type other than "1" or "2".
            this.apiClient.getOrderSlotsList(view.getHostActivity(),map, new ResultCallback<CodeBean<List<OrderSlotDataEntity>>>() {
                @Override
                public void onSuccess(CodeBean<List<OrderSlotDataEntity>> bean) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    if (bean.isSuccess()) {
                        view.showOrderSlots(bean.getData(), "配送距離");
                    } else {
                        ToastUtils.show(view.getHostActivity(),bean.getmsg());
                    }
                }
                @Override
                public void onFailure(String message) {
                    if (view == null) {
                        return;
                    }
                    view.getDialog().dismiss();
                    ToastUtils.show(view.getHostActivity(),message);
                }
            });
        }

    }

    /**
     * Calls getCustomerPre and shows the result through showCustomerPreList. loadCustomerPreDetail
     * receives the same ManageCustomerPreEntity type from getCustomerPreList and passes it to
     * showCustomerPre instead, so the two must not be swapped.
     */
    public void loadCustomerPreSummary(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getCustomerPre(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageCustomerPreEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageCustomerPreEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCustomerPreList(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Only this request carries a fourth key, holding the caller's sort field, and the result is a
     * list of WmSummaryEntity.GoodsDataBean shown through showGoodsData.
     */
    public void loadGoodsSummary(String startTime,String endTime,String dateType,String sortField) {
        view.getDialog().show();
        // HashMap(4) also gets a table of 4 with a threshold of 3, so the fourth put grows it to
        // 8. The resulting map contents are the same.
        Map<String, Object> map = new HashMap<>(4);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The sort value goes under the key spelled sortFiled. Changing this string changes the
        // key the request carries.
        map.put("sortFiled", sortField);

        this.apiClient.getGoodsData(view.getHostActivity(),map, new ResultCallback<CodeBean<List<WmSummaryEntity.GoodsDataBean>>>() {
            @Override
            public void onSuccess(CodeBean<List<WmSummaryEntity.GoodsDataBean>> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showGoodsData(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Has the same parameters and payload type as loadCustomerPreSummary, but uses the
     * getCustomerPreList endpoint and the showCustomerPre view method.
     */
    public void loadCustomerPreDetail(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getCustomerPreList(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageCustomerPreEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageCustomerPreEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCustomerPre(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Fetches a ManageCustomerEntity for the given range from getCustomer and hands it to
     * showCustomer.
     */
    public void loadCustomerList(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getCustomer(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageCustomerEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageCustomerEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCustomer(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Fetches a ManageCustomerReEntity from getCustomerRe for the given range. A successful bean's
     * data goes to showCustomerRe.
     */
    public void loadCustomerRetention(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getCustomerRe(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageCustomerReEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageCustomerReEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showCustomerRe(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Fetches a ManageFlowEntity from getFlow for the range and shows it through showFlow.
     */
    public void loadFlowData(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getFlow(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageFlowEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageFlowEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showFlow(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Fetches a ManageServiceEntity from getService for the range and shows it through
     * showServiceData.
     */
    public void loadServiceData(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getService(view.getHostActivity(),map, new ResultCallback<CodeBean<ManageServiceEntity>>() {
            @Override
            public void onSuccess(CodeBean<ManageServiceEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showServiceData(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Builds the range from two calendars through DateUtils.getDayRange and stores it in
     * dateRange, replacing any range set by loadSummary. It then fetches a TodayDataEntity from
     * getTodayDataList.
     */
    public void loadDataByRange(Calendar start,Calendar end,String dateType) {
        //获取日期范围
        dateRange = DateUtils.getDayRange(start,end);
        // Same early exit as in loadSummary. A null range skips both the dialog and the request.
        if (dateRange == null) {
            return;
        }

        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", dateRange[0]);
        map.put("endTime", dateRange[1]);

        // Returns the same payload type as loadTodayOverview, but from getTodayDataList, and hands
        // it to showTodayStats instead of showTodayData.
        this.apiClient.getTodayDataList(view.getHostActivity(),map, new ResultCallback<CodeBean<TodayDataEntity>>() {
            @Override
            public void onSuccess(CodeBean<TodayDataEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showTodayStats(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Uses the caller's strings directly, with no DateUtils step and no change to dateRange. The
     * result goes to showTodayData.
     */
    public void loadTodayOverview(String startTime,String endTime,String dateType) {
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getTodayData(view.getHostActivity(),map, new ResultCallback<CodeBean<TodayDataEntity>>() {
            @Override
            public void onSuccess(CodeBean<TodayDataEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showTodayData(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Fetches a WmSummaryEntity for the range and passes it to showWmSummary.
     */
    public void loadWmSummary(String startTime,String endTime,String dateType) {
        // This is the only load method that checks the view before use. It does nothing if the
        // view is null, while the other methods would throw on their first view call.
        if (view == null) {
            return;
        }
        view.getDialog().show();
        Map<String, Object> map = new HashMap<>(3);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        this.apiClient.getWmSummary(view.getHostActivity(),map, new ResultCallback<CodeBean<WmSummaryEntity>>() {
            @Override
            public void onSuccess(CodeBean<WmSummaryEntity> bean) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (bean.isSuccess()) {
                    view.showWmSummary(bean.getData());
                } else {
                    ToastUtils.show(view.getHostActivity(),bean.getmsg());
                }
            }
            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * An override from BasePresenter. Its body is empty, so calling it has no effect on this
     * presenter.
     */
    @Override
    public void execute() {

    }

    /**
     * An override from BasePresenter. Its body is empty and ignores modelClass, so apiClient stays
     * as the constructor set it.
     */
    @Override
    public void setup(Class modelClass) {

    }
}
