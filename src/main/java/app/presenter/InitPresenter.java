/*
 * Fetches the initial form data through InitFormRemoteSource when execute or loadInit is called
 * and passes it to InitFormView. A response the server marks unsuccessful is dropped without any
 * message; only a transport failure is toasted. No progress dialog is shown or dismissed.
 */
package app.presenter;

import app.api.InitFormRemoteApi;
import app.api.ResultCallback;
import app.mvp.BasePresenter;
import app.remote.InitFormRemoteSource;
import app.util.ToastUtils;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;
import view.InitFormView;

public class InitPresenter extends BasePresenter<InitFormView> {
    public InitFormRemoteApi model;

    public InitPresenter() {
        this.model = new InitFormRemoteSource();
    }

    /**
     * execute is the entry point that starts the form load.
     */
    @Override
    public void execute() {
        loadInit();
    }

    @Override
    public void setup(Class cls) {

    }

    public void loadInit() {
        model.getInitForm(view.getHostActivity(), new ResultCallback<CodeBean<InitForm>>() {
            @Override
            public void onSuccess(CodeBean<InitForm> bean) {
                if (view == null)
                    return;
                if (bean.isSuccess()) {
                    view.showInitForm(bean.getData());
                }

            }

            @Override
            public void onFailure(String msg) {
                if (view == null)
                    return;
                ToastUtils.show(view.getHostActivity(), msg);
            }
        });
    }
}
