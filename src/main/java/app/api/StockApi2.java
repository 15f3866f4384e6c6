/*
 * Declares callback-based goods and stock management calls. Input arrives as string-keyed maps, a
 * list of StockInfoEntity.Stock entries, a ChangeEntity or a type string. Cancelling a promotion,
 * updating stock and changing a good all deliver a CodeBean of Good, while deletion delivers a raw
 * CodeBean.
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
 * cancelGoodsPromote here has the same parameters and result type as the one in GoodsGiveApi.
 */
public interface StockApi2 {
    /**
     * 取消商品促销
     */
    void cancelGoodsPromote(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<Good>> callback);

    /**
     * 查询商品
     */
    void getProduct(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<ProductEntity>> callback);

    /**
     * 修改商品库存
     */
    void updateGoodStock(Activity activity, List<StockInfoEntity.Stock> params, ResultCallback<CodeBean<Good>> callback);

    /**
     * 获取库存信息
     */
    void getStockInfo(Activity activity, String type, ResultCallback<CodeBean<StockInfoEntity>> callback);

    /**
     * 修改商品
     */
    void changeGood(Activity activity, ChangeEntity params, ResultCallback<CodeBean<Good>> callback);

    /**
     * 删除商品
     */
    void deleteGood(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

}
