/*
 * Declares group-buy goods calls. List and search take a parameter map and return a
 * GoodsListEntity, a status update returns one ListBean row, and delete and verify take a goods id
 * and answer with an untyped CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;

import java.util.Map;

/**
 * Group-buy goods lists of one goods type (package, voucher, card, reservation); implemented by
 * GroupGoodsRemoteSource.
 */
public interface GroupGoodsApi {

    /**
     * The only input is the goods type string, and the reply is a ProductEntity.
     */
    void getProductDetail(Activity activity, String goodsType, ResultCallback<CodeBean<ProductEntity>> callback);

    void getGoodsList(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity>> callback);

    void updateGoodsStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity.ListBean>> callback);

    void deleteGoods(Activity activity, String goodsId, ResultCallback<CodeBean> callback);

    void verifyCode(Activity activity, String goodsId, ResultCallback<CodeBean> callback);

    void searchGoods(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<GoodsListEntity>> callback);
}
