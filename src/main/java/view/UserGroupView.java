package view;

import android.app.Dialog;

import app.mvp.BaseView;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.User;

/**
 * Requires implementers to show a user, access info, an auth result and a confirm dialog built on
 * an Android Dialog. Group data and peer analysis default to empty bodies and do nothing unless
 * overridden.
 */
public interface UserGroupView extends BaseView {
    default void showGroupData(GroupDataEntity entity) {
    }
    default void showPeerAnalysis(PeerAnalysisEntity peerAnalysisEntity) {
    }
    void showUser(User user);
    void showAccessInfo(AccessForWm access);
    void onAuthResult(boolean success);
    void showConfirmDialog(String goodId, Dialog dialog);
}
