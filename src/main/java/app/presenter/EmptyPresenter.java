/*
 * Binds a PassiveView to a presenter whose startup and class-based launch hooks both do nothing,
 * leaving its api field unset.
 */
package app.presenter;

import app.api.ApiMarker;
import app.mvp.BasePresenter;
import view.PassiveView;

public class EmptyPresenter extends BasePresenter<PassiveView> {
    public ApiMarker api;

    /**
     * 启动时候执行此方法
     */
    @Override
    public void execute() {

    }

    /**
     * 根据class实例化Activity
     */
    @Override
    public void setup(Class clazz) {

    }
}
