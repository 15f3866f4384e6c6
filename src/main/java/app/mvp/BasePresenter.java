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

    /**
     * The two lifecycle hooks a presenter may override: setup takes the class the screen hands
     * over, execute starts the work. Each presenter overrides them under one of the names below,
     * so every name is declared here as an empty hook.
     */
    public void setup(Class type) { }

    public void execute() { }

    public void attach(Class type) { }

    public void bindClass(Class type) { }

    public void c(Class type) { }

    public void handleClass(Class type) { }

    public void handleType(Class type) { }

    public void init(Class type) { }

    public void initModel(Class type) { }

    public void initService(Class type) { }

    public void onAttach(Class type) { }

    public void onCreate(Class type) { }

    public void openActivity(Class type) { }

    public void setModelClass(Class type) { }

    public void setViewClass(Class type) { }

    public void startActivity(Class type) { }

    public void startPage(Class type) { }

    public void subscribe(Class type) { }

    public void d() { }

    public void destroy() { }

    public void detach() { }

    public void init() { }

    public void initData() { }

    public void loadData() { }

    public void onDestroy() { }

    public void onStart() { }

    public void release() { }

    public void start() { }

    public void unsubscribe() { }
}
