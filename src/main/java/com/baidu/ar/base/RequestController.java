/*
 * Decides whether an AR case load may start. start() checks the shared AR key and then
 * connectivity, and either calls startRequest(), which passes the key to MapDuMix.loadCase, or
 * reports a state code to the ARController. The controller is held weakly, so reports are dropped
 * once it has been collected.
 */
package com.baidu.ar.base;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ar.ARController;
import com.baidu.ar.DuMixSource;
import com.baidu.ar.NetworkUtils;
import com.baidu.ar.baidumap.MapDuMix;
import com.baidu.ar.bean.ARConfig;

import java.lang.ref.WeakReference;

/**
 * @Description: 发起网络请求
 */
public class RequestController {
    private Context mContext;
    private WeakReference<ARController> controllerRef;
    private DuMixSource duMixSource;
    private MapDuMix mapDuMix;

    public RequestController(Context context, ARController ARController, final DuMixSource duMixSource) {
        mContext = context;
        controllerRef = new WeakReference<>(ARController);
        this.duMixSource = duMixSource;
        // With a null controller, mapDuMix stays null and startRequest() cannot run.
        if(mapDuMix == null && ARController != null){
            mapDuMix =  ARController.getMapDuMix();
        }
        if(duMixSource != null){
            // The key goes into ARConfig through a static setter, which start() reads back. A null
            // source leaves the key ARConfig already holds.
            ARConfig.setARKey(duMixSource.getArKey());
        }
    }

    public void start() {
        if (TextUtils.isEmpty(ARConfig.getARKey())) {
            // ar key不存在
            if (controllerRef.get() != null) {
                controllerRef.get().outputStateMessage(MsgField.MSG_NO_NETWORK_FOR_START_QUERY_RES, this);
            }
            return;
        }

        if (!NetworkUtils.isNetworkConnected(mContext)) {
            // 网络不可用
            if (controllerRef.get() != null) {
                controllerRef.get().outputStateMessage(MsgField.MSG_NO_NETWORK_FOR_START_QUERY_RES, this);
            }
            return;
        }

        // If the network is up but is neither Wi-Fi nor mobile, neither branch runs, so no request
        // is made and no message is sent.
        if (NetworkUtils.isWifiConnected(mContext)) {
            // 是wifi，发起请求
            startRequest();
        } else if (NetworkUtils.isMobileConnected(mContext)) {
            // 是移动网络，提示
            if (controllerRef.get() != null) {
                controllerRef.get().outputStateMessage(MsgField.MSG_MOBILE_NETWORK_FOR_START_QUERY_RES, this);
            }
        }

    }


    /**
     * Skips every check in start() and dereferences both mapDuMix and duMixSource, so the
     * constructor must have received a non-null controller and source.
     */
    public void startRequest() {
        mapDuMix.loadCase(duMixSource.getArKey());

    }

}
