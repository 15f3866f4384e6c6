/*
 * Declares callbacks for a promote bean with a title and a refresh flag, for swap detail, and for
 * a swap-done signal.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PromoteBean;
import com.dalmezo.business.bean.SwapDetailEntity;

public interface SwapView extends BaseView {
    void showPromote(PromoteBean entity, String title, boolean isRefresh);

    void showSwapDetail(SwapDetailEntity entity);

    void onSwapDone();
}
