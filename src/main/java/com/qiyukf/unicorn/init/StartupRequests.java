/*
 * Sends two startup requests to the default target: one fetches configuration, and one pushes the
 * stored token until the server accepts it. The synced flag in SdkSettings is what keeps later
 * calls from sending the token again.
 */
package com.qiyukf.unicorn.init;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.net.RequestSender;
import com.qiyukf.unicorn.protocol.attach.request.ConfigRequest;
import com.qiyukf.unicorn.protocol.attach.request.TokenRequest;
import com.qiyukf.unicorn.settings.SdkSettings;

public final class StartupRequests {

    /**
     * 获取配置信息
     */
    public static void fetchConfig() {
        ConfigRequest request = new ConfigRequest();
        request.prepare();
        // The callback ignores every outcome, so nothing here checks whether the config request
        // succeeded.
        RequestSender.send(request, RequestSender.defaultTarget()).setCallback(
                new RequestCallbackWrapper() {
                    @Override
                    public final void onResult(int code, Object result, Throwable exception) {
                    }
                });
    }

    /**
     * token 尚未同步时进行同步
     */
    public static void syncToken() {
        if (!SdkSettings.isTokenSynced()) {
            String token = SdkSettings.getToken();
            // A null or empty token sends nothing and leaves the flag unset, so a later call can
            // still sync.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            final TokenRequest tokenRequest = new TokenRequest();
            tokenRequest.setToken(token);
            RequestSender.send(tokenRequest, RequestSender.defaultTarget()).setCallback(new
                    RequestCallbackWrapper() {
                @Override
                public final void onResult(int code, Object result, Throwable exception) {
                    // Only code 200 marks the token as synced; any other code or an exception
                    // leaves it unsynced, so the next call resends it.
                    if (code == 200) {
                        SdkSettings.markTokenSynced();
                    }
                }
            });
        }
    }
}
