/*
 * Registers, once when the class loads, the default header and footer creators used by every
 * SmartRefreshLayout in the process.
 */
package app;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the app's Application: MyApplication builds on it. Every SmartRefreshLayout gets the
 * classic header and footer, so that its refresh and load-more listeners can be reached by a drag.
 */
public class BaseApplication extends Application {

    static {
        // A static initializer sets these before any layout is inflated, and each layout gets its
        // own new header built from its context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
