/*
 * One callback that delivers the loaded ranking to the screen of either presenter.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.RankEntity;

/**
 * Store weight ranking screens on RankPresenter and RankPresenter2.
 */
public interface RankView extends BaseView {
    void showRank(RankEntity rank);
}
