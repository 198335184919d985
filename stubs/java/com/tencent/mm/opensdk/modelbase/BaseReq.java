// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served SDK only hands requests to an
// installed WeChat app, which this host lacks, so it would never answer): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
