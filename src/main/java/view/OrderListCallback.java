/*
 * Declares optional callbacks for order lists, appended lists with a hasData flag, order detail,
 * map lists, loading and completion. All six default to empty bodies and do nothing unless
 * overridden.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;

import java.util.List;

public interface OrderListCallback extends BaseView {
    default void setLoading(boolean  isLoading){

    }
    default void   showOrderList(OrderListEntity  entity){
    }
    default   void   appendOrderList(List<OrderListEntity>  entityList,boolean  hasData){
    }
    default   void   onLoadComplete(){
    }
    default void   showOrderDetail(OrderListEntity  entity){
    }
    default   void   showMapList(List<MapEntity>  entity){
    }
}
