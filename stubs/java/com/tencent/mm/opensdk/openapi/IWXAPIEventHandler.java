// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served SDK only hands requests to an
// installed WeChat app, which this host lacks, so it would never answer): receives WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
