// Stand-in for the Baidu Map SDK (com.baidu.mapapi.common.BaiduMapSDKException): thrown by SDKInitializer.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
