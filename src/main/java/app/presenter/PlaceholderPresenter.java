/*
 * Presenter for SimpleView that holds only an EmptyGroupRequester model; its execute and setup
 * hooks do nothing.
 */
package app.presenter;

import app.api.ApiMarker;
import app.mvp.BasePresenter;
import app.remote.EmptyGroupRequester;
import view.SimpleView;

public class PlaceholderPresenter extends BasePresenter<SimpleView> {
    public ApiMarker model = new EmptyGroupRequester();

    @Override
    public void setup(Class cls) {
    }

    @Override
    public void execute() {

    }
}
