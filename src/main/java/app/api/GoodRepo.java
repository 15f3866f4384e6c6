/*
 * Declares goods calls for the search screens. Lookups take a parameter map or a plain string id,
 * stock and change updates send typed bodies, and those edits answer with a CodeBean typed as
 * Good.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.ChangeEntity;

import java.util.List;
import java.util.Map;

/**
 * Goods search and editing for the search screens; implemented by GoodRepoImpl.
 */
public interface GoodRepo {

    void queryGood(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<Good>> callback);

    void searchProducts(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<ProductSearchEntity>> callback);

    /**
     * Sends the stock rows as StockInfoEntity.Stock items, the same type that queryStockInfo
     * returns inside its entity.
     */
    void updateStocks(Activity activity, List<StockInfoEntity.Stock> stocks, ResultCallback<CodeBean<Good>> callback);

    void queryStockInfo(Activity activity, String properties, ResultCallback<CodeBean<StockInfoEntity>> callback);

    void submitChange(Activity activity, ChangeEntity entity, ResultCallback<CodeBean<Good>> callback);

    /**
     * Unlike the other edits, its reply is an untyped CodeBean.
     */
    void submitGoodForm(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean> callback);

    void queryGoodList(Activity activity, Map<String, Object> properties, ResultCallback<CodeBean<List<Good>>> callback);
}
