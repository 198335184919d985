// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): ad loader. No ad is ever
// served: every splash request is answered with onError (no fill) on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** Pangle's "no ad filled" error code. */
    private static final int ERROR_NO_AD = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        handler.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
