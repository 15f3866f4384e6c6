/*
 * Declares four abstract callbacks: one peer content or a list of them, each with a message, peer
 * analysis, and an empty result.
 */
package view;

import app.mvp.BaseView;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;

import java.util.List;

public interface PeerView extends BaseView {
    void onPeerEmpty();

    void showPeerContent(PeerContentEntity entity, String message);

    void showPeerContents(List<PeerContentEntity> entityList, String message);

    void showPeerAnalysis(PeerAnalysisEntity entity);

}
