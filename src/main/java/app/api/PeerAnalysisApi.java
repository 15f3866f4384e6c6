/*
 * Declares callback-based peer analysis calls for reading the overall analysis, reading or listing
 * content entries selected by a parameter map, and submitting a PeerAnalysisParam. Submission
 * returns a raw CodeBean, so its payload type is unchecked.
 */
package app.api;

import android.app.Activity;

import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.params.PeerAnalysisParam;

import java.util.List;
import java.util.Map;

/**
 * Every method returns void and reports only through its ResultCallback.
 */
public interface PeerAnalysisApi {
    /**
     * 获取同行分析情况
     */
    void getPeerAnalysis(Activity activity, ResultCallback<CodeBean<PeerAnalysisEntity>> callback);

    /**
     * 获取同行分析内容
     */
    void getPeerContent(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<PeerContentEntity>> callback);

    /**
     * 提交同行分析
     */
    void submitPeerAnalysis(Activity activity, PeerAnalysisParam param, ResultCallback<CodeBean> callback);

    /**
     * 获取同行分析列表
     */
    void listPeerContents(Activity activity, Map<String, Object> params, ResultCallback<CodeBean<List<PeerContentEntity>>> callback);
}
