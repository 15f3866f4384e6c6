/*
 * Declares one callback-based order query that takes a parameter map and delivers a CodeBean of
 * OrderEntity.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderEntity;

import java.util.Map;

public interface OrderQueryApi {
    void queryOrders(
            Activity activity,
            Map<String, Object> params,
            ResultCallback<CodeBean<OrderEntity>> callback
    );
}
