package app.mvp;

/**
 * @Description: 基础Fragment的隔离实现 V的实现看业务的
 */
public interface PageLayout {
    /**
     * Layout resource inflated once as the page's root view.
     */
    int getLayout();

    /**
     * 懒加载,view创建了且显示了(懒加载涉及异步 请不要做绑定操作)
     */
    void lazyLoad();

    /**
     * Default is a no-op; nothing in these bases calls it.
     */
    default void onPageHidden() { };
    /**
     * view可以被初始化了(请做一些绑定,view创建好但没显示, 可能more视图展示时需要回调)
     */
    default void initView(){};

    /**
     * 数据 初始化(懒加载)
     */
    void initData();
}
