/*
 * Drives a list screen of head entries and activity entries by passing requests to an ActiveApi
 * model and routing each reply back to the attached ActiveCallback view. Each public method starts
 * one asynchronous query with the host activity. Its callback dismisses the view's dialog, then
 * shows data on success, a tip when the reply reports failure, or a toast on a transport failure.
 * The two paged loaders share the page counter, which advances only after a successful non-empty
 * page. The four submit methods post a code and, on success, reload a list through one of the load
 * methods, and every callback returns early when view is null.
 */
package app.presenter;

import android.app.Dialog;

import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.HeadEntity;

import app.api.ActiveApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.ActiveRepoImpl;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.ActiveCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:活动管理 p
 */
public class ActivePresenter extends BasePresenter<ActiveCallback> {
    /**
     * Set to an ActiveRepoImpl in the constructor, and every request goes through it; it is public
     * and not final, so another ActiveApi can be assigned after construction.
     */
    public ActiveApi model;
    /**
     * The next page number for loadActivePage and loadActivePageAlt: it starts at 1, is reset to 1
     * on refresh, and rises by one after each successful non-empty page. Both loaders read and
     * write this same counter, so switching between them without a refresh carries the number
     * over.
     */
    public int page;

    public ActivePresenter() {
        page = 1;
        model = new ActiveRepoImpl();
    }

    /**
     * Fetches head entries through queryHeadSummary and passes them to showHeadList. view must be
     * non-null when this is called, because view.getHostActivity() is read before any null check.
     */
    public void loadHeadsFirst() {
        model.queryHeadSummary(view.getHostActivity(), new ResultCallback<CodeBean<List<HeadEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<HeadEntity>> rep) {
                // The reply may arrive after view has been cleared, and returning here avoids
                // dereferencing null.
                if(view == null) {
                    return;
                }
                // The dialog is dismissed before branching so that it closes on both a success and
                // a failure reply; this method never shows it itself.
                view.getDialog().dismiss();
                if(rep.isSuccess()) {
                    view.showHeadList(rep.getData());
                } else {
                    // A reply that arrived but reports failure shows its own message through
                    // showTip.
                    view.showTip(rep.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // A transport failure carries no CodeBean, so the raw message is toasted on the
                // host activity instead of going through showTip.
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * Same flow as loadHeadsFirst, with queryHeadList as the source.
     */
    public void loadHeadsSecond() {
        model.queryHeadList(view.getHostActivity(), new ResultCallback<CodeBean<List<HeadEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<HeadEntity>> rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.showHeadList(rep.getData());
                } else {
                    view.showTip(rep.getmsg(),false);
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
     * Same flow as loadHeadsFirst, with queryHeads as the source.
     */
    public void loadHeadsThird() {
        model.queryHeads(view.getHostActivity(), new ResultCallback<CodeBean<List<HeadEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<HeadEntity>> rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.showHeadList(rep.getData());
                } else {
                    view.showTip(rep.getmsg(),false);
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
     * Loads activities of one type through queryActives and hands them to appendActiveList. An
     * empty title sends no request but still calls setLoading(true), the same call made at the end
     * of each reply, so the view gets it on every path where view is non-null.
     */
    public void loadActivesByType(String title) {
        if (StringUtils.isEmpty(title)) {
            view.setLoading(true);
            return;
        }
        // Only the type is sent, with no page number, so this call neither reads nor changes page.
        Map<String, Object> params = new HashMap<>(1);
        params.put("type",title);
        model.queryActives(view.getHostActivity(), params, new ResultCallback<CodeBean<List<ActiveEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<ActiveEntity>> rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.appendActiveList(rep.getData());
                } else {
                    view.showTip(rep.getmsg(),false);
                }
                // This runs after both branches, so the view receives setLoading(true) whether the
                // reply succeeded or not.
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
                view.setLoading(true);
            }
        });
    }

    /**
     * Same as loadActivesByType, but the query goes through queryActiveFilter.
     */
    public void loadActivesByTypeAlt(String title) {
        if (StringUtils.isEmpty(title)) {
            view.setLoading(true);
            return;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("type",title);
        model.queryActiveFilter(view.getHostActivity(), params, new ResultCallback<CodeBean<List<ActiveEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<ActiveEntity>> rep) {
                if(view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.appendActiveList(rep.getData());
                } else {
                    view.showTip(rep.getmsg(),false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
                view.setLoading(true);
            }
        });
    }

    /**
     * Loads one page of 20 activities of the given type through queryActiveReport. Unlike the
     * unpaged loaders, it checks view first and shows the dialog itself before sending.
     */
    public void loadActivePage(String title, boolean isFreshing) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        // A refresh restarts from page 1, and isFreshing is passed on to showActiveList with the
        // reply. For example, a refresh sends page 1, and a non-empty reply raises page to 2, so
        // the next call with isFreshing false sends page 2.
        if (isFreshing) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", title);
        // The value is copied into the map now and only raised in the callback, so a second call
        // made before the first reply arrives sends the same page number.
        params.put("page", page);
        params.put("pageSize", 20);
        model.queryActiveReport(view.getHostActivity(), params, new ResultCallback<CodeBean<List<ActiveEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<ActiveEntity>> rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.showActiveList(rep.getData(), isFreshing);
                    // page advances only on a non-empty page. Once the server returns an empty
                    // list, later calls keep asking for that same page number.
                    if (!rep.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(rep.getmsg(),false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
                view.setLoading(true);
            }
        });
    }

    /**
     * Same paging as loadActivePage, but through queryActiveStatistics; both methods advance the
     * same page field.
     */
    public void loadActivePageAlt(String title, boolean isFreshing) {
        if (view == null) {
            return;
        }
        view.getDialog().show();
        if (isFreshing) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", title);
        params.put("page", page);
        params.put("pageSize", 20);
        model.queryActiveStatistics(view.getHostActivity(), params, new ResultCallback<CodeBean<List<ActiveEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<ActiveEntity>> rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (rep.isSuccess()) {
                    view.showActiveList(rep.getData(), isFreshing);
                    if (!rep.getData().isEmpty()) {
                        page++;
                    }
                } else {
                    view.showTip(rep.getmsg(),false);
                }
                view.setLoading(true);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
                view.setLoading(true);
            }
        });
    }

    /**
     * Sends a code and, on success, reloads the list for the same title through loadActivePage.
     * The host dialog and the passed dialog are both dismissed on success, but only the host
     * dialog is dismissed on failure.
     */
    public void submitVerifyCode(Dialog dialog, String code, String title) {
        // view.getHostActivity() is read before the callback's null check, so view must be
        // attached when this is called.
        model.queryActiveByCode(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean rep) {
                if(view == null) {
                    return;
                }
                view.getDialog().dismiss();
                // The passed dialog closes whether the reply reports success or failure, but
                // onFailure never touches it, so after a transport failure it is still showing.
                dialog.dismiss();
                if (rep.isSuccess()) {
                    ToastUtils.show(view.getHostActivity(), rep.getmsg());
                    // The reload runs as a refresh, so page goes back to 1 and loadActivePage
                    // shows the host dialog again.
                    loadActivePage(title, true);
                } else {
                    view.showTip(rep.getmsg(),false);
                }
            }

            @Override
            public void onFailure(String message) {
                if(view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(),message);
            }
        });
    }

    /**
     * This has the same flow as submitVerifyCode, but uses the detail query and reloads through
     * loadActivesByType.
     */
    public void submitBindCode(Dialog dialog, String code, String title) {
        // The reload goes through loadActivesByType, which sends no page number and leaves page
        // unchanged.
        model.queryActiveDetail(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                dialog.dismiss();
                if (rep.isSuccess()) {
                    ToastUtils.show(view.getHostActivity(), rep.getmsg());
                    loadActivesByType(title);
                } else {
                    view.showTip(rep.getmsg(),false);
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
     * This has the same flow as submitVerifyCode, but uses the record query and reloads through
     * loadActivePageAlt.
     */
    public void submitUnbindCode(Dialog dialog, String code, String title) {
        // The reload passes true for isFreshing, so the shared page counter is reset to 1.
        model.queryActiveRecord(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                dialog.dismiss();
                if (rep.isSuccess()) {
                    ToastUtils.show(view.getHostActivity(), rep.getmsg());
                    loadActivePageAlt(title, true);
                } else {
                    view.showTip(rep.getmsg(),false);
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
     * Same flow as submitVerifyCode, with queryActiveStatus as the request; on success it reloads
     * through loadActivesByTypeAlt, where an empty title skips the reload and only calls
     * setLoading(true).
     */
    public void submitResetCode(Dialog dialog, String code, String title) {
        model.queryActiveStatus(view.getHostActivity(), code, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean rep) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                dialog.dismiss();
                if (rep.isSuccess()) {
                    ToastUtils.show(view.getHostActivity(), rep.getmsg());
                    loadActivesByTypeAlt(title);
                } else {
                    view.showTip(rep.getmsg(),false);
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
     * Overridden with an empty body, and the Class argument is ignored.
     */
    @Override
    public void setup(Class cls) {}

    /**
     * Empty body; every request here is started by the named load and submit methods instead.
     */
    @Override
    public void execute() {}
}
