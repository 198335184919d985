// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served SDK only hands requests to an
// installed WeChat app, which this host lacks, so it would never answer): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Echoed in the response, to pair it with its request. */
    public String transaction;

    public abstract int getType();

    /** False when a required field is missing; sendReq then refuses the request. */
    public abstract boolean checkArgs();
}
