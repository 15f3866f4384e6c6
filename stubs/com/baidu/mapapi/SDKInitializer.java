// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer): keeps the privacy consent and refuses to
// initialise without it, as the SDK does; there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean agreePrivacy;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean isAgree) {
        agreePrivacy = isAgree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("not agree privacyMode");
        }
        initialized = true;
    }
}
