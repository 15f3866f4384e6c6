/*
 * Two required callbacks deliver the gift types and the store list. showGiftPage passes one page
 * of gifts with a refresh flag, and finishLoading ends the loading state.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.EventGift2Entity;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;

import java.util.List;

/**
 * Gift card screens on EventGiftPresenter. The page callbacks default to no-ops for screens that
 * show only the gift types and stores.
 */
public interface EventGiftView extends BaseView {
    void showGifts(List<EventGiftEntity> gifts);

    void showStores(List<StoreEntity> stores);

    default void showGiftPage(EventGift2Entity page, boolean refresh) {
    }

    default void finishLoading() {
    }
}
