/*
 * Declares promotion calls. The rule is read and saved as the same DiscountRule type, and the save
 * reply carries a String in its data.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.DiscountRule;
import com.dalmezo.business.bean.PromotionEntity;

import java.util.List;

/**
 * Store promotions and the discount rule; implemented by PromotionRemoteSource.
 */
public interface PromotionApi {

    void saveDiscountRule(Activity activity, DiscountRule param, ResultCallback<CodeBean<String>> callback);

    void getPromotions(Activity activity, ResultCallback<CodeBean<List<PromotionEntity>>> callback);

    void getDiscountRule(Activity activity, ResultCallback<CodeBean<DiscountRule>> callback);
}
