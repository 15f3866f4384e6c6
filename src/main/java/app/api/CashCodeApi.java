/*
 * Looks up coupon print records and cash codes, and checks a cash code, each result reaching the
 * caller through a CodeBean callback.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CashCheckEntity;
import com.dalmezo.business.bean.CashCodeEntity;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.CouponPrintEntity;
import com.dalmezo.business.bean.params.CashCodeParam;

public interface CashCodeApi {

    void getCouponPrint(Activity activity, String print_sn, ResultCallback<CodeBean<CouponPrintEntity>> callback);

    /**
     * Checking takes a typed CashCodeParam, whereas getCashCode takes only the code string.
     */
    void checkCashCode(Activity activity, CashCodeParam params, ResultCallback<CodeBean<CashCheckEntity>> callback);
    void getCashCode(Activity activity, String code, ResultCallback<CodeBean<CashCodeEntity>> callback);

}
