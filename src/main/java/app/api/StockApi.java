package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.StockInfoEntity;

import java.util.List;

/**
 * Stock for one item is read by id and saved as a list of Stock entries.
 */
public interface StockApi {
    /**
     * 获取库存
     * @param activity
     * @param id
     * @param callback
     */
    void getStockInfo(Activity activity, String id, ResultCallback<CodeBean<StockInfoEntity>> callback);
    /**
     * 保存库存
     * @param activity
     * @param data
     * @param callback
     */
    void saveStock(Activity activity, List<StockInfoEntity.Stock> data, ResultCallback<CodeBean<Good>> callback);
}
