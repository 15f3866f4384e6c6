/*
 * A single call that sends an IssuanceParam and answers with an untyped CodeBean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.IssuanceParam;

/**
 * Voucher issuance to commenters; implemented by IssuanceRemoteSource.
 */
public interface IssuanceRemoteApi {

    void issueCoupon(Activity activity, IssuanceParam param, ResultCallback<CodeBean> callback);
}
