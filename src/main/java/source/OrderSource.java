/*
 * Declares the asynchronous calls behind settlement statements: the current user, statement
 * details fetched by id or by parameters, and two exports. The export calls deliver the raw
 * Retrofit Response with its ResponseBody instead of a CodeBean, so callers read the file bytes
 * and the HTTP status themselves.
 */
package source;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.User;

import java.util.Map;

import app.api.ResultCallback;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Settlement details, confirmation and export; implemented by OrderRepository.
 */
public interface OrderSource {

    void getCurrentUser(Activity activity, ResultCallback<CodeBean<User>> callback);

    void downloadStatement(Activity activity, String id, ResultCallback<Response<ResponseBody>> callback);

    void getOrderDetail(Activity activity,String id, ResultCallback<CodeBean<OrderDetail>> callback);

    void getSettleDetail(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<OrderDetail>> callback);

    void exportStatement(Activity activity, String periodKey, ResultCallback<Response<ResponseBody>> callback);

    void getOrderDetailById(Activity activity,String periodKey, ResultCallback<CodeBean<OrderDetail>> callback);
}
