/*
 * Declares two abstract callbacks that hand a ConfigEntity and a VersionBean to an implementing
 * view.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.VersionBean;

public interface ConfigView extends BaseView {
    void showConfig(ConfigEntity entity);
    void showVersion(VersionBean entity);
}
