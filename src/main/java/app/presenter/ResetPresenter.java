/*
 * Presenter for BareView holding a StubRemoteSource model; execute, setup and reset all have empty
 * bodies, so calling them has no effect.
 */
package app.presenter;

import app.api.ApiMarker;
import app.mvp.BasePresenter;
import app.remote.StubRemoteSource;
import view.BareView;

public class ResetPresenter extends BasePresenter<BareView> {

    public ApiMarker model;

    public ResetPresenter() {
        model = new StubRemoteSource();
    }

    @Override
    public void execute() {
    }

    @Override
    public void setup(Class cls) {

    }

    public void reset(){
    }
}
