/*
 * Declares a single callback that hands an ADEntity to an implementing view.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ADEntity;

public interface AdView extends BaseView {
    void showAd(ADEntity entity);
}
