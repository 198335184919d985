// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served SDK only hands requests to an
// installed WeChat app, which this host lacks, so it would never answer): the app's handle on WeChat. The real SDK
// hands answers to a wxapi.WXEntryActivity / WXPayEntryActivity via handleIntent; here they go to the
// handler set with setEventHandler (stand-in only), on the main looper.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    void setEventHandler(IWXAPIEventHandler handler);
}
