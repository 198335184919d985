// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): ad loader. No ad is ever
// served: every splash request is answered with onError (no fill) on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** Pangle's "no ad filled" error code. */
    public static final int ERROR_NO_AD = 20001;

    private final TTAdConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(TTAdConfig config) {
        this.config = config;
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        String message = "no ad for app " + config.appId + ", code id " + adSlot.codeId;
        handler.post(() -> listener.onError(ERROR_NO_AD, message));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
