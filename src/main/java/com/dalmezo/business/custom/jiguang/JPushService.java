/*
 * Subclasses the JPush JCommonService without changes, so all behavior comes from the SDK.
 */
package com.dalmezo.business.custom.jiguang;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
