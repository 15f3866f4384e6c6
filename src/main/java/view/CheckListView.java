/*
 * Requires an implementer to show check lists. Showing group-management entries with a message is
 * optional and does nothing by default.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.GroupManageEntity;

import java.util.List;

public interface CheckListView extends BaseView {
    void showCheckList(List<CheckListEntity> entity);
    default   void  showGroupManage(List<GroupManageEntity>  list ,String  message){

    }
}
