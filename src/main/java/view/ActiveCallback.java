/*
 * Declares view callbacks for active-item lists, head lists, appended lists, loading state and
 * load completion. Every method has an empty default body, so an implementer overrides only the
 * ones it needs and calls to the rest do nothing.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.bean.HeadEntity;

import java.util.List;

public interface ActiveCallback extends BaseView {
    default void showActiveList(List<ActiveEntity> list, boolean isRefresh) {
    }
    default   void  showHeadList(List<HeadEntity> list){

    }
    default  void  setLoading( boolean  isLoading){

    }
    default   void  onLoadComplete(){

    }
    default   void  appendActiveList(List<ActiveEntity> list){

    }
}
