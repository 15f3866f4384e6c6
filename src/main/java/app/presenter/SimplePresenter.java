package app.presenter;

import app.api.ApiMarker;
import app.mvp.BasePresenter;
import app.remote.EmptyRemoteImpl;
import view.NoopView;

public class SimplePresenter extends BasePresenter<NoopView> {

    /**
     * Holds the model instance created in the constructor.
     */
    public ApiMarker model; // 指定相应的Model

    public SimplePresenter() {
        // The model is fixed here, and setup does not replace it.
        model = new EmptyRemoteImpl();
    }

    @Override
    public void execute() {

    }

    @Override
    public void setup(Class clazz) {

    }

}
