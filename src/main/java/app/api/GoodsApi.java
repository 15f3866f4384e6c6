/*
 * Declares the retail goods operations: product lists by parameter map, one good's stock, a bulk
 * stock update, status changes through ChangeEntity, cancelling a promotion, and submitting a
 * code. All of them report CodeBean results to a ResultCallback rather than returning them.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;

import java.util.List;
import java.util.Map;

/**
 * Retail goods list, stock and status requests; implemented by GoodsRequester.
 */
public interface GoodsApi {

    void cancelGoodsPromote(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<Good>> callback);

    void getProductList(Activity activity, Map<String, Object> param, ResultCallback<CodeBean<ProductEntity>> callback);

    /**
     * Takes the Stock rows of StockInfoEntity, which is the type getStockInfo delivers, so a
     * fetched list can be edited and sent back.
     */
    void updateStockList(Activity activity, List<StockInfoEntity.Stock> params, ResultCallback<CodeBean<Good>> callback);

    void getStockInfo(Activity activity, String goodId, ResultCallback<CodeBean<StockInfoEntity>> callback);

    void changeGood(Activity activity, ChangeEntity entity, ResultCallback<CodeBean<Good>> callback);

    void submitCode(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /**
     * Unlike getProductList, this delivers the bare Product list rather than a ProductEntity
     * wrapper.
     */
    void getProducts(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<ProductEntity.Product>>> callback);
}
