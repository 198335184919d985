// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served SDK only hands requests to an
// installed WeChat app, which this host lacks, so it would never answer): creates the WeChat handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiStandIn(context);
    }
}
