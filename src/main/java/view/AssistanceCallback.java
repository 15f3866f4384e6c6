/*
 * Declares view callbacks for assistance config with an int position, category lists, submission
 * parameters, a coupon, coupon details and assistance data. All six methods have empty default
 * bodies, so an implementer overrides only what its screen uses, and a call to any other method
 * does nothing.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.params.AssistanceParam;

import java.util.List;

public interface AssistanceCallback extends BaseView {
    default void showAssistanceConfig(AssConEntity entity, int position) {
    }

    ;

    default   void showCategories(List<CategoryEntity> list){

    }
    default   void  submitAssistance(AssistanceParam param){

    }
    default   void  showCoupon(CouponEntity entityBean){

    }
    default   void  showCouponDetails(List<CouponDetailEntity> list){

    }
    default   void  showAssistance(AssistanceEntity entity){
    }


}
