/*
 * Declares three optional callbacks: check records with a refresh flag, a loading state, and a
 * check list with a message. All three default to empty bodies.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.CheckListEntity;
import com.dalmezo.business.bean.CheckRecordEntity;

import java.util.List;

public interface CheckRecordView extends BaseView {
    //盘点记录列表
    default void showCheckRecords(List<CheckRecordEntity> list, boolean isRefresh) {
    }

    default void setLoading( boolean isLoading) {
    }
    default void showCheckListWithMessage(List<CheckListEntity> list, String message) {
    }
}
