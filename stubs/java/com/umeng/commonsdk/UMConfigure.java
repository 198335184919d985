// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served): init keeps its settings in
// memory and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType,
                                         String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /** App key of the last init, null before the first. */
    public static synchronized String getAppKey() {
        return appKey;
    }

    /** Channel of the last init, null before the first. */
    public static synchronized String getChannel() {
        return channel;
    }
}
