/*
 * Declares callbacks that hand over a VersionBean and request logout.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.VersionBean;

public interface VersionView extends BaseView {
    void showVersion(VersionBean entity);

    void logout();
}
