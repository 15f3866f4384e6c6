/*
 * Declares five abstract callbacks: goods detail, its stores list, an image list with an int
 * position, an error message and an empty result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.GoodsDetEntity;

import java.util.List;

public interface GoodsDetView extends BaseView {
    void onGoodsEmpty();

    void showGoodsDetail(GoodsDetEntity entity);

    void showError(String message);

    void showStores(List<GoodsDetEntity.StoresBean> list);

    void showImages(List<String> list, int position);
}
