/*
 * A single call that needs only the activity and answers with the InitForm options bean.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.InitForm;

/**
 * Goods form options; implemented by InitFormRemoteSource.
 */
public interface InitFormRemoteApi {

    void getInitForm(Activity activity, ResultCallback<CodeBean<InitForm>> callback);
}
