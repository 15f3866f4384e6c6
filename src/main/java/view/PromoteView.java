/*
 * Declares callbacks for a promote bean with a title and a refresh flag, and for load finish.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PromoteBean;

public interface PromoteView extends BaseView {
    void onLoadFinish();

    void showPromote(PromoteBean entity, String title, boolean isRefresh);
}
