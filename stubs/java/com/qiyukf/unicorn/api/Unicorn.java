// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api, not served): keeps every request
// to open the service screen in memory, with the user set at that moment (getServiceRequests); no chat
// screen exists, nothing is sent.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Unicorn {
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static final List<ServiceRequest> SERVICE_REQUESTS = new ArrayList<>();

    private Unicorn() {
    }

    public static synchronized void init(Context context, String appKey) {
        initialized = true;
    }

    public static synchronized boolean isInit() {
        return initialized;
    }

    /** Sets the user; null signs the user out. */
    public static synchronized void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /** As setUserInfo(info), reporting success to the callback on the main looper. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        setUserInfo(info);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        SERVICE_REQUESTS.add(new ServiceRequest(title, userInfo));
    }

    public static synchronized List<ServiceRequest> getServiceRequests() {
        return new ArrayList<>(SERVICE_REQUESTS);
    }

    /** One request to open the service screen, with the user set at that moment. */
    public static final class ServiceRequest {
        public final String title;
        public final YSFUserInfo userInfo;

        ServiceRequest(String title, YSFUserInfo userInfo) {
            this.title = title;
            this.userInfo = userInfo;
        }
    }
}
