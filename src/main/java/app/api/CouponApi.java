package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.CouponParams;

import java.util.List;
import java.util.Map;

/**
 * 优惠券相关接口
 */
public interface CouponApi {

    /** 获取分类列表 */
    void listCategories(Activity activity, ResultCallback<CodeBean<List<CategoryEntity>>> callback);

    /** 删除优惠券 */
    void deleteCoupon(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /** 保存优惠券 */
    void saveCoupon(Activity activity, CouponParams params, ResultCallback<CodeBean> callback);

    /** 上下架优惠券 */
    void updateCouponStatus(Activity activity, Map<String, Object> params, ResultCallback<CodeBean> callback);

    /** 查询优惠券 */
    void getCoupon(Activity activity, ResultCallback<CodeBean<CouponEntity>> callback);
}
