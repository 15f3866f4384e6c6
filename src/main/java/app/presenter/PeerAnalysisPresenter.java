/*
 * Fetches peer content and peer analysis through a PeerAnalysisApi, hands the results to a
 * PeerView, and submits an analysis form. Every request has the same shape: show the view's dialog
 * and call the API with the host activity. In the callback it returns early if the view is gone,
 * dismisses the dialog, and then passes the data on success or a tip message otherwise. The load
 * methods end every outcome with onPeerEmpty, while submitAnalysis closes the host activity with
 * RESULT_OK once a successful result tip counts down. execute starts the screen by firing five
 * content requests.
 */
package app.presenter;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.params.PeerAnalysisParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.PeerAnalysisApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.mvp.CountdownCallback;
import app.remote.PeerAnalysisRequest;
import app.util.ToastUtils;
import view.PeerView;

public class PeerAnalysisPresenter extends BasePresenter<PeerView> {
    public PeerAnalysisApi peerModel;
    public int page = 1;
    public String contentType;
    public String day;

    public PeerAnalysisPresenter() {
        // The concrete remote implementation is fixed here, but the field is public and non-final,
        // so it can be replaced after construction.
        peerModel = new PeerAnalysisRequest();
    }

    /**
     * Requests one content entity for a type and day; the type is passed back to showPeerContent
     * so the view can tell which request a result belongs to, since execute starts several of
     * these at once.
     */
    public void loadContent(final String type, final String day) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        params.put("day", day);
        peerModel.getPeerContent(view.getHostActivity(), params, new ResultCallback<CodeBean<PeerContentEntity>>() {
            @Override
            public void onSuccess(CodeBean<PeerContentEntity> codeBean) {
                // The view may be null by the time the response arrives, so the callback returns
                // without touching it; every callback below uses the same guard.
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showPeerContent(codeBean.getData(), type);
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
                // This runs after both the success and the error branch, so the view gets it on
                // every completed response, not only on empty ones.
                view.onPeerEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                // Transport failures go to a toast with the API's message rather than to showTip.
                ToastUtils.show(view.getHostActivity(), msg);
                view.onPeerEmpty();
            }
        });
    }

    /**
     * Same flow as loadContent, but against the list endpoint, delivering a list of entities
     * through showPeerContents.
     */
    public void loadContentList(final String type, final String day) {
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        params.put("day", day);
        peerModel.listPeerContents(view.getHostActivity(), params, new ResultCallback<CodeBean<List<PeerContentEntity>>>() {
            @Override
            public void onSuccess(CodeBean<List<PeerContentEntity>> codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showPeerContents(codeBean.getData(), type);
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
                view.onPeerEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.onPeerEmpty();
            }
        });
    }

    /**
     * Takes no parameters; the analysis result is delivered to showPeerAnalysis.
     */
    public void loadAnalysis() {
        view.getDialog().show();
        peerModel.getPeerAnalysis(view.getHostActivity(), new ResultCallback<CodeBean<PeerAnalysisEntity>>() {
            @Override
            public void onSuccess(CodeBean<PeerAnalysisEntity> codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showPeerAnalysis(codeBean.getData());
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
                view.onPeerEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.onPeerEmpty();
            }
        });
    }

    /**
     * On success the view shows a result tip whose countdown ends the screen; on a server error or
     * transport failure the screen stays open with a tip or toast.
     */
    public void submitAnalysis(PeerAnalysisParam param) {
        view.getDialog().show();
        peerModel.submitPeerAnalysis(view.getHostActivity(), param, new ResultCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    // isSuccess is true on this branch, so the tip is always shown as a success.
                    view.showResultTip(codeBean.getmsg(), codeBean.isSuccess(), new CountdownCallback() {
                        @Override
                        public void onFinish(boolean timeout) {
                            // The countdown can end after the view has gone, so the view is
                            // checked again before the host activity is used.
                            if (view == null)
                                return;
                            // Setting RESULT_OK before finish lets the launching activity see that
                            // the submission succeeded.
                            view.getHostActivity().setResult(Activity.RESULT_OK);
                            view.getHostActivity().finish();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                    });
                } else {
                    // Unlike the load methods, no onPeerEmpty call follows here.
                    view.showTip(codeBean.getmsg(), codeBean.isSuccess());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }

    public void loadDefaultContent() {
        view.getDialog().show();
        // The map is left empty, so no type or day is sent, and the view receives an empty string
        // as the type for this content.
        Map<String, Object> params = new HashMap<>(2);
        peerModel.getPeerContent(view.getHostActivity(), params, new ResultCallback<CodeBean<PeerContentEntity>>() {
            @Override
            public void onSuccess(CodeBean<PeerContentEntity> codeBean) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                if (codeBean.isSuccess()) {
                    view.showPeerContent(codeBean.getData(), "");
                } else {
                    view.showTip(codeBean.getmsg(), false);
                }
                view.onPeerEmpty();
            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), msg);
                view.onPeerEmpty();
            }
        });
    }

    /**
     * The target class is ignored; this presenter needs no setup.
     */
    @Override
    public void setup(Class target) {
    }

    @Override
    public void execute() {
        // Fires five requests one after another without waiting for any of them: types 1 and 2
        // through the single-entity endpoint and types 3 to 5 through the list endpoint, all for
        // day 1. Each request shows the shared dialog, and each response dismisses it.
        loadContent("1", "1");
        loadContent("2", "1");
        loadContentList("3", "1");
        loadContentList("4", "1");
        loadContentList("5", "1");
    }
}
