/*
 * Declares one abstract callback that hands a SwapEntity to an implementing view.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.SwapEntity;

public interface SwapListView extends BaseView {
    void showSwap(SwapEntity entity);
}
