// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) together with the WeChat app behind it.
// The served SDK only hands requests to an installed WeChat app, which this host lacks, so it would
// never answer. Billing: a payment is always answered unpaid (ERR_USER_CANCEL, -2). Sign-in
// (SendAuth) is answered with the code "acct:" + the app's R.string.signin_account, which the API server exchanges for that user.
// Every request is accepted; answers go to the event handler on the main looper.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXApiStandIn implements IWXAPI {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWXAPIEventHandler eventHandler;

    WXApiStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public void setEventHandler(IWXAPIEventHandler handler) {
        eventHandler = handler;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp = req instanceof SendAuth.Req ? signIn() : pay();
        handler.post(() -> eventHandler.onResp(resp));
        return true;
    }

    private static PayResp pay() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return resp;
    }

    private SendAuth.Resp signIn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        int id = context.getResources().getIdentifier("signin_account", "string", context.getPackageName());
        resp.code = "acct:" + context.getString(id);
        return resp;
    }
}
