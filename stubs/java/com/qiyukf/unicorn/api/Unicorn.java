// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api, not served): keeps the user info
// and every request to open the service screen in memory (getUserInfo, getServiceRequests); no chat
// screen exists, nothing is sent.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Unicorn {
    private static String appKey;
    private static YSFUserInfo userInfo;
    private static final List<ServiceRequest> SERVICE_REQUESTS = new ArrayList<>();

    private Unicorn() {
    }

    /** False (and nothing set up) without an app key. */
    public static synchronized boolean init(Context context, String appKey) {
        if (appKey == null || appKey.isEmpty()) {
            return false;
        }
        Unicorn.appKey = appKey;
        return true;
    }

    public static synchronized boolean isInit() {
        return appKey != null;
    }

    /** Sets the user (null signs the user out); false before init. */
    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        if (!isInit()) {
            return false;
        }
        userInfo = info;
        return true;
    }

    /** As setUserInfo(info), reporting the outcome to the callback on the main looper. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        boolean set = setUserInfo(info);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (set) {
                    callback.onSuccess(null);
                } else {
                    callback.onException(new IllegalStateException("Unicorn.init was not called"));
                }
            });
        }
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        SERVICE_REQUESTS.add(new ServiceRequest(title, source, userInfo));
    }

    public static synchronized YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static synchronized List<ServiceRequest> getServiceRequests() {
        return new ArrayList<>(SERVICE_REQUESTS);
    }

    /** One request to open the service screen, with the user set at that moment. */
    public static final class ServiceRequest {
        public final String title;
        public final ConsultSource source;
        public final YSFUserInfo userInfo;

        ServiceRequest(String title, ConsultSource source, YSFUserInfo userInfo) {
            this.title = title;
            this.source = source;
            this.userInfo = userInfo;
        }
    }
}
