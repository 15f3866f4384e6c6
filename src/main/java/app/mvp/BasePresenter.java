package app.mvp;

import java.lang.ref.WeakReference;

/**
 * @Description: 基本类型的Presenter
 */
public abstract class BasePresenter<V extends BaseView> {
    public WeakReference<V> viewRef;
    public V view;

    public void attachView(V view) {
        // The view is held both weakly and strongly; the strong field keeps it reachable until
        // detachView.
        this.viewRef = new WeakReference<V>(view);
        this.view = viewRef.get();
    }

    /**
     * Clears the strong view field as well; code that must stop touching the view can rely on view
     * being null.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
        }
        this.viewRef = null;
        this.view = null;
    }

    public abstract void setup(Class type);

    public abstract void execute();
}
