// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    /** Null until init has run. */
    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
